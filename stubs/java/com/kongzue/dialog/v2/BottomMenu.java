// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog), not served; only the members this app calls.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.AlertDialog;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.List;

/**
 * The menu as a list dialog; a tap passes the item's text and index to the listener.
 */
public class BottomMenu {

    public static void show(Activity activity, final List<String> menuText,
                            final OnMenuItemClickListener listener, boolean isShowCancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(menuText.toArray(new String[0]), (dialog, which) -> listener.onClick(menuText.get(which), which));
        if (isShowCancelButton) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
