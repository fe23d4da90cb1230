/*
 * Gives typed access to the views of a custom playback top bar: a check box, a controls container,
 * text labels, two icons and a time bar. A caller gets an instance from inflate or bind. inflate
 * builds the layout and passes its root to bind. bind finds each required child by id, stopping at
 * the first one that is missing. It then passes the found views, all non-null, to the private
 * constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chuangyuan.ycj.videolibrary.widget.ExoDefaultTimeBar;

import com.example.dailymeiyu.R;

public final class PlaybackTopViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which is why bind casts the root it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView mediaSpeed;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ExoDefaultTimeBar timeBar;

  private PlaybackTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull LinearLayout controlsLayout, @NonNull TextView durationText,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull TextView mediaSpeed,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ExoDefaultTimeBar timeBar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.controlsLayout = controlsLayout;
    this.durationText = durationText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.mediaSpeed = mediaSpeed;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.timeBar = timeBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach request needs a non-null parent; the view is inflated unattached first so that the
   * root itself, not the parent, is passed to bind.
   */
  @NonNull
  public static PlaybackTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_exo_playback_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a different order from the fields and constructor parameters, so the first
   * failure reported reflects this lookup order. For example, when both the controls container and
   * the check box are missing, the message names the controls container's id.
   */
  @NonNull
  public static PlaybackTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Some ids here are integer literals while mediaSpeed uses an R constant; either way, id
      // keeps the current value so that the failure message after the block can name it.
      id = 2131362166;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = 2131362172;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131362174;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.exoMediaSpeed;
      TextView mediaSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mediaSpeed == null) {
        break missingId;
      }

      id = 2131362180;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362181;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362189;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131362194;
      // The found view is cast to the time bar class, so a view of another type with this id
      // throws a ClassCastException rather than being treated as missing.
      ExoDefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = 2131362208;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with checkBox first, not the
      // lookup order; the RelativeLayout cast fails for a root of any other type.
      return new PlaybackTopViewBinding((RelativeLayout) rootView, checkBox, controlsLayout,
          durationText, iconOne, iconTwo, mediaSpeed, primaryText, secondaryText, timeBar);
    }
    // Reached only through a break, with id holding the first id that was not found; the message
    // gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
