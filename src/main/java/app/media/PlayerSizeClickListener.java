/*
 * Sets the player's size for one of the two view modes. Mode 2 reuses MainActivity's own expand
 * and hide steps. Any other mode shrinks the player to a quarter of the screen height and brings
 * the song list back.
 */
package app.media;

import android.view.View;

import com.obderen.fullscreencht.MainActivity;

/**
 * The player's size controls: viewMode 1 shrinks the player and shows the song list again,
 * viewMode 2 enlarges the player and hides the list.
 */
public class PlayerSizeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int viewMode;

    public PlayerSizeClickListener(MainActivity activity, int viewMode) {
        this.activity = activity;
        this.viewMode = viewMode;
    }

    @Override
    public void onClick(View view) {
        // The shared viewMode is set first, so it holds the requested mode whichever branch runs.
        MainActivity.viewMode = viewMode;
        if (viewMode == 2) {
            activity.expandPlayer(activity.youtubeLayoutParams);
            activity.showPlayerLayout();
            activity.hidePlaylist();
            return;
        }
        // This is a quarter of the display height; for example, 1920 pixels give a 480-pixel
        // player. Changed params only take effect through the setLayoutParams call that follows.
        activity.youtubeLayoutParams.height = activity.getResources().getDisplayMetrics().heightPixels / 4;
        activity.youtubeLayout.setLayoutParams(activity.youtubeLayoutParams);
        activity.songTitle.setVisibility(View.GONE);
        activity.viewResizeButton.setVisibility(View.GONE);
        activity.expandButton.setVisibility(View.VISIBLE);
        activity.songList.setVisibility(View.VISIBLE);
    }
}
