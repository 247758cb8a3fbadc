/*
 * Checks the address screens end to end against the fake backend. The tests cover adding an
 * address from Settings with the region picker, editing it, the field checks on submit, the
 * one-default rule per user, and the pick mode that hands a tapped address back. Each test logs in
 * its own user through CertScreens, drives the real views, then reads the backend's addresses
 * table to see what was stored. The expected row strings list the name, the mobile, the 默认 badge
 * when set and the full address, each ending in a newline.
 */
package com.fs.edu.cert;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.event.BindAddressEvent;
import com.fs.edu.ui.mine.MyAddressActivity;
import com.fs.edu.ui.mine.MyAddressEditActivity;
import com.fs.edu.ui.mine.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AddressTest extends CertScreens {

    /**
     * Reaches the list the way a user does, from the Settings address row, so the intent used is
     * the one SettingActivity starts. open then checks that this intent targets MyAddressActivity.
     */
    private MyAddressActivity openAddresses() {
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.ll_address).performClick();
        return open(MyAddressActivity.class, nextStarted(setting));
    }

    private static RecyclerView rows(MyAddressActivity list) {
        return list.findViewById(R.id.rv);
    }

    private static void fill(MyAddressEditActivity form, String name, String mobile, String address) {
        ((EditText) form.findViewById(R.id.et_username)).setText(name);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
    }

    @Test
    public void addressAddedWithTheRegionPickerIsListedAndEditedKeepingItsDefault() {
        Map<String, Object> user = logIn(21L, "13800000021");
        MyAddressActivity list = openAddresses();
        // A new user has no addresses, so the empty view shows once the load completes.
        await(() -> list.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.btn_add).performClick();
        Intent add = nextStarted(list);
        assertEquals("add", add.getStringExtra("opType"));
        MyAddressEditActivity form = open(MyAddressEditActivity.class, add);
        settle();
        fill(form, "李四", "13911112222", "中山路8号");
        form.findViewById(R.id.tv_select_address).performClick();
        // Wheel positions 1, 0, 1 choose the province, city and district. The label shows them
        // separated by spaces, while the list row and the edit form show them joined.
        pickOptions(1, 0, 1);
        assertEquals("江苏省 南京市 鼓楼区", ((TextView) form.findViewById(R.id.tv_select_address)).getText().toString());
        ((Switch) form.findViewById(R.id.sw_isdefault)).setChecked(true);
        form.findViewById(R.id.ll_submit).performClick();
        await(form::isFinishing);
        assertEquals("操作成功", latestToast());

        await(() -> rows(list).getAdapter().getItemCount() == 1);
        assertEquals("李四\n13911112222\n默认\n江苏省南京市鼓楼区中山路8号\n", texts(item(rows(list), 0)));
        Map<String, Object> row = backend.row("addresses", "userId", user.get("userId"));
        // The district's id is what gets stored: 320106 for 鼓楼区.
        assertEquals(320106L, row.get("areaId"));

        item(rows(list), 0).findViewById(R.id.iv_edit).performClick();
        Intent edit = nextStarted(list);
        assertEquals("edit", edit.getStringExtra("opType"));
        MyAddressEditActivity editForm = open(MyAddressEditActivity.class, edit);
        // The edit form is filled from the row it was opened for, including the default switch.
        assertEquals("江苏省南京市鼓楼区", ((TextView) editForm.findViewById(R.id.tv_select_address)).getText().toString());
        assertTrue(((Switch) editForm.findViewById(R.id.sw_isdefault)).isChecked());
        ((EditText) editForm.findViewById(R.id.et_username)).setText("李四四");
        editForm.findViewById(R.id.ll_submit).performClick();
        await(editForm::isFinishing);

        await(() -> texts(item(rows(list), 0)).startsWith("李四四\n"));
        // There is still one row, because the edit updated the address instead of adding one.
        assertEquals(1, backend.table("addresses").size());
        // row was fetched before the edit, and its default flag is still 1 afterwards.
        assertEquals(1, row.get("isDefault"));
    }

    @Test
    public void eachMissingFieldToastsItsMessageInOrderAndNothingIsSent() {
        logIn(22L, "13800000022");
        MyAddressEditActivity form = open(MyAddressEditActivity.class,
                new Intent(context, MyAddressEditActivity.class).putExtra("opType", "add"));
        settle();
        // Each step fills the name, mobile and address, then gives the toast expected on submit.
        // The checks run name, then mobile, then address, then region, so the last step has all
        // three texts filled but no region picked.
        String[][] steps = {{"", "", "", "请输入姓名"}, {"王五", "", "", "请输入手机号"},
                {"王五", "13622223333", "", "请输入详细地址"}, {"王五", "13622223333", "人民路1号", "请选择省市区"}};
        for (String[] step : steps) {
            fill(form, step[0], step[1], step[2]);
            form.findViewById(R.id.ll_submit).performClick();
            settle();
            assertEquals(step[3], latestToast());
        }
        // No step passes every check, so the form stays open and no address reaches the backend.
        assertFalse(form.isFinishing());
        assertTrue(backend.table("addresses").isEmpty());
    }

    @Test
    public void aUserKeepsOneDefaultAddress() {
        Map<String, Object> user = logIn(23L, "13800000023");
        // The second user has a default address of their own, to show that the one-default rule is
        // kept per user.
        Map<String, Object> other = logIn(24L, "13800000024");
        Map<String, Object> othersDefault = addAddress(other, "别人", 1);
        Map<String, Object> home = addAddress(user, "家", 1);
        Map<String, Object> office = addAddress(user, "公司", 0);
        loginAs(user);
        MyAddressActivity list = openAddresses();
        await(() -> rows(list).getAdapter().getItemCount() == 2);
        // The default address is listed first.
        assertTrue(texts(item(rows(list), 0)).startsWith("家\n13700000000\n默认\n"));

        // The office is made the default through its edit form.
        item(rows(list), 1).findViewById(R.id.iv_edit).performClick();
        MyAddressEditActivity form = open(MyAddressEditActivity.class, nextStarted(list));
        assertFalse(((Switch) form.findViewById(R.id.sw_isdefault)).isChecked());
        ((Switch) form.findViewById(R.id.sw_isdefault)).setChecked(true);
        form.findViewById(R.id.ll_submit).performClick();
        await(form::isFinishing);

        // After the edit, the office is listed first with the badge, and home has lost its 默认
        // line.
        await(() -> texts(item(rows(list), 0)).startsWith("公司\n13700000000\n默认\n"));
        assertEquals("家\n13700000000\n广东省深圳市南山区科技园1号\n", texts(item(rows(list), 1)));
        // home, office and othersDefault are the very maps added to the addresses table, so these
        // reads see the flags as the backend left them.
        assertEquals(0, home.get("isDefault"));
        assertEquals(1, office.get("isDefault"));
        assertEquals(1, othersDefault.get("isDefault"));
    }

    @Test
    public void openedToPickATappedAddressIsHandedBackOtherwiseATapDoesNothing() {
        Map<String, Object> user = logIn(25L, "13800000025");
        Map<String, Object> home = addAddress(user, "家", 1);
        MyAddressActivity browse = openAddresses();
        await(() -> rows(browse).getAdapter().getItemCount() == 1);
        // Without openType the list is only for browsing: a tap neither finishes the screen nor
        // posts a sticky BindAddressEvent.
        item(rows(browse), 0).findViewById(R.id.ll_content).performClick();
        assertFalse(browse.isFinishing());
        assertNull(EventBus.getDefault().getStickyEvent(BindAddressEvent.class));

        MyAddressActivity pick = open(MyAddressActivity.class,
                new Intent(context, MyAddressActivity.class).putExtra("openType", "buy"));
        await(() -> rows(pick).getAdapter().getItemCount() == 1);
        item(rows(pick), 0).findViewById(R.id.ll_content).performClick();
        assertTrue(pick.isFinishing());
        MyAddressEntity picked = EventBus.getDefault().getStickyEvent(BindAddressEvent.class).getAddressEntity();
        assertEquals(home.get("addressId"), picked.getAddressId());
        assertEquals("家", picked.getReceiver());
    }
}
