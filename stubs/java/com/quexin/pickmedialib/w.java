// Stand-in for the private media picker's options (library not served; obfuscated names kept): media type, max count, request code.
package com.quexin.pickmedialib;

public class w {
    String type = "image/*";
    int maxCount = 1;
    int code;

    /** Pick images. */
    public w m() {
        type = "image/*";
        return this;
    }

    /** Pick videos. */
    public w r() {
        type = "video/*";
        return this;
    }

    /** Pick audios. */
    public w c() {
        type = "audio/*";
        return this;
    }

    /** Max item count. */
    public w k(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Request code handed back in the result's b(). */
    public w q(int code) {
        this.code = code;
        return this;
    }
}
