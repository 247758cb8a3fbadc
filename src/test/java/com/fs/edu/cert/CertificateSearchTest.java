/*
 * Tests the certificate search opened from the home tab's menu without logging in. A blank query
 * only toasts, a padded mobile number and an ID number each find their certificates, an unknown
 * number shows the empty view, and cancel closes the screen. search types the key, fires the
 * keyboard's search action, then settles.
 */
package com.fs.edu.cert;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fs.edu.R;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.home.HomeFragment;
import com.fs.edu.ui.mine.CertificateSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CertificateSearchTest extends CertScreens {

    private void search(CertificateSearchActivity screen, String key) {
        EditText input = screen.findViewById(R.id.et_search);
        input.setText(key);
        // Sends the same search action the keyboard sends from its search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void theHomeMenuSearchFindsCertificatesByMobileOrIdNumberWithoutLogin() {
        MainActivity main = start(MainActivity.class);
        fragment(main, HomeFragment.class).getView().findViewById(R.id.ll_cert).performClick();
        CertificateSearchActivity screen = open(CertificateSearchActivity.class, nextStarted(main));
        RecyclerView rv = screen.findViewById(R.id.rv);
        View empty = screen.findViewById(R.id.rl_empty);

        search(screen, "   ");
        assertEquals("请输入搜索手机号或身份证号", latestToast());
        assertEquals(0, rv.getAdapter().getItemCount());

        // The spaces around the number are trimmed, and this mobile matches two certificates.
        search(screen, " 13800000001 ");
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("证书编号EHS2025000101\n培训合格证\n查看证书\n", texts(item(rv, 0)));
        assertEquals(View.GONE, empty.getVisibility());

        search(screen, "320102198505052345");
        await(() -> rv.getAdapter().getItemCount() == 1);
        // Found by ID number, this certificate's row has no 查看证书 line.
        assertEquals("证书编号EHS2025000203\n培训合格证\n", texts(item(rv, 0)));

        search(screen, "13800009999");
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());

        screen.findViewById(R.id.tv_cancel).performClick();
        assertTrue(screen.isFinishing());
    }
}
