/*
 * Application subclass that stores itself in a static field during onCreate and starts the app's
 * libraries there, in a fixed order, before any activity runs. getInstance returns null until
 * onCreate has run.
 */
package tai.mobile.butlergadget;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;
import com.yaiq.bamensq.R;

import com.hjq.permissions.XXPermissions;

import org.litepal.LitePal;

import tai.mobile.butlergadget.ad.AdConfig;
import tai.mobile.butlergadget.util.RxHttpManager;
import tai.mobile.butlergadget.util.SQLdm;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load.
        androidx.multidex.MultiDex.install(this);
    }

    public String getDatabaseDir() {
        return getExternalCacheDir().getParent() + "/databases";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the SQLdm call below, which reads it back through getInstance.
        instance = this;
        XXPermissions.setCheckMode(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        new SQLdm().openDatabase(App.getInstance());
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
