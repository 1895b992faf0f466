package tai.mobile.butlergadget;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.e_2;
import com.umeng.commonsdk.UMConfigure;
import com.yaiq.bamensq.R;

import g.d.a.j_2;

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
        // Runs in attachBaseContext, before onCreate and before instance is set.
        e.o.a.l(this);
    }

    public String getDatabaseDir() {
        return getExternalCacheDir().getParent() + "/databases";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before the SQLdm call below, which reads it back through getInstance().
        instance = this;
        j_2.i(true);
        LitePal.initialize(this);
        e_2.d(this);
        RxHttpManager.init(this);
        new SQLdm().openDatabase(App.getInstance());
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
