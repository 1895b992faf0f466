// Stand-in for the private media picker's result (library not served; obfuscated names kept).
package com.quexin.pickmedialib;

import java.util.List;

public class x {
    private final int code;
    private final List<s> items;

    x(int code, List<s> items) {
        this.code = code;
        this.items = items;
    }

    /** The request code given with w.q(...). */
    public int b() {
        return code;
    }

    /** The picked items. */
    public List<s> c() {
        return items;
    }

    /** True when something was picked. */
    public boolean d() {
        return !items.isEmpty();
    }
}
