/*
 * Gives typed access to the dialog_video_play_time layout: a close icon and three text views named
 * left, right and text under a ConstraintLayout. inflate creates the tree and passes its root to
 * bind. bind resolves the four children one after another and throws on the first gap. The
 * constructor then fixes them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class DialogVideoPlayTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Found under the left id taken from Glide's R class. The same holds for right and text, while
   * close comes from the app's R.
   */
  @NonNull
  public final AppCompatTextView left;

  @NonNull
  public final AppCompatTextView right;

  @NonNull
  public final AppCompatTextView text;

  private DialogVideoPlayTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView left,
      @NonNull AppCompatTextView right, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.close = close;
    this.left = left;
    this.right = right;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root and not parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_video_play_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.left;
      AppCompatTextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.right;
      AppCompatTextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root of any class other than
      // ConstraintLayout fails this cast.
      return new DialogVideoPlayTimeBinding((ConstraintLayout) rootView, close, left, right, text);
    }
    // id holds whichever lookup broke out of the block, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
