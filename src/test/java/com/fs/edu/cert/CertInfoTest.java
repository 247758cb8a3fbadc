/*
 * Tests the certificate details form reached from 我的证书. The main test chooses sex, education,
 * training target, birthday and region through pickers, uploads the photo and both ID card sides,
 * saves, then reopens the form to see the saved values. Each upload passes a temp file to the
 * picker's static result listener. The form's private certInfoEntity is then read by reflection to
 * tell when that upload's URL has arrived. Other tests cover a failing province list, a city
 * without districts, and the order of the submit checks.
 */
package com.fs.edu.cert;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fs.edu.R;
import com.fs.edu.bean.CertInfoEntity;
import com.fs.edu.ui.mine.MyCertInfoEditActivity;
import com.fs.edu.ui.mine.MyCertificateActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CertInfoTest extends CertScreens {

    /** Opens the details form from 我的证书's 编辑资料, with its dictionaries, regions and saved details loaded. */
    private MyCertInfoEditActivity openForm() {
        MyCertificateActivity certs = open(MyCertificateActivity.class, new Intent(context, MyCertificateActivity.class));
        // Tapping 编辑资料 starts the form, and open checks that the started intent targets
        // MyCertInfoEditActivity.
        certs.findViewById(R.id.ll_edit).performClick();
        MyCertInfoEditActivity form = open(MyCertInfoEditActivity.class, nextStarted(certs));
        // settle runs before the form is returned, so the loads named above are in place when the
        // caller reads the form.
        settle();
        return form;
    }

    private static void type(MyCertInfoEditActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(MyCertInfoEditActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Taps the image's row, picks an image from the album (the test plays the picker, handing back a file) and waits for its upload. */
    private void upload(MyCertInfoEditActivity form, int id) throws Exception {
        // The picker ignores an opening within 800 ms of the last one.
        Thread.sleep(850);
        form.findViewById(id).performClick();
        // The tapped row opens a choice dialog, and item 1 of that dialog leads to the picker.
        shadowOf(dialog()).clickOnItem(1);
        File image = File.createTempFile("photo", ".jpg");
        // The file only has to exist at the path that is handed to the form.
        Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        // Hands the file to the picker's static result listener as a single chosen image.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload has finished once the form's entity holds a URL for this slot.
        await(() -> uploaded(form, id) != null);
    }

    /** The URL the form keeps for the image slot that the view opens. */
    private static String uploaded(MyCertInfoEditActivity form, int id) {
        CertInfoEntity info = ReflectionHelpers.getField(form, "certInfoEntity");
        // ll_photo maps to the photo and iv_id_card_1 to the ID card front; any other id maps to
        // the back.
        return id == R.id.ll_photo ? info.getPhoto() : id == R.id.iv_id_card_1 ? info.getIdCardImgFront() : info.getIdCardImgBack();
    }

    @Test
    public void detailsArePickedUploadedSavedAndShownAgain() throws Exception {
        Map<String, Object> user = logIn(41L, "13800000001");
        MyCertInfoEditActivity form = openForm();
        assertEquals("请选择省市区", text(form, R.id.tv_select_address));
        type(form, R.id.et_username, "张三");
        type(form, R.id.et_ic_card, "110101199001011234");
        type(form, R.id.et_address, "科技园2号");
        type(form, R.id.et_industry, "制造业");
        type(form, R.id.et_work_unit, "某某公司");
        form.findViewById(R.id.ll_sex).performClick();
        // These are single-wheel pickers: position 1 gives 女 for sex, 2 gives 本科 for education,
        // and 1 gives 安全管理人员 for the training target.
        pickOptions(1);
        form.findViewById(R.id.ll_education).performClick();
        pickOptions(2);
        form.findViewById(R.id.ll_train_target).performClick();
        pickOptions(1);
        form.findViewById(R.id.ll_brithday).performClick();
        // The month is given counting from 1, so 5 shows as 05 in 1990-05-03.
        pickDate(1990, 5, 3);
        form.findViewById(R.id.tv_select_address).performClick();
        // Positions 2, 1, 1 pick 广东省 深圳市 南山区, which is saved as district id 440305.
        pickOptions(2, 1, 1);
        assertEquals("女 本科 安全管理人员 1990-05-03 广东省 深圳市 南山区", text(form, R.id.tv_sex) + " "
                + text(form, R.id.tv_education) + " " + text(form, R.id.tv_train_target) + " "
                + text(form, R.id.tv_birthday) + " " + text(form, R.id.tv_select_address));
        upload(form, R.id.ll_photo);
        upload(form, R.id.iv_id_card_1);
        upload(form, R.id.iv_id_card_2);

        form.findViewById(R.id.ll_submit).performClick();
        await(form::isFinishing);
        assertEquals("操作成功", latestToast());
        Map<String, Object> saved = backend.row("certInfos", "userId", user.get("userId"));
        assertEquals("张三", saved.get("userName"));
        assertEquals(440305L, saved.get("areaId"));

        MyCertInfoEditActivity again = openForm();
        // On reopening, the region is shown joined without spaces, unlike the picker's label
        // above.
        assertEquals("张三 女 本科 安全管理人员 1990-05-03 广东省深圳市南山区 制造业", text(again, R.id.et_username) + " "
                + text(again, R.id.tv_sex) + " " + text(again, R.id.tv_education) + " "
                + text(again, R.id.tv_train_target) + " " + text(again, R.id.tv_birthday) + " "
                + text(again, R.id.tv_select_address) + " " + text(again, R.id.et_industry));
    }

    @Test
    public void aProvinceListThatFailsToLoadIsToldOf() {
        // The province route is set to null, and the test expects the HTTP 404 message to be
        // toasted when the form opens.
        backend.route("api/userAddress/getProvinceList", null);
        logIn(44L, "13800000044");
        openForm();
        assertEquals("HTTP 404 Not Found", latestToast());
    }

    @Test
    public void aCityWithoutDistrictsIsPickedWithoutOne() {
        // A city of province 44 (广东省) that is given no districts.
        Map<String, Object> city = new HashMap<>();
        city.put("cityId", 4419L);
        city.put("city", "东莞市");
        city.put("provinceId", 44L);
        backend.table("cities").add(city);
        logIn(43L, "13800000043");
        MyCertInfoEditActivity form = openForm();
        form.findViewById(R.id.tv_select_address).performClick();
        // There are only two positions, 广东省 and the added city, so the label ends at the city.
        pickOptions(2, 2);
        assertEquals("广东省 东莞市", text(form, R.id.tv_select_address));
    }

    @Test
    public void eachMissingDetailToastsItsMessageInTheCodesOrderAndNothingIsSaved() throws Exception {
        logIn(42L, "13800000042");
        MyCertInfoEditActivity form = openForm();
        // Each step holds the field whose check should fail next, the value to type (null for
        // pickers and uploads), and the expected toast. The steps follow the order of the form's
        // own checks.
        Object[][] steps = {{R.id.et_username, "李雷", "请输入姓名"}, {R.id.et_address, "人民路3号", "请输入详细地址"},
                {R.id.et_ic_card, "320102198505052345", "请输入身份证号"}, {R.id.ll_photo, null, "请上传电子登记照片"},
                {R.id.iv_id_card_1, null, "请上传身份证正面照片"}, {R.id.iv_id_card_2, null, "请上传身份证反面照片"},
                {R.id.tv_select_address, null, "请选择省市区"}, {R.id.ll_train_target, null, "请选择培训对象"},
                {R.id.et_industry, "教育", "请输入所属行业"}};
        for (Object[] step : steps) {
            // Submit first and read the toast, then fill that field so the next submit gets past
            // its check.
            form.findViewById(R.id.ll_submit).performClick();
            settle();
            assertEquals(step[2], latestToast());
            int id = (Integer) step[0];
            if (step[1] != null) {
                type(form, id, (String) step[1]);
            } else if (id == R.id.tv_select_address || id == R.id.ll_train_target) {
                form.findViewById(id).performClick();
                pickOptions(0, 0, 0);
            } else {
                upload(form, id);
            }
        }
        // The loop never submits after typing the industry, so the form is still open and no
        // details row exists for user 42.
        assertFalse(form.isFinishing());
        assertNull(backend.row("certInfos", "userId", 42L));
    }
}
