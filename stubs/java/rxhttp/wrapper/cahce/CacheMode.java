// Stand-in for RxHttp's CacheMode (library not served): the one cache mode the app uses.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Go to the network; when that fails, answer with the last body stored for the same request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
