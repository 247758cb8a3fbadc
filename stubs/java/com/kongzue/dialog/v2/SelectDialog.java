// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog), not served; only the members this app calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows a plain platform AlertDialog with the given title, message and two buttons.
 */
public class SelectDialog {

    public static void show(Context context, String title, String msg,
                            String okText, DialogInterface.OnClickListener okListener,
                            String cancelText, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
    }
}
