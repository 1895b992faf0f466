/*
 * Runs the launch screen. It fetches ad settings from the server, stores them in the static fields
 * of AdConfig and BaseAdActivity, then starts analytics and the ad SDK and shows a splash ad
 * before opening MainActivity. initView picks one of two config requests. Each request retries on
 * error and always ends in proceedAfterConfig. That method waits 500 ms and calls
 * initAdSdkAndShowSplash. Every path that follows, whether ads are closed, SDK init fails, the ad
 * fails to load or render, or the ad is closed, ends in goToMainAndFinish.
 */
package tai.mobile.butlergadget.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yaiq.bamensq.R;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tai.mobile.butlergadget.MainActivity;
import tai.mobile.butlergadget.ad.AdConfig;
import tai.mobile.butlergadget.ad.AdSdkManager;
import tai.mobile.butlergadget.ad.BaseAdActivity;
import tai.mobile.butlergadget.ad.ScreenSizeUtils;
import tai.mobile.butlergadget.base.BaseActivity;
import tai.mobile.butlergadget.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    /**
     * Container the splash ad draws into; LauncherActivity_ViewBinding fills it from the layout.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both config loaders, and initView starts only one of them. Trace: the first
     * failure raises it from 1 to 2 and retries, the second raises it to 3 and retries, and the
     * third sees 3 > 2 and moves on. That makes three requests in all.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // 已有任务被带到前台时不再走启动流程
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 直接结束启动页
            finish();
            // Returning here skips the ad-state reset and the config request, so the static ad
            // state of the task already running is left as it was.
            return;
        }

        // 重置广告状态
        BaseAdActivity.lastSplashTime = 0L;
        // These statics live on BaseAdActivity and are reset on every cold launch, before the
        // config response can set adDelayMs and the AdConfig flags.
        BaseAdActivity.lastInterstitialTime = 0L;
        BaseAdActivity.adEnabled = true;

        //需要先走策略获取
        if("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getCodeId())) {
            // App-level config, used when the config key is "1" or no ad code id is set yet; it
            // also fills the app name and per-channel values through the AdConfig setters.
            loadAdConfigForApp();
        }else{
            // Otherwise the request is keyed by the configured key itself.
            loadAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that every exit, including goToMainAndFinish, closes
        // without an exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // 全屏显示，无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must be called before any content view is set, so both window calls
        // come ahead of super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }

    private void goToMainAndFinish() {
        // 1. 启动主界面
        final Intent intent = new Intent(this, MainActivity.class);
        // The main screen is started before this one finishes, so the task always has an activity
        // to show.
        startActivity(intent);

        // 2. 清理开屏广告容器
        if (null != mSplashContainer) {
            // Detaches the splash ad view before the activity goes away; the null check covers a
            // container that was never bound.
            mSplashContainer.removeAllViews();
        }

        // 3. 关闭当前启动页Activity
        finish();
    }

    /**
     * 加载广告策略配置（配置逻辑A）
     */
    private void loadAdConfig(){
        // Posts form field key=AdConfig.getConfigKey() and parses the reply into AdConfigModel.
        // RxLife.to(this) ties the subscription to this activity, so it is dropped when the
        // activity ends.
        RxHttp response = RxHttp.postForm("api/queryConfigByKey");
        response.add("key",AdConfig.getConfigKey());
        ((ObservableLife) ((RxHttpFormParam) response).asClass(AdConfigModel.class)
                .to(RxLife.to(this)))  // 绑定生命周期
                .subscribe(new io.reactivex.rxjava3.observers.DefaultObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> data = adConfigModel.getObj();
                            if (data != null) {
                                String status = data.get("status");
                                // Ads close only when status is "0" and the entry keyed by this
                                // build's channel string equals "1.1", ignoring case. For example,
                                // status "0" with the channel entry "1.1" gives closeAd=true,
                                // while status "1" leaves closeAd unchanged.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                                    AdConfig.closeAd = true;
                                }

                                //设置关闭广告
                                if(adConfigModel.getCloseAd() == 1){
                                    // In this branch closeAd is only ever set to true, never back
                                    // to false, so a true value from an earlier step stays.
                                    AdConfig.closeAd = true;
                                }

                                // adMode is decided in three steps, each later one overriding the
                                // earlier. Trace: vacation=2 and status "0" first give 0; then
                                // adMode "1" gives 1. An adMode string other than "1" or "2" keeps
                                // the earlier value.
                                AdConfig.adMode = adConfigModel.getVacation();
                                // status=0 时设置 adMode 为 0
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }

                                String adModeStr = data.get("adMode");
                                if ("1".equals(adModeStr)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adModeStr)) {
                                    AdConfig.adMode = 2;
                                }

                                String adDelayStr = data.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        // adDelay单位是分钟，转换为毫秒
                                        BaseAdActivity.adDelayMs = Integer.parseInt(adDelayStr) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        // A value that is not a number leaves adDelayMs at
                                        // whatever it held before.
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                //设置关闭广告
                                AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            //设置关闭广告
                            AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                        }
                        // 无论成功失败，都继续初始化广告
                        proceedAfterConfig();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once the retries are used up the flow still continues, with the AdConfig
                        // values left as they were before this request.
                        if (retryCount > 2)  {
                            // 多次重试仍失败，继续初始化广告
                            proceedAfterConfig();
                        }else{
                            retryCount ++;
                            loadAdConfig();
                        }
                    }
                });
    }

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        // Runs only when ads are not closed, so closeAd also turns off analytics for this launch.
        // The channel comes from the same string resource used in the config checks.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), 1, "");
        //设置页面统计模式为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化友盟和广告SDK并加载开屏广告（广告配置加载完成后调用）
     */
    private void initAdSdkAndShowSplash() {
        // closeAd may have been set by the config reply or by proceedAfterConfig when no code id
        // exists.
        if(!AdConfig.closeAd){
            initUmeng();
            Log.i("广告TAG","开始初始化");
            // If the SDK was already set up earlier in this process, init is skipped and the
            // splash loads at once.
            if(TTAdSdk.isInitSuccess()){
                Log.i("广告TAG","初始化成功1");
                //加载开屏广告
                loadSplashAd2();
            }else{
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG","初始化失败");
                        // Marking ads closed on init failure leaves later ad screens seeing ads as
                        // off.
                        AdConfig.closeAd = true;
                        goToMainAndFinish();
                    }
                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        //加载开屏广告
                        loadSplashAd2();
                    }
                });
            }
        }else{
            goToMainAndFinish();
        }
    }

    /*** * 加载开屏广告 */
    private void loadSplashAd2() {
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The express size is given in dp and the image size in px, so both forms are computed.
        // getScreenHeightDp converts the px height just read.
        int width = ScreenSizeUtils.getScreenWidth(this);
        int height = ScreenSizeUtils.getScreenHeight(this);
        float dpWidth = ScreenSizeUtils.getScreenWidthDp(this);
        float dpHeight = ScreenSizeUtils.getScreenHeightDp(this, height);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getCodeId())
                //setExpressViewAcceptedSize 使用dp单位
                .setExpressViewAcceptedSize(dpWidth, dpHeight)
                //setImageAcceptedSize 使用px单位
                .setImageAcceptedSize(width, height)
                .build();
        // The last argument is the load timeout in milliseconds. Load or render failures go
        // straight to the main screen.
        AdSdkManager.getInstance().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMainAndFinish();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container must be visible before showSplashView draws into it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //展示广告，并且传入广告展示的容器
                csjSplashAd.showSplashView(mSplashContainer);
                //设置广告状态监听
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        //开屏广告展示后的回调
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        //广告点击后的回调
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, final int closeType) {
                        //开屏广告关闭后的回调
                        goToMainAndFinish();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                goToMainAndFinish();
            }
        }, 3500);
    }

    /**
     * 加载广告策略配置（应用配置逻辑B）
     */
    private void loadAdConfigForApp(){
        // Same endpoint as loadAdConfig, but the key is a fixed app identifier instead of
        // AdConfig.getConfigKey().
        RxHttp response = RxHttp.postForm("api/queryConfigByKey");
        response.add("key","com.yaiq.bamensq");
        ((ObservableLife) ((RxHttpFormParam) response).asClass(AdConfigModel.class)
                .to(RxLife.to(this)))  // 绑定生命周期
                .subscribe(new io.reactivex.rxjava3.observers.DefaultObserver<AdConfigModel>() {

                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> data = adConfigModel.getObj();
                            if (data != null) {
                                // Stores the per-channel values from the reply; later code can
                                // then read the code id through AdConfig.
                                AdConfig.setAppName(data.get("appName"));
                                AdConfig.setHuawei(data.get("huawei"));
                                AdConfig.setVivo(data.get("vivo"));
                                AdConfig.setXiaomi(data.get("xiaomi"));
                                AdConfig.setOppo(data.get("oppo"));
                                AdConfig.setThree(data.get("three"));

                                //设置关闭广告
                                if(adConfigModel.getCloseAd() == 1){
                                    // Unlike loadAdConfig, there is no status-plus-channel "1.1"
                                    // rule here; status only affects adMode.
                                    AdConfig.closeAd = true;
                                }

                                // Same precedence as in loadAdConfig: vacation first, then status
                                // "0" forces 0, then an explicit adMode of "1" or "2" wins.
                                AdConfig.adMode = adConfigModel.getVacation();
                                // status=0 时设置 adMode 为 0
                                String status = data.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }

                                String adModeStr = data.get("adMode");
                                if ("1".equals(adModeStr)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(adModeStr)) {
                                    AdConfig.adMode = 2;
                                }

                                String adDelayStr = data.get("adDelay");
                                if (!TextUtils.isEmpty(adDelayStr)) {
                                    try {
                                        // adDelay单位是分钟，转换为毫秒
                                        BaseAdActivity.adDelayMs = Integer.parseInt(adDelayStr) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                //设置关闭广告
                                AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            //设置关闭广告
                            AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                        }
                        // 无论成功失败，都继续初始化广告
                        proceedAfterConfig();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same counter as loadAdConfig, for three attempts in total.
                        if (retryCount > 2)  {
                            // 多次重试仍失败，继续初始化广告
                            proceedAfterConfig();
                        }else{
                            retryCount ++;
                            loadAdConfigForApp();
                        }
                    }
                });
    }

    /**
     * 配置加载完成后继续初始化广告
     */
    private void proceedAfterConfig() {
        //没有广告位ID时关闭广告
        if(TextUtils.isEmpty(AdConfig.getCodeId())){
            // With no ad code id there is nothing to load, so initAdSdkAndShowSplash goes straight
            // to the main screen.
            AdConfig.closeAd = true;
        }
        // 延迟一小段时间再初始化
        new Handler().postDelayed(() -> {
            // The Handler is bound to the Looper of the thread that calls proceedAfterConfig; the
            // init runs 500 ms later on that Looper.
            initAdSdkAndShowSplash();
        }, 500L);  // 延迟500ms
    }
}
