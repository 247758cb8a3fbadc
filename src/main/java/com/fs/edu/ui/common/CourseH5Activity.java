/*
 * Shows a web page inside the app, using the title and URL passed as intent extras. initView sets
 * the title bar and enables JavaScript, then loads the URL. Links followed inside the page are
 * loaded into the same WebView. A WebChromeClient drives a progress bar that stays visible until
 * loading reaches 100 and is then hidden. The MainContract view callbacks are all empty, so the
 * injected MainPresenter plays no part in what the page shows.
 */
package com.fs.edu.ui.common;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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

public class CourseH5Activity extends BaseMvpActivity<MainPresenter> implements MainContract.View  {

  @BindView(R.id.progressBar1_course)
  ProgressBar progressBar1;

  /**
   * Not bound by ButterKnife; initView looks it up by id, so it is null until initView has run.
   */
  WebView webView;

  @Override
  protected void initInject(ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @Override
  public void initView() {
    setTitleBar();
    // Both extras are read without defaults, so a missing "title" or "url" extra arrives as null.
    String title=getIntent().getStringExtra("title");
    tv_title.setText(title);
    String url=getIntent().getStringExtra("url");
    webView = findViewById(R.id.web_view_course);
    WebSettings mWebSettings = webView.getSettings();
    //支持javascript
    mWebSettings.setJavaScriptEnabled(true);

    webView.setWebViewClient(new WebViewClient());
    webView.loadUrl(url);
    //使用自己的WebViewClient，不然会跳出app
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //使用WebView加载显示url
        view.loadUrl(url);
        //返回true
        return true;
      }
    });

    webView.getSettings();

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // For example, a progress of 40 shows the bar at 40, and 100 hides it. The null checks
        // cover callbacks that arrive after the bound progress bar has been cleared.
        if (newProgress == 100) {
          //加载完毕进度条消失
          if(progressBar1!=null)
          progressBar1.setVisibility(View.GONE);
        } else {
          //否则显示进度条
          if(progressBar1!=null) {
            progressBar1.setVisibility(View.VISIBLE);
            progressBar1.setProgress(newProgress);
          }
        }
      }
    });


  }
  @Override
  public void onBackPressed() {
    // The back key closes the page outright; earlier pages in the WebView's history are not
    // revisited.
    finish();
    super.onBackPressed();

  }
  @Override
  public int getLayoutId() {
    return R.layout.activity_h5_course;
  }

  /**
   * The MainContract.View callbacks below have no behaviour on this page.
   */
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
