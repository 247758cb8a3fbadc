// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog), not served; only the members this app calls.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
