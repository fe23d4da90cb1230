/*
 * Builds the activity_video_exper layout and exposes eight typed children, including two player
 * views of different classes, a VideoPlayerView and a MyJzvdStd, plus a DownloadProgressBar.
 * inflate creates the tree and passes it to bind; bind resolves each child by id, stops at the
 * first one that is absent and throws with its resource name, and otherwise returns a holder whose
 * fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.DownloadProgressBar;
import com.example.dailymeiyu.view.MyJzvdStd;

public final class ActivityVideoExperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat centerText;

  @NonNull
  public final AppCompatTextView currentNum;

  @NonNull
  public final LinearLayoutCompat downError;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final VideoPlayerView exoPlayContextId;

  @NonNull
  public final MyJzvdStd jzVideo;

  @NonNull
  public final LinearLayoutCompat restDown;

  @NonNull
  public final DownloadProgressBar seekBar;

  private ActivityVideoExperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat centerText, @NonNull AppCompatTextView currentNum,
      @NonNull LinearLayoutCompat downError, @NonNull ConstraintLayout downloadLayout,
      @NonNull VideoPlayerView exoPlayContextId, @NonNull MyJzvdStd jzVideo,
      @NonNull LinearLayoutCompat restDown, @NonNull DownloadProgressBar seekBar) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.currentNum = currentNum;
    this.downError = downError;
    this.downloadLayout = downloadLayout;
    this.exoPlayContextId = exoPlayContextId;
    this.jzVideo = jzVideo;
    this.restDown = restDown;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request, and a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_exper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Checks run in this order, so with both center_text and seek_bar missing, the message names
      // center_text.
      id = R.id.center_text;
      LinearLayoutCompat centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.current_num;
      AppCompatTextView currentNum = ViewBindings.findChildViewById(rootView, id);
      if (currentNum == null) {
        break missingId;
      }

      id = R.id.down_error;
      LinearLayoutCompat downError = ViewBindings.findChildViewById(rootView, id);
      if (downError == null) {
        break missingId;
      }

      id = R.id.download_layout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.exo_play_context_id;
      // The generic lookup is cast to VideoPlayerView here, so a different view class under this
      // id throws ClassCastException instead of breaking to the error path.
      VideoPlayerView exoPlayContextId = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayContextId == null) {
        break missingId;
      }

      id = R.id.jz_video;
      MyJzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.rest_down;
      LinearLayoutCompat restDown = ViewBindings.findChildViewById(rootView, id);
      if (restDown == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DownloadProgressBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the root is cast to ConstraintLayout and
      // throws ClassCastException if the layout's root is another class.
      return new ActivityVideoExperBinding((ConstraintLayout) rootView, centerText, currentNum,
          downError, downloadLayout, exoPlayContextId, jzVideo, restDown, seekBar);
    }
    // id holds the failed lookup; getResourceName gives its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
