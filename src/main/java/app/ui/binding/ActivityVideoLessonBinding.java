/*
 * Maps the activity_video_lesson layout's ten required child views onto typed, final fields
 * beneath a ConstraintLayout root. The inflate overloads load the layout, optionally add it to a
 * parent, and delegate to bind. bind looks up each id in order and stops at the first absent one,
 * reporting it by resource name. The holder is built only when all ten are found. Two fields use
 * custom view classes, and the lookups for those ids fail if the layout declares a different type.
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
import com.example.dailymeiyu.view.MLessonJzvdStd;

/**
 * Only bind constructs this holder, so every public field points at a view found under the same
 * root.
 */
public final class ActivityVideoLessonBinding implements ViewBinding {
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
  public final AppCompatTextView downText;

  @NonNull
  public final ConstraintLayout downloadLayout;

  /**
   * The field name differs from its id: it is filled from jz_video and typed as the app's
   * MLessonJzvdStd player view.
   */
  @NonNull
  public final MLessonJzvdStd videoPlayer;

  @NonNull
  public final LinearLayoutCompat restDown;

  /**
   * Despite its name this is a DownloadProgressBar, not an android.widget.SeekBar, so callers get
   * that class's API.
   */
  @NonNull
  public final DownloadProgressBar seekBar;

  @NonNull
  public final ConstraintLayout startLesson;

  private ActivityVideoLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backVideo, @NonNull LinearLayoutCompat centerText,
      @NonNull AppCompatTextView currentNum, @NonNull LinearLayoutCompat downError,
      @NonNull AppCompatTextView downText, @NonNull ConstraintLayout downloadLayout,
      @NonNull MLessonJzvdStd videoPlayer, @NonNull LinearLayoutCompat restDown,
      @NonNull DownloadProgressBar seekBar, @NonNull ConstraintLayout startLesson) {
    this.rootView = rootView;
    this.backVideo = backVideo;
    this.centerText = centerText;
    this.currentNum = currentNum;
    this.downError = downError;
    this.downText = downText;
    this.downloadLayout = downloadLayout;
    this.videoPlayer = videoPlayer;
    this.restDown = restDown;
    this.seekBar = seekBar;
    this.startLesson = startLesson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the layout's own root comes back and can be searched
    // by bind before being added to the parent.
    View root = inflater.inflate(R.layout.activity_video_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The sequence fixes which id is reported: if down_text and seek_bar are both absent,
    // down_text is named because it is looked up fifth and seek_bar ninth.
    missingId: {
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

      id = R.id.down_text;
      AppCompatTextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.download_layout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // The generic lookup result is cast to MLessonJzvdStd on assignment, so a jz_video view of
      // another class throws ClassCastException instead of breaking out.
      MLessonJzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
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

      id = R.id.start_lesson;
      ConstraintLayout startLesson = ViewBindings.findChildViewById(rootView, id);
      if (startLesson == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups pass, so a wrong root type
      // surfaces here and not as a missing view.
      return new ActivityVideoLessonBinding((ConstraintLayout) rootView, backVideo, centerText,
          currentNum, downError, downText, downloadLayout, videoPlayer, restDown, seekBar,
          startLesson);
    }
    // id keeps the value of the lookup that failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
