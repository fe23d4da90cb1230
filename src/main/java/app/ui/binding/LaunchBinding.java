/*
 * Binds the activity_launch layout to its ConstraintLayout root and a single image view. inflate
 * builds the tree and passes it to bind, which looks up top_img and throws, naming it, if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class LaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView topImageView;

  private LaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView topImageView) {
    this.rootView = rootView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is forced off and done by addView below, so the inflater returns the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // With a single lookup, a break can only leave id at R.id.top_img, so the message always names
    // that view.
    missingId: {
      id = R.id.top_img;
      AppCompatImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new LaunchBinding((ConstraintLayout) rootView, topImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
