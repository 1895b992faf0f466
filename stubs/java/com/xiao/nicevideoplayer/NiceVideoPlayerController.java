// Stand-in for NiceVideoPlayer's controller base (library not served): an overlay that knows its player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer player;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /** Called by the player after it entered or left full screen. */
    protected abstract void onFullScreenChanged(boolean fullScreen);
}
