// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog), not served; only the members this app calls.
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time: show replaces the one showing, and the static dismiss closes it.
 */
public class WaitDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String tip) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(tip);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
