// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no registry
// serves: the player a YouTubePlayerView hands to its OnInitializedListener (the members the app calls).
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Loads the video's thumbnail; play() starts it. */
    void cueVideo(String videoId, int timeMillis);

    void play();

    void pause();

    boolean isPlaying();

    void setFullscreen(boolean fullscreen);

    /** What initialises a player: a YouTubePlayerView. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
