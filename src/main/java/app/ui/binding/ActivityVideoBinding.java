/*
 * Builds the activity_video layout and exposes eight typed children, among them a MyJzvdStd player
 * and a DownloadProgressBar. inflate produces the tree and forwards it to bind, which resolves the
 * children by id in a fixed order and creates the holder only when every one is present. A missing
 * child ends the lookup at once and surfaces as an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.DownloadProgressBar;
import com.example.dailymeiyu.view.MyJzvdStd;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backVideo;

  @NonNull
  public final LinearLayoutCompat centerText;

  @NonNull
  public final AppCompatTextView currentNum;

  @NonNull
  public final LinearLayoutCompat downError;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final MyJzvdStd jzVideo;

  @NonNull
  public final LinearLayoutCompat restDown;

  @NonNull
  public final DownloadProgressBar seekBar;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backVideo, @NonNull LinearLayoutCompat centerText,
      @NonNull AppCompatTextView currentNum, @NonNull LinearLayoutCompat downError,
      @NonNull ConstraintLayout downloadLayout, @NonNull MyJzvdStd jzVideo,
      @NonNull LinearLayoutCompat restDown, @NonNull DownloadProgressBar seekBar) {
    this.rootView = rootView;
    this.backVideo = backVideo;
    this.centerText = centerText;
    this.currentNum = currentNum;
    this.downError = downError;
    this.downloadLayout = downloadLayout;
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
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below rather than by the inflater; a true value with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // The lookup order decides which id gets reported when several are missing: back_video is
      // checked first, so it is named if absent.
      id = R.id.back_video;
      AppCompatImageView backVideo = ViewBindings.findChildViewById(rootView, id);
      if (backVideo == null) {
        break missingId;
      }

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

      id = R.id.jz_video;
      // The result is cast to MyJzvdStd on assignment, so a view of another class under this id
      // throws ClassCastException rather than being treated as missing.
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

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ActivityVideoBinding((ConstraintLayout) rootView, backVideo, centerText,
          currentNum, downError, downloadLayout, jzVideo, restDown, seekBar);
    }
    // id is the one that broke the block, converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
