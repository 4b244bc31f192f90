// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// serves. No video is streamed or decoded here: the view's player keeps the video it was given and its
// play state, and the view shows them as text.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A view that plays one YouTube video, once initialised with a developer key. */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView state;
    private StandInPlayer player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = new TextView(context);
        state.setGravity(Gravity.CENTER);
        state.setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xFF000000);
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** As the API: an empty key is refused; otherwise the listener gets this view's player. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        boolean restored = player != null;
        if (player == null) {
            player = new StandInPlayer();
        }
        listener.onInitializationSuccess(this, player, restored);
    }

    private class StandInPlayer implements YouTubePlayer {
        String videoId;
        boolean playing;
        boolean fullscreen;

        @Override
        public void cueVideo(String id, int timeMillis) {
            videoId = id;
            playing = false;
            show();
        }

        @Override
        public void play() {
            playing = videoId != null;
            show();
        }

        @Override
        public void pause() {
            playing = false;
            show();
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        void show() {
            state.setText(videoId == null ? "" : (playing ? "playing " : "paused ") + videoId);
        }
    }
}
