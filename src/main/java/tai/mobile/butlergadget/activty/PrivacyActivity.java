package tai.mobile.butlergadget.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.yaiq.bamensq.R;

import m.f.i.r;
import m.f.i.t;

import tai.mobile.butlergadget.base.BaseActivity;
import tai.mobile.butlergadget.entity.ChannelIdConfig;
import tai.mobile.butlergadget.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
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
        int type = intent.getIntExtra("type", 0);

        // 配置 WebView 设置
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('"+getString(org.litepal.R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });

        // 根据类型设置不同的标题和内容
        if (type == 0) {
            // 隐私政策
            topBar.u("隐私政策");
            loadPrivacyPolicy();
        } else {
            // 用户协议
            topBar.u("用户协议");
            loadUserAgreement();
        }

        // 设置返回按钮
        topBar.o().setOnClickListener(this::onBackClicked);
    }

    /**
     * 加载隐私政策 HTML
     */
    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        r response = r.o("api/getPolicyInfo");
        response.e("umengid", "com.yaiq.bamensq");
        response.e("channelId", ChannelIdConfig.getValue());
        ((f_2) ((t) response).b(PolicyInfoModel.class)
                .g(h_2.c(this)))  // 绑定生命周期
                .c(new h.a.a.g.a<PolicyInfoModel>() {

                    @Override
                    public void h(PolicyInfoModel adConfigModel) {
                        System.out.println("onNext: "+adConfigModel);
                        if(adConfigModel.getCode() == 200){
                            webView.loadUrl("http://203.0.113.10/m/"+adConfigModel.getObj().getPageUrl());
                        }else{
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 完成后的操作
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: "+e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });

    }

    /**
     * 加载用户协议 HTML
     */
    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        r response = r.o("api/getPolicyInfo");
        response.e("umengid", "com.yaiq.bamensq.UserRule");
        response.e("channelId", ChannelIdConfig.getValue());

        ((f_2) ((t) response).b(PolicyInfoModel.class)
                .g(h_2.c(this)))  // 绑定生命周期
                .c(new h.a.a.g.a<PolicyInfoModel>() {

                    @Override
                    public void h(PolicyInfoModel adConfigModel) {
                        System.out.println("onNext: "+adConfigModel);
                        if(adConfigModel.getCode() == 200){
                            webView.loadUrl("http://203.0.113.10/m/"+ adConfigModel.getObj().getPageUrl());
                        }else{
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 完成后的操作
                        System.out.println("onComplete");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: "+e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onBackClicked(View v) {
        finish();
    }
}
