package tai.mobile.butlergadget.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import m.e_2;
import m.f.b.b;
import m.f.i.r;

import okhttp3.OkHttpClient;

public class RxHttpManager {
    /**
     * Built with default settings: no cookie jar and no custom timeouts.
     */
    public static OkHttpClient simpleClient=new OkHttpClient.Builder().build();
    public static void init(Application application) {

        // Cookies and the response cache are kept in separate folders under the external cache
        // dir.
        File cacheExternalDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");

        // Connect, read and write each get their own 10-second limit.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new m.f.e.a(cacheExternalDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        r.n(okHttpClient);
        r.q(true, true);

        //设置缓存文件的最大值和缓存路径
        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
