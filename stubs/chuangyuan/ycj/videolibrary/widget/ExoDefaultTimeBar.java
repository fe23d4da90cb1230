// Stand-in for the yjPlay video library's ExoDefaultTimeBar (chuangyuan.ycj.videolibrary), not served here.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Playback time bar: a SeekBar whose thumb marks the position and whose fill shows what has played. */
public class ExoDefaultTimeBar extends SeekBar {

  public ExoDefaultTimeBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
