// Stand-in for the yjPlay video library's player builder (chuangyuan.ycj.videolibrary), not served here.
package player;

import android.net.Uri;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;
import listener.PlayerListener;

/** Builds a VideoPlayer for a VideoPlayerView. */
public final class VideoPlayers {
  private VideoPlayers() {}

  public static final class Builder {
    private final VideoPlayerView view;
    private String title;
    private Uri uri;
    private PlayerListener listener;

    /** type picks one of the library's player kinds; this stand-in has only one. */
    public Builder(int type, VideoPlayerView view) {
      this.view = view;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setUri(Uri uri) {
      this.uri = uri;
      return this;
    }

    public Builder setListener(PlayerListener listener) {
      this.listener = listener;
      return this;
    }

    public VideoPlayer build() {
      return new VideoPlayer(view, title, uri, listener);
    }
  }
}
