// Stand-in for RxHttp's RxHttpPlugins (library not served): a file cache of response bodies.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode mode;
    private static Set<String> excluded = new HashSet<>();

    private RxHttpPlugins() {}

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        RxHttpPlugins.mode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excluded = new HashSet<>(Arrays.asList(keys));
    }

    /**
     * Internal (used by RxHttp): runs {@code network}; stores its body on success and, on an
     * IOException, answers with the body last stored for the same method + url + params.
     */
    public static String execute(String method, String url, Map<String, Object> params,
                                 Callable<String> network) throws Exception {
        // Only REQUEST_NETWORK_FAILED_READ_CACHE uses the cache in this stub; RxHttp's other cache
        // modes, such as reading the cache first, do not exist here.
        if (mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || cacheDir == null) return network.call();
        StringBuilder key = new StringBuilder(method).append(' ').append(url);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (!excluded.contains(e.getKey())) key.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        File file = new File(cacheDir, md5(key.toString()));
        try {
            String body = network.call();
            synchronized (RxHttpPlugins.class) {
                cacheDir.mkdirs();
                Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
                trim();
            }
            return body;
        } catch (IOException e) {
            synchronized (RxHttpPlugins.class) {
                if (!file.isFile()) throw e;
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
    }

    /** Deletes the oldest files until the cache fits in maxSize. */
    private static void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        // Eviction follows write time in this stub, and reading a cached body does not refresh it,
        // unlike RxHttp's LRU disk cache.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
