// Stand-in for the private media picker's picked item (library not served; obfuscated names kept).
package com.quexin.pickmedialib;

public class s {
    private final String uri;

    s(String uri) {
        this.uri = uri;
    }

    /** The item's uri string. */
    public String e() {
        return uri;
    }
}
