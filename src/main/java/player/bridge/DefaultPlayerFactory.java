/*
 * Connects the app to the YouTube app's player service. createPlayer binds the service with a
 * Session as the connection and returns it at once. When the service connects, the Session asks it
 * for a player binder and reports onReady or onFailed through the callbacks given. enterFullscreen
 * then needs that binder in place before it can put both the window and the player into full
 * screen.
 */
package player.bridge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.WindowManager;

/**
 * Plays through the YouTube app's player service: each session binds that service and takes its
 * player.
 */
public final class DefaultPlayerFactory extends PlayerFactory {
  public static final String SERVICE_ACTION = "com.google.android.youtube.api.service.START";
  public static final String SERVICE_PACKAGE = "com.google.android.youtube";

  @Override
  public PlayerSession createPlayer(Context context, String apiKey,
      PlayerCallbacks.SurfaceCallbacks surfaceCallbacks, PlayerCallbacks.ErrorCallbacks errorCallbacks) {
    Session session = new Session(surfaceCallbacks, errorCallbacks);
    Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
    // If the bind fails, onFailed runs before the method returns, yet the session is still
    // returned and its getBinder stays null.
    if (!context.bindService(intent, session, Context.BIND_AUTO_CREATE)) {
      errorCallbacks.onFailed(new PlayerErrors.PlayerException("player service not found"));
    }
    return session;
  }

  @Override
  public FullscreenResult enterFullscreen(Activity activity, PlayerSession player, boolean surfaceAvailable)
      throws PlayerErrors.PlayerException {
    // The binder is null until onServiceConnected succeeds and again after a disconnect; both
    // cases throw instead of changing the window.
    if (player.getBinder() == null || !surfaceAvailable) {
      throw new PlayerErrors.PlayerException("player not connected, or no surface to show it on");
    }
    // The window flag is set before the player is told, so the activity is already full screen
    // when the player switches.
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    player.setFullscreen(true);
    return FullscreenResult.ENTERED;
  }

  /** A bound connection to the player service; its binder is the service's player. */
  static final class Session implements PlayerSession, ServiceConnection {
    final PlayerCallbacks.SurfaceCallbacks surfaceCallbacks;
    final PlayerCallbacks.ErrorCallbacks errorCallbacks;
    IBinder player;

    Session(PlayerCallbacks.SurfaceCallbacks surfaceCallbacks, PlayerCallbacks.ErrorCallbacks errorCallbacks) {
      this.surfaceCallbacks = surfaceCallbacks;
      this.errorCallbacks = errorCallbacks;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        // The connection binder is read as the YouTube service interface, and its getPlayerService
        // call gives the player binder.
        player = new YouTubeService.Stub.Proxy(service).getPlayerService();
      } catch (RemoteException e) {
        // A failed remote call is treated like an empty answer, so both end in the single onFailed
        // report below.
        player = null;
      }
      if (player == null) {
        errorCallbacks.onFailed(new PlayerErrors.PlayerException("player service gave no player"));
      } else {
        surfaceCallbacks.onReady();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing the binder makes enterFullscreen refuse until the service connects again; no
      // callback is told of the disconnect.
      player = null;
    }

    @Override
    public IBinder getBinder() {
      return player;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
      // A fresh YouTubePlayer wraps the current binder on every call, so it always speaks to the
      // latest connection.
      new YouTubePlayer(player).setFullscreen(fullscreen);
    }
  }
}
