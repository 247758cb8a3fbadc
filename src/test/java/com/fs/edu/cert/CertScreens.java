/*
 * Gives the certificate and address tests their fixtures and gestures. logIn adds a user row to
 * the fake backend and logs in as that user, and addAddress adds an address row with a fixed 深圳
 * region. open starts an activity after checking that the intent targets it. The remaining helpers
 * drive Android widgets the way a finger would. item lays out a RecyclerView so that a row's view
 * exists, while pickOptions and pickDate find the wheels inside the latest AlertDialog, set them
 * and press its positive button.
 */
package com.fs.edu.cert;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.AppTestBase;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Users, addresses and the dialogs of the address and certificate screens, shared by this area's tests. */
abstract class CertScreens extends AppTestBase {

    /** A user of UserApi's table with the mobile the seeded certificates were issued to, logged in. */
    protected Map<String, Object> logIn(long userId, String mobile) {
        // The row goes into the users table before loginAs. The map is returned so that tests can
        // look up rows by its userId.
        Map<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("mobile", mobile);
        user.put("nickName", "学员" + userId);
        backend.table("users").add(user);
        loginAs(user);
        return user;
    }

    protected Map<String, Object> addAddress(Map<String, Object> user, String receiver, int isDefault) {
        Map<String, Object> row = new HashMap<>();
        // addressId comes from backend.newId. The ids 44, 4403 and 440305 sit beside the names
        // 广东省, 深圳市 and 南山区 that the row also stores.
        row.put("addressId", backend.newId());
        row.put("userId", user.get("userId"));
        row.put("receiver", receiver);
        row.put("mobile", "13700000000");
        row.put("provinceId", 44L);
        row.put("province", "广东省");
        row.put("cityId", 4403L);
        row.put("city", "深圳市");
        row.put("areaId", 440305L);
        row.put("area", "南山区");
        row.put("address", "科技园1号");
        row.put("isDefault", isDefault);
        backend.table("addresses").add(row);
        return row;
    }

    protected <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // A wrong target fails here by name, before any activity starts.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = start(type, intent);
        return activity;
    }

    /** The fragment of the given type among the activity's, or null. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    protected static View item(RecyclerView rv, int position) {
        // Measures the list 1080 wide and up to 20000 tall, then lays it out, so the adapter binds
        // its rows. A position beyond what fits has no holder, and the call below then throws a
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static AlertDialog dialog() {
        // Takes the dialog most recently shown; a picker opened by a tap is that dialog.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Turns the wheels of the open option picker to the given positions, as a finger does, and confirms. */
    protected void pickOptions(int... positions) {
        AlertDialog dialog = dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth-first, so positions[i] goes to the i-th NumberPicker in view
        // order.
        find(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < positions.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // setValue does not notify the listener, so the listener is fetched by reflection and
            // called with the old and new values. Doing this one wheel at a time means any change
            // the listener makes to later wheels happens before those wheels are set.
            wheel.setValue(positions[i]);
            NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
            if (listener != null) {
                listener.onValueChange(wheel, old, positions[i]);
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Sets the open date picker to the day (month from 1) and confirms. */
    protected void pickDate(int year, int month, int day) {
        AlertDialog dialog = dialog();
        List<DatePicker> pickers = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), DatePicker.class, pickers);
        // DatePicker months start at 0, so pickDate(1990, 5, 3) sets month 4.
        pickers.get(0).updateDate(year, month - 1, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static <V extends View> void find(View view, Class<V> type, List<V> into) {
        // A matching view is collected and not searched further; only groups that do not match are
        // descended.
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }
}
