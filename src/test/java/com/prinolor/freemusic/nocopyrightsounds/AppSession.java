/*
 * Renders the launcher screen once start-up has settled, then writes it out as a text tree from
 * AppHarness.dump and as a PNG under target, and also prints the text. It first waits in real time
 * for background threads, then advances the paused looper 10 s for delayed tasks, then waits again
 * for work those released. Native graphics mode and a 360x640 dp xhdpi screen make the drawing
 * produce real pixels.
 */
package com.prinolor.freemusic.nocopyrightsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;

/**
 * The app as RunApp starts it: the launcher activity, left to settle, then what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    @Test
    public void show() throws Exception {
        Activity activity = AppHarness.startLauncher();
        // The condition is never true, so this just runs the looper for the full 3 s.
        AppHarness.waitFor(() -> false, 3000);
        // lets the start-up timeouts (the run_app ad's 9 s) run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppHarness.waitFor(() -> false, 2000);
        View root = activity.getWindow().getDecorView();
        String screen = AppHarness.dump(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // a dialog on top (the update prompt) is drawn over the middle of the screen
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            screen += "-- dialog --\n" + AppHarness.dump(dialogRoot, "");
            // Shifting by half the size difference centres the dialog: a 720-px-wide root and a
            // 600-px-wide dialog give a 60 px shift.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileWriter out = new FileWriter("target/screen.txt")) {
            out.write(screen);
        }
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println(screen);
    }
}
