/*
 * Modal dialog showing a message, with an OK button that opens the given url and then closes the
 * dialog, and a cancel button. The layout, views and click handling are set up in onCreate, which
 * also stretches the window to the display width. The MainActivity passed in supplies that
 * display, while the separate context launches the url.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.activity.MainActivity;

public class UpdateVersionDialog extends Dialog implements View.OnClickListener{
    private String url, message;
    private Context context;
    private TextView contentText;
    private Button cancelButton, okButton;
    private MainActivity activity;
    /**
     * Nothing in this class sets it to true, so the cancel button returns early in onClick and the
     * dialog stays open.
     */
    private boolean cancelable = false;
    public UpdateVersionDialog(@NonNull Context context, String message, String url, MainActivity activity) {
        super(context);
        this.context = context;
        this.message = message;
        this.url = url;
        this.activity = activity;
    }
    public boolean isCancelable(){
        return cancelable;
    }
    /**
     * The url is parsed as a complete URI, so callers pass a link, not a bare package name.
     * If no activity handles it, a short toast appears instead of an exception.
     */
    private void openStore(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            } catch (Exception e1) {
                Toast.makeText(context, "Unable to find market app",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons fall through to dismiss(): OK always does so after trying to open the url,
        // cancel only when cancelable. Any other view id returns without closing.
        switch (v.getId()){
            case R.id.btn_cancel_update_version_dialog:{
                if(!isCancelable()) return;
                break;
            }
            case R.id.btn_oke_update_version_dialog:{
                openStore(context, url);
                break;
            }
            default:
                return;
        }
        dismiss();
    }
    private void bindListeners(){
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_version);
        // activity must be non-null here, since the display width is read from its window manager.
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();
        getWindow().setAttributes(params);
        // A tap outside does not close the dialog, but the back key still can, because
        // setCancelable is not called and the private cancelable field only governs the cancel
        // button.
        setCanceledOnTouchOutside(false);
        // The views are looked up only after setContentView and before bindListeners, which needs
        // both buttons to be non-null.
        contentText = findViewById(R.id.tv_content_update_version_dialog);
        cancelButton = findViewById(R.id.btn_cancel_update_version_dialog);
        okButton = findViewById(R.id.btn_oke_update_version_dialog);
        contentText.setText(message);
        bindListeners();
    }
}
