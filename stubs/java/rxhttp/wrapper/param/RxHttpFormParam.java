// Stand-in for RxHttp's RxHttpFormParam (library not served): POST with the params as a form body.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) {
        super("POST", url);
    }

    @Override
    Request build(HttpUrl fullUrl) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) body.add(e.getKey(), String.valueOf(e.getValue()));
        return new Request.Builder().url(fullUrl).post(body.build()).build();
    }
}
