/*
 * Shows a full-screen update prompt as soon as the activity is created; back presses and outside
 * touches do not dismiss it. The optional "appUrl" extra decides where the OK button leads. A
 * given URL opens in a viewer and the activity stays open. Without a URL, the app's own store
 * listing opens, first through the market scheme and then through the web store page, and the
 * activity finishes.
 */
package com.melrivia.android.user_interface.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.melrivia.android.R;

public class AppVersionActivity extends Activity {
    Context context;
    /**
     * Filled from the "appUrl" extra in onCreate; it becomes null when the extra is absent, and
     * that null selects the store-listing path.
     */
    String appUrl="";

    /**
     * The context passed in must be an Activity because it is cast before finish().
     */
    private static void closeActivityOnCancel(Context context,DialogInterface cance)
    {
        Activity activity = (Activity)context;
        activity.finish();
    }

    private void showUpdateDialog(Context context, String url){
        final Dialog dialog = new Dialog(context,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_update_popup);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setOnCancelListener(cancelDialog -> AppVersionActivity.closeActivityOnCancel(context, cancelDialog));

        Button dialogButton = dialog.findViewById(R.id.btnDialogOk);
        dialogButton.setOnClickListener(view -> {
            // With no URL the dialog is dismissed and openAppPage finishes the activity. With a
            // URL the dialog stays up behind the opened page.
            if (url == null) {
                dialog.dismiss();
            }
            AppVersionActivity.this.openAppPage(url, context, view);
        });
    }

    private void openAppPage(String url, Context context, View view) {
        if (url!=null){
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        }else {
            try {
                String packageName = context.getPackageName();

                try {
                    // The market URI needs an installed app that handles it. When none does,
                    // ActivityNotFoundException leads to the web listing for the same package
                    // name.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        appUrl=getIntent().getStringExtra("appUrl");
        showUpdateDialog(this,appUrl);
    }
}
