package com.fs.edu.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Toggles the soft keyboard: hides it when shown, shows it when hidden.
 */
public class SoftKeyHideShow {

    public static void HideShowSoftKey(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
