// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served; only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog with up to three NumberPickers for the linked option lists: the second shows the
 * children of the first one's choice, the third those of the second. A level with no options is
 * hidden and reports position 0. The submit button passes the three positions to the listener.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker picker1 = addPicker(row);
        final NumberPicker picker2 = addPicker(row);
        final NumberPicker picker3 = addPicker(row);
        fill(picker1, options1);
        fill(picker2, at(options2, 0));
        fill(picker3, at(at(options3, 0), 0));

        picker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(picker2, at(options2, newVal));
            fill(picker3, at(at(options3, newVal), 0));
            changed(picker1, picker2, picker3);
        });
        picker2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(picker3, at(at(options3, picker1.getValue()), newVal));
            changed(picker1, picker2, picker3);
        });
        picker3.setOnValueChangedListener((picker, oldVal, newVal) -> changed(picker1, picker2, picker3));

        // Unlike the library, which shows its own wheel-based picker layout, this stub shows a
        // platform AlertDialog holding NumberPickers.
        new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton("确定", (dialog, which) ->
                        listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), row))
                .setNegativeButton("取消", null)
                .show();
    }

    private void changed(NumberPicker picker1, NumberPicker picker2, NumberPicker picker3) {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(picker1.getValue(), picker2.getValue(), picker3.getValue());
        }
    }

    private NumberPicker addPicker(LinearLayout row) {
        NumberPicker picker = new NumberPicker(context);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int count = items == null ? 0 : items.size();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(count - 1, 0));
        picker.setValue(0);
        if (count > 0) {
            String[] labels = new String[count];
            for (int i = 0; i < count; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            picker.setDisplayedValues(labels);
        }
        picker.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
