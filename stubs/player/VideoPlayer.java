// Stand-in for the yjPlay video library's player (chuangyuan.ycj.videolibrary), not served here.
package player;

import android.net.Uri;
import android.widget.VideoView;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;
import listener.PlayerListener;

/** Plays one video in a VideoPlayerView and reports its events to the listener. */
public class VideoPlayer {
  private final VideoPlayerView view;
  private final VideoView videoView;
  private final String title;
  private final Uri uri;
  private final PlayerListener listener;

  VideoPlayer(VideoPlayerView view, String title, Uri uri, PlayerListener listener) {
    this.view = view;
    this.videoView = view.getVideoView();
    this.title = title;
    this.uri = uri;
    this.listener = listener;
  }

  /** Shows the title, loads the source and plays it once it is ready. */
  public VideoPlayer start() {
    view.setTitle(title);
    videoView.setOnPreparedListener(mp -> listener.onPlayStart(mp.getDuration()));
    videoView.setOnCompletionListener(mp -> listener.onPlayComplete());
    listener.onSourceSet("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()));
    videoView.setVideoURI(uri);
    videoView.start();
    return this;
  }

  public void play() {
    videoView.start();
  }

  public void pause() {
    if (videoView.isPlaying()) {
      videoView.pause();
      listener.onPlayPause();
    }
  }

  public void release() {
    videoView.stopPlayback();
  }
}
