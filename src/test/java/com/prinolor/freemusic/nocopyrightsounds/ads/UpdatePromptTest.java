package com.prinolor.freemusic.nocopyrightsounds.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update entry of the remote config reaches the prompt at the end of the start-up: an optional
 * one can be dismissed, a forced one can't and its cancel closes the app, OK opens the entry's URL
 * (through the chooser when no app takes it),
 * and other entries, or one no newer than the installed version, show nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    private static UpdateInfo entry(int versionCode, int status, boolean force) {
        UpdateInfo info = new UpdateInfo();
        info.setDescription("Version " + versionCode);
        info.setUrl("https://example.com/update");
        info.setVersionCode(versionCode);
        info.setStatus(status);
        info.setForce(force);
        return info;
    }

    @Test
    public void updatePrompt() throws Exception {
        AppHarness.startServer("default.json");
        Activity activity = AppHarness.startLauncher();
        assertTrue(AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog, 10000));
        Dialog optional = ShadowDialog.getLatestDialog();
        optional.findViewById(R.id.btn_oke_update_version_dialog).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/apps/demo-music-player/update", open.getDataString());
        // With no app for the link, only the system chooser resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        optional.findViewById(R.id.btn_oke_update_version_dialog).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choose.getAction());
        assertEquals(open.getDataString(), choose.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        optional.findViewById(R.id.btn_cancel_update_version_dialog).performClick();
        assertFalse(optional.isShowing());
        assertFalse(activity.isFinishing());

        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        AdsManager.adsCallback.onUpdateAvailable(entry(2, 1, true));
        AdsManager.adsCallback.onUpdateAvailable(entry(3, 0, true));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        AdsManager.adsCallback.onUpdateAvailable(entry(3, 1, true));
        Dialog forced = ShadowDialog.getLatestDialog();
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.findViewById(R.id.btn_cancel_update_version_dialog).performClick();
        assertTrue(activity.isFinishing());
    }
}
