// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.superplayer), never published; plays through the platform VideoView; only the members this app calls.
package com.tencent.liteav.demo.superplayer.model;

import android.widget.VideoView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

/**
 * The player behind a SuperPlayerView. Positions are in seconds. It calls no view callbacks
 * itself: the view's controls do, so callers may pause or seek it from inside a callback.
 */
public class SuperPlayer {
    private final VideoView videoView;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;

    public SuperPlayer(VideoView videoView) {
        this.videoView = videoView;
        videoView.setOnCompletionListener(mp -> state = SuperPlayerDef.PlayerState.END);
        // Returning true keeps the platform's "can't play" dialog away; the player just ends.
        videoView.setOnErrorListener((mp, what, extra) -> {
            state = SuperPlayerDef.PlayerState.END;
            return true;
        });
    }

    public void play(String url) {
        videoView.setVideoPath(url);
        videoView.start();
        state = SuperPlayerDef.PlayerState.PLAYING;
    }

    public void seek(int position) {
        videoView.seekTo(position * 1000);
    }

    public void pause() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            videoView.pause();
            state = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void resume() {
        if (state == SuperPlayerDef.PlayerState.PAUSE) {
            videoView.start();
            state = SuperPlayerDef.PlayerState.PLAYING;
        }
    }

    public void destroy() {
        videoView.stopPlayback();
        state = SuperPlayerDef.PlayerState.END;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition() / 1000;
    }

    public int getDuration() {
        return videoView.getDuration() / 1000;
    }
}
