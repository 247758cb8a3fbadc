/*
 * Tests 我的证书 for a logged-in user whose mobile matches the one the seeded certificates were issued
 * to. It covers the rows' type and buttons, the image preview, copying an express number, and
 * setting a certificate's mailing address by picking from 我的地址 and confirming a dialog. The last
 * test destroys one certificate screen, then checks that a later pick in another address list
 * brings up no confirmation from it.
 */
package com.fs.edu.cert;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.mine.MineFragment;
import com.fs.edu.ui.mine.MyAddressActivity;
import com.fs.edu.ui.mine.MyCertificateActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCertificateTest extends CertScreens {

    private static RecyclerView rows(MyCertificateActivity certs) {
        return certs.findViewById(R.id.rv);
    }

    @Test
    public void myCertificatesShowTheirTypeOpenTheirImagesAndCopyTheExpressNumber() {
        logIn(31L, "13800000001");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        settle();
        fragment(main, MineFragment.class).getView().findViewById(R.id.ll_cert).performClick();
        MyCertificateActivity certs = open(MyCertificateActivity.class, nextStarted(main));
        await(() -> rows(certs).getAdapter().getItemCount() == 2);
        // The buttons differ by row: 填写收货地址 on the first row, 复制快递单号 on the second.
        assertEquals("证书编号EHS2025000101\n培训合格证\n填写收货地址\n查看证书\n", texts(item(rows(certs), 0)));
        assertEquals("证书编号EHS2025000102\n职业技能等级证书\n复制快递单号\n查看证书\n", texts(item(rows(certs), 1)));

        // The permission is granted before tapping tv_cert, and the preview start that follows is
        // then checked.
        shadowOf(certs.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        item(rows(certs), 0).findViewById(R.id.tv_cert).performClick();
        Intent preview = nextStarted(certs);
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<LocalMedia> images = preview.getParcelableArrayListExtra("previewSelectList");
        assertEquals(2, images.size());
        // The second image's path is the backend base URL followed by img/cert.png.
        assertEquals(backend.baseUrl() + "img/cert.png", images.get(1).getPath());

        item(rows(certs), 1).findViewById(R.id.tv_express).performClick();
        assertEquals("快递单号复制成功", latestToast());
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getText().toString());
    }

    @Test
    public void theMailingAddressPickedFromMyAddressesIsSetOnlyAfterConfirming() {
        Map<String, Object> user = logIn(32L, "13800000001");
        Map<String, Object> home = addAddress(user, "赵六", 1);
        MyCertificateActivity certs = open(MyCertificateActivity.class, new Intent(context, MyCertificateActivity.class));
        await(() -> rows(certs).getAdapter().getItemCount() == 2);
        Map<String, Object> cert = backend.row("certificates", "certificateNo", "EHS2025000101");

        // Cancel runs first, then confirm. The receiver must stay empty after cancel and be set
        // after confirm.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            item(rows(certs), 0).findViewById(R.id.tv_edit).performClick();
            Intent pick = nextStarted(certs);
            assertEquals("buy", pick.getStringExtra("openType"));
            MyAddressActivity addresses = open(MyAddressActivity.class, pick);
            await(() -> ((RecyclerView) addresses.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
            item(addresses.findViewById(R.id.rv), 0).findViewById(R.id.ll_content).performClick();
            // In pick mode the tap closes the list, and settle then lets the certificate screen
            // show its confirmation.
            assertTrue(addresses.isFinishing());
            settle();
            assertEquals("确认更新收货地址为:赵六 13700000000 广东省深圳市南山区科技园1号",
                    ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
            dialog().getButton(button).performClick();
            if (button == AlertDialog.BUTTON_POSITIVE) {
                await(() -> "操作成功".equals(latestToast()));
            }
            settle();
            // cert is the certificate's backend row, read again after each round.
            assertEquals(button == AlertDialog.BUTTON_NEGATIVE ? "" : "赵六", cert.get("receiver"));
        }
        // After the confirmed round, the certificate holds the picked address's id.
        assertEquals(home.get("addressId"), cert.get("addressId"));
    }

    @Test
    public void aClosedCertificateScreenLeavesAnotherScreensAddressPickAlone() {
        Map<String, Object> user = logIn(33L, "13800000001");
        addAddress(user, "赵六", 1);
        // The screen is built and set up by hand, so the test can take it through pause, stop and
        // destroy.
        ActivityController<MyCertificateActivity> certs = Robolectric.buildActivity(MyCertificateActivity.class).setup();
        settle();
        certs.pause().stop().destroy();

        MyAddressActivity addresses = open(MyAddressActivity.class,
                new Intent(context, MyAddressActivity.class).putExtra("openType", "buy"));
        await(() -> ((RecyclerView) addresses.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        item(addresses.findViewById(R.id.rv), 0).findViewById(R.id.ll_content).performClick();
        settle();
        // Any dialog now showing must not be the certificate screen's confirmation. String.valueOf
        // turns a null message into "null", so the check still runs.
        assertFalse(String.valueOf(shadowOf(dialog()).getMessage()).startsWith("确认更新收货地址"));
    }
}
