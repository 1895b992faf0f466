/*
 * Shows the privacy policy (type 0) or the user agreement (any other type) in a WebView. It asks
 * api/getPolicyInfo for a page path. On code 200 it loads ApiConfig.baseUrl plus that path; on any
 * other code or a request error it loads a bundled asset page instead. After each page finishes,
 * two JavaScript calls pass the company and app names from string resources into the page. A
 * loading dialog covers the request and is hidden on completion or error.
 */
package tai.mobile.butlergadget.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.yaiq.bamensq.R;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.mobile.butlergadget.base.BaseActivity;
import tai.mobile.butlergadget.entity.ApiConfig;
import tai.mobile.butlergadget.entity.ChannelIdConfig;
import tai.mobile.butlergadget.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        // The type extra picks the document: 0 is the privacy policy, and any other value is the
        // user agreement.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, which shows the privacy policy.
        int type = intent.getIntExtra("type", 0);

        // 配置 WebView 设置
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished fires for every page that finishes, so remote pages and asset
                // fallbacks both get the names inserted.
                super.onPageFinished(view, url);
                // The name is placed inside single quotes in the script, and the returned value is
                // ignored.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // Same pattern for the app name, passed to the page's textModify function.
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });

        // 根据类型设置不同的标题和内容
        if (type == 0) {
            // 隐私政策
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            // 用户协议
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        // 设置返回按钮
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    /**
     * 加载隐私政策 HTML
     */
    private void loadPrivacyPolicy() {
        // The dialog stays up until onComplete or onError hides it.
        showLoadingDialog("加载中...");
        RxHttp response = RxHttp.postForm("api/getPolicyInfo");
        // The umengid value selects the document; the user agreement uses the same id with a
        // ".UserRule" suffix.
        response.add("umengid", "com.yaiq.bamensq");
        response.add("channelId", ChannelIdConfig.getValue());
        ((ObservableLife) ((RxHttpFormParam) response).asClass(PolicyInfoModel.class)
                .to(RxLife.to(this)))  // 绑定生命周期
                .subscribe(new io.reactivex.rxjava3.observers.DefaultObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(PolicyInfoModel adConfigModel) {
                        System.out.println("onNext: "+adConfigModel);
                        if(adConfigModel.getCode() == 200){
                            // The page URL is the base URL followed by the path from the reply.
                            webView.loadUrl(ApiConfig.baseUrl+adConfigModel.getObj().getPageUrl());
                        }else{
                            // Any code other than 200 shows the bundled copy instead.
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 完成后的操作
                        System.out.println("onComplete");
                        // In Rx, an observer gets either onComplete or onError, never both, so the
                        // dialog is hidden once on each path.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: "+e.getMessage());
                        // Network or parse errors fall back to the bundled policy page.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        hideLoadingDialog();
                    }
                });

    }

    /**
     * 加载用户协议 HTML
     */
    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        RxHttp response = RxHttp.postForm("api/getPolicyInfo");
        // The ".UserRule" suffix asks the same endpoint for the agreement instead of the policy.
        response.add("umengid", "com.yaiq.bamensq.UserRule");
        response.add("channelId", ChannelIdConfig.getValue());

        ((ObservableLife) ((RxHttpFormParam) response).asClass(PolicyInfoModel.class)
                .to(RxLife.to(this)))  // 绑定生命周期
                .subscribe(new io.reactivex.rxjava3.observers.DefaultObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(PolicyInfoModel adConfigModel) {
                        System.out.println("onNext: "+adConfigModel);
                        if(adConfigModel.getCode() == 200){
                            webView.loadUrl(ApiConfig.baseUrl+ adConfigModel.getObj().getPageUrl());
                        }else{
                            // Any code other than 200 shows the bundled agreement page.
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 完成后的操作
                        System.out.println("onComplete");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: "+e.getMessage());
                        // Errors also fall back to the bundled agreement and close the dialog.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        hideLoadingDialog();
                    }
                });
    }

    private void onBackClicked(View v) {
        // Back-button handler bound by method reference in initView.
        finish();
    }
}
