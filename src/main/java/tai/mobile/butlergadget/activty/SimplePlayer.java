/*
 * Plays one video in an ad-bearing screen. The launching intent supplies a title and a string used
 * as the player's source. initContent sets up the top bar, then the player and its controller, and
 * starts playback. onDestroy asks NiceVideoPlayerManager's singleton to release its player. A back
 * press leaves full screen first, and only closes the screen when the player is not in full
 * screen.
 */
package tai.mobile.butlergadget.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.ad.BaseAdActivity;

public class SimplePlayer extends BaseAdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {
        // Both values come from the intent extras "title" and "rawId"; getStringExtra returns null
        // for any extra the caller left out.
        String title = getIntent().getStringExtra("title");
        String videoId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClicked(v));

        videoPlayer.setPlayerType(222);
        // The rawId extra is passed straight in as the player's source, with null as the headers
        // map.
        videoPlayer.setUp(videoId, null);

        // The controller gets the same title as the top bar and is attached before start() is
        // called.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);

        videoPlayer.start();
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initContent() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Releases the player tracked by the library's manager singleton before the base teardown,
        // so playback does not go on after this screen ends.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBackPressed() {
        // When the player's isFullScreen() returns true, back calls exitFullScreen() instead of closing the screen;
        // otherwise the base behaviour applies.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBackPressed();
        }
    }
}
