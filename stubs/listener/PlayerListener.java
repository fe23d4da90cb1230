// Stand-in for the yjPlay video library's player listener (chuangyuan.ycj.videolibrary), not served here.
package listener;

/** Playback events of a player.VideoPlayer. */
public interface PlayerListener {
  /** The source was handed to the player; isUrl tells a network address from a local one. */
  void onSourceSet(boolean isUrl);

  /** The video is ready and starts; total is its length in milliseconds. */
  void onPlayStart(long total);

  void onPlayPause();

  void onPlayComplete();
}
