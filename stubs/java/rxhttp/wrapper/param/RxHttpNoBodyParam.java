// Stand-in for RxHttp's RxHttpNoBodyParam (library not served): GET with the params in the query string.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp {
    RxHttpNoBodyParam(String url) {
        super("GET", url);
    }

    @Override
    Request build(HttpUrl fullUrl) {
        HttpUrl.Builder url = fullUrl.newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        return new Request.Builder().url(url.build()).get().build();
    }
}
