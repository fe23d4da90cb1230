/*
 * Binds the item_train_lesson layout, which has a ConstraintLayout root, a RoundCornerImageView
 * and a text view. inflate creates the tree detached and optionally adds it to a parent. bind
 * finds both children or throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTrainLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView imagePic;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private, so only bind creates instances, after checking both children.
   */
  private ItemTrainLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView imagePic, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.imagePic = imagePic;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the root View is what bind receives.
    View root = inflater.inflate(R.layout.item_train_lesson, parent, false);
    // Passing true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainLessonBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // image_pic is searched first; if it is absent, the error names it and text is never searched.
    missingId: {
      id = R.id.image_pic;
      RoundCornerImageView imagePic = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePic == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root of another type.
      return new ItemTrainLessonBinding((ConstraintLayout) rootView, imagePic, text);
    }
    // Converts the last id set to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
