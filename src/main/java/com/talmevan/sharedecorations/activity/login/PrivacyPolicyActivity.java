/*
 * Shows the privacy policy page in a WebView, loaded from the API base URL. initView clears the
 * cache and history, turns on database storage in a webcache folder under the app cache and
 * JavaScript, loads the page, and keeps followed links inside the same WebView. The back key steps
 * through the WebView history before leaving the screen. onDestroy blanks the page, detaches and
 * destroys the view, then calls the base class.
 */
package com.talmevan.sharedecorations.activity.login;

import com.talmevan.baselib.network.AppSettings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;

public class PrivacyPolicyActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {


    @BindView(R.id.webviews)
    WebView webviews;

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    public void loginOk() {
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("隐私政策");
        webviews.clearCache(true);
        webviews.clearHistory();
        webviews.requestFocus();
        WebSettings webSettings = webviews.getSettings();
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // The database path is a folder under the app cache directory.
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(cacheDirPath);

        webSettings.setJavaScriptEnabled(true);
        // "privacy_policy" is appended to API_URL directly, with no separator added between them.
        webviews.loadUrl(AppSettings.API_URL + "privacy_policy");
        webviews.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                webviews.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webviews.canGoBack()) {
            webviews.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        if (webviews != null) {
            // Blanks the page and removes the view from its parent before destroy(). Setting the
            // field to null makes the null check skip this block if it is reached again.
            webviews.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webviews.clearHistory();

            ((ViewGroup) webviews.getParent()).removeView(webviews);
            webviews.destroy();
            webviews = null;
        }
        super.onDestroy();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
