/*
 * Requests READ_PHONE_STATE for the activity with request code 10 when the explanation dialog's
 * positive button is pressed.
 */
package com.welvavex.app.deviceinfo;

import android.Manifest;
import android.content.DialogInterface;

class PermissionDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    PermissionDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.requestPermissions(
                new String[]{Manifest.permission.READ_PHONE_STATE},
                10);
    }
}
