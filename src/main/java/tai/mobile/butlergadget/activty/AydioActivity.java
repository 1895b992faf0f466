/*
 * Volume screen where a bundled sound loops through a MediaPlayer while buttons raise, lower or
 * mute the music stream through AudioManager. initView creates the player and gets the audio
 * service before bindButtons attaches the click handlers, so onClick can rely on both. onDestroy
 * releases the player.
 */
package tai.mobile.butlergadget.activty;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yaiq.bamensq.R;

import tai.mobile.butlergadget.ad.BaseAdActivity;

public class AydioActivity extends BaseAdActivity
    implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private Button btnStart;
    private Button btnStop;
    private Button btnHigher;
    private Button btnLower;
    private Button btnQuiet;

    /**
     * Toggles between 1 (sound on) and -1 (muted). It starts at 1, so the first tap mutes.
     */
    private int muteState = 1;

    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;

    /**
     * The buttons are looked up by hand because the generated binding fills only topbar. This
     * activity is the click listener for all five.
     */
    private void bindButtons() {
        btnStart = (Button) findViewById(R.id.btn_start);
        btnStop = (Button) findViewById(R.id.btn_stop);
        btnHigher = (Button) findViewById(R.id.btn_higher);
        btnLower = (Button) findViewById(R.id.btn_lower);
        btnQuiet = (Button) findViewById(R.id.btn_quite);

        btnStart.setOnClickListener(this);
        btnStop.setOnClickListener(this);
        btnHigher.setOnClickListener(this);
        btnLower.setOnClickListener(this);
        btnQuiet.setOnClickListener(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AydioActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aydio;
    }

    @Override
    protected void initView() {
        topbar.setTitle("音量调节");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mediaPlayer = MediaPlayer.create(activity, R.raw.s_move);
        mediaPlayer.setLooping(true);
        bindButtons();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // Start and stop enable each other, so only the action that changes the playing
                // state can be tapped.
                btnStop.setEnabled(true);
                mediaPlayer.start();
                btnStart.setEnabled(false);
                break;
            case R.id.btn_stop:
                btnStart.setEnabled(true);
                mediaPlayer.pause();
                btnStop.setEnabled(false);
                break;
            case R.id.btn_higher:
                // Raising the volume shows the system volume panel, while lowering it plays the
                // feedback sound instead.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI);
                break;
            case R.id.btn_lower:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_PLAY_SOUND);
                break;
            case R.id.btn_quite:
                // For example, from 1 a tap gives -1 and mutes the stream. The next tap gives 1
                // and unmutes it, also clearing the microphone mute, and the label changes back.
                muteState = muteState * -1;
                if (muteState == -1) {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    btnQuiet.setText("取消静音");
                } else {
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    audioManager.setMicrophoneMute(false);
                    btnQuiet.setText("静音");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused if still playing, then released and the field cleared, since a
        // released MediaPlayer must not be used again.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
