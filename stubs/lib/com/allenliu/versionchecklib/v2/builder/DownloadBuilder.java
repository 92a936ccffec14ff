/*
 * Small stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder),
 * written for this app from its calls. executeMission shows the update dialog; no download is done
 * here: "下载" opens the download URL with an ACTION_VIEW intent (e.g. in the browser).
 */
package com.allenliu.versionchecklib.v2.builder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class DownloadBuilder {

    private final UIData mUIData;

    public DownloadBuilder(UIData uiData) {
        mUIData = uiData;
    }

    /** context must be an Activity with an AppCompat theme (the dialog is a support AlertDialog) */
    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(mUIData.getTitle())
                .setMessage(mUIData.getContent())
                .setPositiveButton("下载", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUIData.getDownloadUrl()));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no app here opens the URL; the dialog just closes
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
