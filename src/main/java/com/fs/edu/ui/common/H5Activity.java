package com.fs.edu.ui.common;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.ConfigResponse;
import com.fs.edu.bean.QrResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.MainContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.MainPresenter;

/**
 * Shows a web page (agreement, privacy policy, banner link) in a WebView, loading the "url" extra
 * under the "title" extra. The presenter callbacks do nothing here.
 */
public class H5Activity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    WebView webView;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();
        tv_title.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView instead of leaving the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // progressBar1 is null once the bindings are cleared.
                if (progressBar1 == null) return;
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back closes the page, as in CourseH5Activity.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void getVersion(VersionResponseEntity version) {

    }

    @Override
    public void getSysConfig(ConfigResponse config) {

    }

    @Override
    public void loginByWeb(QrResponse response) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
