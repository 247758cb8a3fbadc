// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.superplayer), never published; plays through the platform VideoView; only the members this app calls.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.tencent.liteav.demo.superplayer.model.SuperPlayer;

/**
 * A VideoView with a small control bar (back, title, play/pause, seek bar), shown by initPlayer
 * and left out by initNoUIPlayer. The bar calls the callback as a player does: pause and resume
 * taps, a finished seek (in seconds), the back tap; while playing, the position in seconds is
 * reported every second. Modes only change state and tell the callback; there is no separate
 * full-screen or floating window.
 */
public class SuperPlayerView extends FrameLayout {
    public SuperPlayer mSuperPlayer;
    private final LinearLayout controls;
    private final TextView titleView;
    private final TextView playButton;
    private final SeekBar seekBar;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;
    private boolean pausedByLifecycle;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            SuperPlayerDef.PlayerState state = mSuperPlayer.getPlayerState();
            if (state == SuperPlayerDef.PlayerState.END) {
                updatePlayButton();
                return;
            }
            if (state == SuperPlayerDef.PlayerState.PLAYING) {
                int position = mSuperPlayer.getCurrentPosition();
                seekBar.setMax(mSuperPlayer.getDuration());
                seekBar.setProgress(position);
                if (callback != null) {
                    callback.onPlayCurrentTime(position);
                }
            }
            postDelayed(this, 1000);
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mSuperPlayer = new SuperPlayer(videoView);

        TextView back = button("←");
        back.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickSmallReturnBtn();
            }
        });
        titleView = button("");
        playButton = button("▶");
        playButton.setOnClickListener(v -> togglePlay());
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                mSuperPlayer.seek(bar.getProgress());
                if (callback != null) {
                    callback.onSeek(bar.getProgress());
                }
            }
        });

        controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setBackgroundColor(0x80000000);
        controls.addView(back);
        controls.addView(titleView);
        controls.addView(playButton);
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        controls.setVisibility(GONE);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    private void togglePlay() {
        SuperPlayerDef.PlayerState state = mSuperPlayer.getPlayerState();
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            mSuperPlayer.pause();
            if (callback != null) {
                callback.onPlayerPause();
            }
        } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
            mSuperPlayer.resume();
            if (callback != null) {
                callback.onPlayerResume();
            }
        }
        updatePlayButton();
    }

    private void updatePlayButton() {
        playButton.setText(mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING ? "❚❚" : "▶");
    }

    public void initPlayer() {
        controls.setVisibility(VISIBLE);
    }

    public void initNoUIPlayer() {
        controls.setVisibility(GONE);
    }

    // There is no full-screen button to hide.
    public void hideFullScreen() {
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void playWithModel(SuperPlayerModel model) {
        mSuperPlayer.play(model.url);
        updatePlayButton();
        removeCallbacks(tick);
        post(tick);
        if (callback != null) {
            callback.onPlayerUpdateTitle(titleView.getText().toString());
        }
    }

    public void resetPlayer() {
        removeCallbacks(tick);
        mSuperPlayer.destroy();
        seekBar.setProgress(0);
        updatePlayButton();
    }

    public void release() {
        removeCallbacks(tick);
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mSuperPlayer.getPlayerState();
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
        SuperPlayerDef.PlayerMode old = mode;
        mode = playerMode;
        if (callback == null || old == playerMode) {
            return;
        }
        if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStopFullScreenPlay();
        }
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStartFullScreenPlay();
        } else if (playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
            callback.onStartFloatWindowPlay();
        }
    }

    // Resumes only playback that onPause stopped, not a pause the user chose.
    public void onResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            mSuperPlayer.resume();
            updatePlayButton();
        }
    }

    public void onPause() {
        if (mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            pausedByLifecycle = true;
            mSuperPlayer.pause();
            updatePlayButton();
        }
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        /**
         * Never called by this stub, which has no floating window and so no close button for it,
         * unlike the player's floating window.
         */
        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onSeek(int position);

        void onPlayerPause();

        void reStart();

        void onPlayerResume();

        void resume();

        void onPlayerUpdateTitle(String title);

        void onPlayCurrentTime(long currentTime);
    }
}
