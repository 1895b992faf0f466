// Stand-in for RxHttp's CookieStore (library not served): cookies per host, in memory and one text file per host.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File dir;
    private final Map<String, List<Cookie>> byHost = new HashMap<>();

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> list = cookies(url);
        for (Cookie c : cookies) {
            for (int i = list.size() - 1; i >= 0; i--) {
                Cookie old = list.get(i);
                if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())) list.remove(i);
            }
            list.add(c);
        }
        dropExpired(list);
        // One Set-Cookie style line per cookie.
        StringBuilder text = new StringBuilder();
        for (Cookie c : list) text.append(c).append('\n');
        try {
            dir.mkdirs();
            // Each host's cookies are written as a plain text file named after the host, with one
            // line per cookie. RxHttp's real CookieStore keeps them in a DiskLruCache instead.
            Files.write(new File(dir, url.host()).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // Still kept in memory.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = cookies(url);
        dropExpired(list);
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : list) if (c.matches(url)) out.add(c);
        return out;
    }

    /** The cookies kept for the url's host, loaded from its file the first time. */
    private List<Cookie> cookies(HttpUrl url) {
        List<Cookie> list = byHost.get(url.host());
        if (list != null) return list;
        list = new ArrayList<>();
        File file = new File(dir, url.host());
        if (file.isFile()) {
            try {
                HttpUrl base = new HttpUrl.Builder().scheme("https").host(url.host()).build();
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    Cookie c = Cookie.parse(base, line);
                    if (c != null) list.add(c);
                }
            } catch (IOException ignored) {
                // Start empty.
            }
        }
        byHost.put(url.host(), list);
        return list;
    }

    private static void dropExpired(List<Cookie> list) {
        long now = System.currentTimeMillis();
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).expiresAt() < now) list.remove(i);
    }
}
