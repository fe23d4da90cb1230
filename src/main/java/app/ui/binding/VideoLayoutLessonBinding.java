/*
 * Wraps one inflated lesson video layout and hands out typed references to its child views, so
 * callers reach controls through fields instead of repeated id lookups. A caller either inflates
 * the layout through one of the two inflate methods or passes an already inflated root to bind.
 * Both routes end in bind, which looks up every child by id, stops at the first absent one and
 * otherwise builds the binding through the private constructor. The fields are final, so a binding
 * keeps the same view objects for its whole life, and getRoot returns the root they were found
 * under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.NodeProgressBar;
import com.example.dailymeiyu.view.RoundCornerImageView;
import com.example.dailymeiyu.view.ShadowLayout;
import com.example.dailymeiyu.view.TimeProgressBar;

/**
 * Instances come only from bind, because the constructor is private. Each instance belongs to one
 * view tree and holds no state beyond the references found in it, so a binding made for one
 * inflated tree must not be reused for another.
 */
public final class VideoLayoutLessonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * root it receives to that class, so a root of another class can never produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null by construction: bind calls the constructor only after
   * every lookup has returned a view, so code using these fields need not null-check them.
   */
  @NonNull
  public final LinearLayoutCompat actionExplain;

  @NonNull
  public final AppCompatTextView actionItem;

  @NonNull
  public final AppCompatTextView actionItemExplain;

  @NonNull
  public final AppCompatTextView actionName;

  @NonNull
  public final AppCompatTextView actionNameExplain;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTime;

  /**
   * Declared with the app's own NodeProgressBar class. The lookup in bind assigns whatever view
   * carries this id to that type, so the layout must use this class or a subclass for the id, or
   * the assignment throws ClassCastException at runtime.
   */
  @NonNull
  public final NodeProgressBar bottomProgress;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final AppCompatTextView breakTime;

  @NonNull
  public final LinearLayoutCompat changeLayoutToast;

  @NonNull
  public final AppCompatTextView changeVideo;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final AppCompatImageView closeExplain;

  @NonNull
  public final TextView current;

  @NonNull
  public final AppCompatTextView currentTimeNext;

  @NonNull
  public final AppCompatTextView delayTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final RoundCornerImageView imageNext;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Same RelativeLayout class as the root, but this is a separate view found by its own id beneath
   * the root; getRoot never returns it.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final AppCompatImageView loadSync;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TimeProgressBar nextBar;

  @NonNull
  public final ShadowLayout nextRestToast;

  @NonNull
  public final TextView nextTime;

  @NonNull
  public final AppCompatTextView nextToast;

  @NonNull
  public final LinearLayoutCompat nextToastLayout;

  @NonNull
  public final AppCompatTextView nextVideoExplain;

  @NonNull
  public final ShadowLayout nextVideoToast;

  /**
   * Typed as plain View, so only View methods are available through this field without a further
   * cast, and any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View oneToast;

  @NonNull
  public final LinearLayoutCompat playTextTimeLayout;

  @NonNull
  public final AppCompatImageView playTextTimeText;

  /**
   * This class sets neither an adapter nor a layout manager on the list, so whatever shows items
   * in it has to be configured by the caller after binding.
   */
  @NonNull
  public final RecyclerView recycText;

  @NonNull
  public final AppCompatTextView restActiveItem;

  @NonNull
  public final AppCompatTextView restActiveName;

  @NonNull
  public final RoundCornerImageView restImg;

  @NonNull
  public final ConstraintLayout restLayout;

  @NonNull
  public final LinearLayoutCompat restTimeLayout;

  /**
   * Unlike most ids here, the id used to find this view is taken from Glide's R class rather than
   * the app's own R class; title below is found the same way.
   */
  @NonNull
  public final ImageView start;

  @NonNull
  public final AppCompatImageView startExplain;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final LinearLayoutCompat startPlayText;

  @NonNull
  public final ConstraintLayout startVideoText;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TimeProgressBar timeBar;

  @NonNull
  public final AppCompatTextView timeStar;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final AppCompatTextView topVideoExplain;

  @NonNull
  public final TextView total;

  @NonNull
  public final ConstraintLayout videoExplain;

  @NonNull
  public final LinearLayoutCompat videoExplainLeft;

  @NonNull
  public final AppCompatImageView videoNext;

  @NonNull
  public final AppCompatImageView videoTop;

  /**
   * The platform VideoView. The binding only references it and never starts, stops or releases
   * playback, so those calls and their lifecycle belong to the caller.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind, after all lookups succeeded. Adding or removing a view means changing
   * the field list, this parameter list, the assignments below and the constructor call in bind
   * together, keeping one order in all four.
   */
  private VideoLayoutLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat actionExplain, @NonNull AppCompatTextView actionItem,
      @NonNull AppCompatTextView actionItemExplain, @NonNull AppCompatTextView actionName,
      @NonNull AppCompatTextView actionNameExplain, @NonNull ImageView back,
      @NonNull ImageView backTime, @NonNull NodeProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull AppCompatTextView breakTime,
      @NonNull LinearLayoutCompat changeLayoutToast, @NonNull AppCompatTextView changeVideo,
      @NonNull TextView clarity, @NonNull AppCompatImageView closeExplain, @NonNull TextView current,
      @NonNull AppCompatTextView currentTimeNext, @NonNull AppCompatTextView delayTime,
      @NonNull ImageView fullscreen, @NonNull RoundCornerImageView imageNext,
      @NonNull ConstraintLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull AppCompatImageView loadSync, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout loadingLayout, @NonNull TimeProgressBar nextBar,
      @NonNull ShadowLayout nextRestToast, @NonNull TextView nextTime,
      @NonNull AppCompatTextView nextToast, @NonNull LinearLayoutCompat nextToastLayout,
      @NonNull AppCompatTextView nextVideoExplain, @NonNull ShadowLayout nextVideoToast,
      @NonNull View oneToast, @NonNull LinearLayoutCompat playTextTimeLayout,
      @NonNull AppCompatImageView playTextTimeText, @NonNull RecyclerView recycText,
      @NonNull AppCompatTextView restActiveItem, @NonNull AppCompatTextView restActiveName,
      @NonNull RoundCornerImageView restImg, @NonNull ConstraintLayout restLayout,
      @NonNull LinearLayoutCompat restTimeLayout, @NonNull ImageView start,
      @NonNull AppCompatImageView startExplain, @NonNull ConstraintLayout startLayout,
      @NonNull LinearLayoutCompat startPlayText, @NonNull ConstraintLayout startVideoText,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb,
      @NonNull TimeProgressBar timeBar, @NonNull AppCompatTextView timeStar,
      @NonNull AppCompatTextView timeText, @NonNull TextView title, @NonNull TextView titleTime,
      @NonNull AppCompatTextView topVideoExplain, @NonNull TextView total,
      @NonNull ConstraintLayout videoExplain, @NonNull LinearLayoutCompat videoExplainLeft,
      @NonNull AppCompatImageView videoNext, @NonNull AppCompatImageView videoTop,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    // Assignments mirror the parameter order. Many neighbouring parameters share a type, such as
    // the AppCompatTextView ones, so swapping two of them would still compile yet point a field at
    // the wrong view.
    this.actionExplain = actionExplain;
    this.actionItem = actionItem;
    this.actionItemExplain = actionItemExplain;
    this.actionName = actionName;
    this.actionNameExplain = actionNameExplain;
    this.back = back;
    this.backTime = backTime;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.breakTime = breakTime;
    this.changeLayoutToast = changeLayoutToast;
    this.changeVideo = changeVideo;
    this.clarity = clarity;
    this.closeExplain = closeExplain;
    this.current = current;
    this.currentTimeNext = currentTimeNext;
    this.delayTime = delayTime;
    this.fullscreen = fullscreen;
    this.imageNext = imageNext;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loadSync = loadSync;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.nextBar = nextBar;
    this.nextRestToast = nextRestToast;
    this.nextTime = nextTime;
    this.nextToast = nextToast;
    this.nextToastLayout = nextToastLayout;
    this.nextVideoExplain = nextVideoExplain;
    this.nextVideoToast = nextVideoToast;
    this.oneToast = oneToast;
    this.playTextTimeLayout = playTextTimeLayout;
    this.playTextTimeText = playTextTimeText;
    this.recycText = recycText;
    this.restActiveItem = restActiveItem;
    this.restActiveName = restActiveName;
    this.restImg = restImg;
    this.restLayout = restLayout;
    this.restTimeLayout = restTimeLayout;
    this.start = start;
    this.startExplain = startExplain;
    this.startLayout = startLayout;
    this.startPlayText = startPlayText;
    this.startVideoText = startVideoText;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.timeBar = timeBar;
    this.timeStar = timeStar;
    this.timeText = timeText;
    this.title = title;
    this.titleTime = titleTime;
    this.topVideoExplain = topVideoExplain;
    this.total = total;
    this.videoExplain = videoExplain;
    this.videoExplainLeft = videoExplainLeft;
    this.videoNext = videoNext;
    this.videoTop = videoTop;
    this.videoView = videoView;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get the
   * concrete root class without casting. This root is the view a caller adds to the screen; every
   * other field points inside its tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout parameters from the
   * XML have no container to be generated for; the caller decides where and how to add the
   * returned root.
   */
  @NonNull
  public static VideoLayoutLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static VideoLayoutLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even with a parent. The parent still supplies layout
    // parameters for the root, and LayoutInflater returns the inflated root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.video_layout_lesson, parent, false);
    if (attachToParent) {
      // addView without explicit parameters keeps the layout parameters that inflation generated
      // from this same parent, so attaching here matches what attaching during inflation would
      // have produced.
      parent.addView(root);
    }
    // Both inflate routes funnel into bind, so a layout lacking any required view fails here with
    // the same exception as a direct bind call, and when attachToParent is true the root has
    // already been added to the parent by then.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. It searches below this root by id, returns a
   * complete binding when every view is found and otherwise throws, so it never returns null or a
   * partly filled binding.
   */
  @NonNull
  public static VideoLayoutLessonBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is declared outside the labeled block so it still holds the last id tried when a break
    // leaves the block. That value drives the error message built after the block.
    missingId: {
      // Each step sets id before its lookup, in the same order as the fields, so the error names
      // the first missing view in that order. Example: if action_explain is found but action_item
      // is absent, the break happens with id equal to R.id.action_item and the message names that
      // resource, even if later views are also missing.
      id = R.id.action_explain;
      // findChildViewById returns null when no view with this id exists under the root. Its result
      // is cast to the declared variable type, so a view of the wrong class throws
      // ClassCastException here instead of reaching the null check.
      LinearLayoutCompat actionExplain = ViewBindings.findChildViewById(rootView, id);
      if (actionExplain == null) {
        // break missingId skips every later lookup and the constructor call, jumping straight to
        // the error handling after the labeled block with id still set to this step's value.
        break missingId;
      }

      id = R.id.action_item;
      AppCompatTextView actionItem = ViewBindings.findChildViewById(rootView, id);
      if (actionItem == null) {
        break missingId;
      }

      id = R.id.action_item_explain;
      AppCompatTextView actionItemExplain = ViewBindings.findChildViewById(rootView, id);
      if (actionItemExplain == null) {
        break missingId;
      }

      id = R.id.action_name;
      AppCompatTextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.action_name_explain;
      AppCompatTextView actionNameExplain = ViewBindings.findChildViewById(rootView, id);
      if (actionNameExplain == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_time;
      ImageView backTime = ViewBindings.findChildViewById(rootView, id);
      if (backTime == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      NodeProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.break_time;
      AppCompatTextView breakTime = ViewBindings.findChildViewById(rootView, id);
      if (breakTime == null) {
        break missingId;
      }

      id = R.id.change_layout_toast;
      LinearLayoutCompat changeLayoutToast = ViewBindings.findChildViewById(rootView, id);
      if (changeLayoutToast == null) {
        break missingId;
      }

      id = R.id.change_video;
      AppCompatTextView changeVideo = ViewBindings.findChildViewById(rootView, id);
      if (changeVideo == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.close_explain;
      AppCompatImageView closeExplain = ViewBindings.findChildViewById(rootView, id);
      if (closeExplain == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.current_time_next;
      AppCompatTextView currentTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeNext == null) {
        break missingId;
      }

      id = R.id.delay_time;
      AppCompatTextView delayTime = ViewBindings.findChildViewById(rootView, id);
      if (delayTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.image_next;
      RoundCornerImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.load_sync;
      AppCompatImageView loadSync = ViewBindings.findChildViewById(rootView, id);
      if (loadSync == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.next_bar;
      // nextBar and timeBar further down share the TimeProgressBar class but are looked up under
      // different ids, so each field gets its own view.
      TimeProgressBar nextBar = ViewBindings.findChildViewById(rootView, id);
      if (nextBar == null) {
        break missingId;
      }

      id = R.id.next_rest_toast;
      ShadowLayout nextRestToast = ViewBindings.findChildViewById(rootView, id);
      if (nextRestToast == null) {
        break missingId;
      }

      id = R.id.next_time;
      TextView nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
        break missingId;
      }

      id = R.id.next_toast;
      AppCompatTextView nextToast = ViewBindings.findChildViewById(rootView, id);
      if (nextToast == null) {
        break missingId;
      }

      id = R.id.next_toast_layout;
      LinearLayoutCompat nextToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextToastLayout == null) {
        break missingId;
      }

      id = R.id.next_video_explain;
      AppCompatTextView nextVideoExplain = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoExplain == null) {
        break missingId;
      }

      id = R.id.next_video_toast;
      ShadowLayout nextVideoToast = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoToast == null) {
        break missingId;
      }

      id = R.id.one_toast;
      // The lookup for a plain View accepts any view class, so only absence of this id can make
      // bind fail at this step.
      View oneToast = ViewBindings.findChildViewById(rootView, id);
      if (oneToast == null) {
        break missingId;
      }

      id = R.id.play_text_time_layout;
      LinearLayoutCompat playTextTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (playTextTimeLayout == null) {
        break missingId;
      }

      id = R.id.play_text_time_text;
      AppCompatImageView playTextTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playTextTimeText == null) {
        break missingId;
      }

      id = R.id.recyc_text;
      RecyclerView recycText = ViewBindings.findChildViewById(rootView, id);
      if (recycText == null) {
        break missingId;
      }

      id = R.id.rest_active_item;
      AppCompatTextView restActiveItem = ViewBindings.findChildViewById(rootView, id);
      if (restActiveItem == null) {
        break missingId;
      }

      id = R.id.rest_active_name;
      AppCompatTextView restActiveName = ViewBindings.findChildViewById(rootView, id);
      if (restActiveName == null) {
        break missingId;
      }

      id = R.id.rest_img;
      RoundCornerImageView restImg = ViewBindings.findChildViewById(rootView, id);
      if (restImg == null) {
        break missingId;
      }

      id = R.id.rest_layout;
      ConstraintLayout restLayout = ViewBindings.findChildViewById(rootView, id);
      if (restLayout == null) {
        break missingId;
      }

      id = R.id.rest_time_layout;
      LinearLayoutCompat restTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (restTimeLayout == null) {
        break missingId;
      }

      // The id constant here comes from Glide's R class. The layout has to give this view an id
      // with the same value, otherwise the lookup returns null and bind fails, naming whatever
      // resource that value resolves to.
      id = com.bumptech.glide.R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_explain;
      AppCompatImageView startExplain = ViewBindings.findChildViewById(rootView, id);
      if (startExplain == null) {
        break missingId;
      }

      id = R.id.start_layout;
      ConstraintLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_play_text;
      LinearLayoutCompat startPlayText = ViewBindings.findChildViewById(rootView, id);
      if (startPlayText == null) {
        break missingId;
      }

      id = R.id.start_video_text;
      ConstraintLayout startVideoText = ViewBindings.findChildViewById(rootView, id);
      if (startVideoText == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.time_bar;
      TimeProgressBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.time_star;
      AppCompatTextView timeStar = ViewBindings.findChildViewById(rootView, id);
      if (timeStar == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Resolved through Glide's R class like start above. If this lookup fails, the error message
      // reports the resource name that the numeric id maps to, not a name from this layout file.
      id = com.bumptech.glide.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_time;
      TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.top_video_explain;
      AppCompatTextView topVideoExplain = ViewBindings.findChildViewById(rootView, id);
      if (topVideoExplain == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.video_explain;
      ConstraintLayout videoExplain = ViewBindings.findChildViewById(rootView, id);
      if (videoExplain == null) {
        break missingId;
      }

      id = R.id.video_explain_left;
      LinearLayoutCompat videoExplainLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoExplainLeft == null) {
        break missingId;
      }

      id = R.id.video_next;
      AppCompatImageView videoNext = ViewBindings.findChildViewById(rootView, id);
      if (videoNext == null) {
        break missingId;
      }

      id = R.id.video_top;
      AppCompatImageView videoTop = ViewBindings.findChildViewById(rootView, id);
      if (videoTop == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The last lookup in the chain; falling through its check means every required view was
      // found and the constructor can be called.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another
      // class throws ClassCastException rather than the missing-view exception. The arguments
      // follow the constructor's parameter order exactly.
      return new VideoLayoutLessonBinding((RelativeLayout) rootView, actionExplain, actionItem,
          actionItemExplain, actionName, actionNameExplain, back, backTime, bottomProgress,
          bottomSeekProgress, breakTime, changeLayoutToast, changeVideo, clarity, closeExplain,
          current, currentTimeNext, delayTime, fullscreen, imageNext, layoutBottom, layoutTop,
          loadSync, loading, loadingLayout, nextBar, nextRestToast, nextTime, nextToast,
          nextToastLayout, nextVideoExplain, nextVideoToast, oneToast, playTextTimeLayout,
          playTextTimeText, recycText, restActiveItem, restActiveName, restImg, restLayout,
          restTimeLayout, start, startExplain, startLayout, startPlayText, startVideoText,
          surfaceContainer, thumb, timeBar, timeStar, timeText, title, titleTime, topVideoExplain,
          total, videoExplain, videoExplainLeft, videoNext, videoTop, videoView);
    }
    // Reached only through a break from the labeled block. getResourceName turns the numeric id
    // back into its full package:type/name form, so a missing action_item is reported by its
    // resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced, so callers that
    // want to catch a layout lacking a required view have to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
