// Stand-in for the yjPlay video library's VideoPlayerView (chuangyuan.ycj.videolibrary), not served here.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.example.dailymeiyu.R;

/**
 * Player surface: a centred VideoView with the title along the top. Children written inside it in
 * XML are added after these two, so they draw on top. player.VideoPlayer drives the playback.
 */
public class VideoPlayerView extends FrameLayout {

  private final VideoView videoView;
  private final TextView titleView;

  public VideoPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
    videoView = new VideoView(context);
    addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    titleView = new TextView(context);
    // The library's prompt bar (ll_live_prompt); callers look it up to round its corners.
    titleView.setId(R.id.ll_live_prompt);
    titleView.setTextColor(Color.WHITE);
    int pad = (int) (12 * getResources().getDisplayMetrics().density);
    titleView.setPadding(pad, pad, pad, pad);
    addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
  }

  public VideoView getVideoView() {
    return videoView;
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
