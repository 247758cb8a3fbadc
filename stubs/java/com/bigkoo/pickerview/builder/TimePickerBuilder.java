// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served; only the members this app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Texts and outside-cancel go to the date dialog. The wheel styles (cyclic, center label, dialog
 * or bottom sheet) have no counterpart in the platform DatePicker and are accepted as they are.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String cancelText = "取消";
    private String submitText = "确定";
    private String titleText;
    private boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, titleText, submitText, cancelText, outSideCancelable);
    }
}
