// Stand-in for NiceVideoPlayer's TxVideoPlayerController (library not served): a title and a full-screen toggle.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

/** Child 0: title TextView (top); child 1: full-screen toggle Button (bottom right). */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    /**
     * Only a title and a full-screen toggle exist in this stub; the library's controller also has
     * play, progress and cover image controls.
     */
    private final TextView title;
    private final Button fullScreenButton;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(-1, -2, Gravity.TOP));
        fullScreenButton = new Button(context);
        fullScreenButton.setText("全屏");
        fullScreenButton.setOnClickListener(v -> {
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        });
        addView(fullScreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    protected void onFullScreenChanged(boolean fullScreen) {
        fullScreenButton.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
