// Stand-in for RxHttp's generated RxHttp class (library not served): OkHttp request + Gson parse as an Observable.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import tai.mobile.butlergadget.entity.ApiConfig;

public abstract class RxHttp {
    private static final String TAG = "RxHttp";
    private static OkHttpClient client;
    private static boolean debug, segmentPrint;

    private final String method;
    private final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Results arrive on the main thread in this stub, whereas RxHttp's asClass leaves the observer
     * thread to the caller's own observeOn.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(call(), type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Builds the request for the full url (params still to be added). */
    abstract Request build(HttpUrl fullUrl);

    private String call() throws Exception {
        // A url without a scheme is relative to the app's default domain, read now (tests change it).
        HttpUrl full = url.contains("://") ? HttpUrl.get(url) : HttpUrl.get(ApiConfig.baseUrl).resolve(url);
        if (full == null) throw new IllegalArgumentException("Bad url: " + url);
        Request request = build(full);
        return RxHttpPlugins.execute(method, full.toString(), params, () -> {
            if (client == null) client = new OkHttpClient();
            log("--> " + request.method() + " " + request.url() + " " + params);
            try (Response response = client.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                log("<-- " + response.code() + " " + request.url() + "\n" + body);
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + request.url());
                return body;
            }
        });
    }

    private static void log(String msg) {
        if (!debug) return;
        int step = segmentPrint ? 3000 : Integer.MAX_VALUE;
        for (int i = 0; i < msg.length(); i += step) {
            Log.d(TAG, msg.substring(i, (int) Math.min(msg.length(), (long) i + step)));
        }
    }
}
