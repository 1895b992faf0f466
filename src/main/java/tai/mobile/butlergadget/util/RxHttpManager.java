/*
 * Sets up the global RxHttp client. init builds an OkHttp client with a cookie store kept in the
 * external cache directory and 10-second timeouts. It turns on debug logging and sets a response
 * cache that is used when a network request fails. init has to run before RxHttp requests so they
 * pick up this setup. simpleClient is a separate default OkHttp client that init does not change.
 */
package tai.mobile.butlergadget.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class RxHttpManager {
    /**
     * Built when the class loads, with OkHttp defaults and no cookie store or cache.
     */
    public static OkHttpClient simpleClient=new OkHttpClient.Builder().build();
    public static void init(Application application) {

        File cacheExternalDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new rxhttp.wrapper.cookie.CookieStore(cacheExternalDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        RxHttp.init(okHttpClient);
        RxHttp.setDebug(true, true);

        //设置缓存文件的最大值和缓存路径
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Leaves the time parameter out of cache keys, so requests that differ only in time share
        // one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
