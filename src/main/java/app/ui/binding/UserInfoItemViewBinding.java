/*
 * Binds a row layout rooted in a ConstraintLayout to a left text view, a right icon and a right
 * text view. inflate creates the row from the user_info_item_view resource, optionally attaches
 * it, and calls bind. bind looks the three children up in order and throws a NullPointerException
 * naming the first id not found, so a returned binding has all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class UserInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView leftText;

  /**
   * Declared as a plain ImageView. Any ImageView subclass under this id therefore binds.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatTextView rightText;

  private UserInfoItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftText, @NonNull ImageView rightIcon,
      @NonNull AppCompatTextView rightText) {
    this.rootLayout = rootView;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the row root is returned. parent still determines the row's
    // LayoutParams.
    View root = inflater.inflate(R.layout.user_info_item_view, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw. Finishing the block returns the binding instead.
    missingId: {
      id = R.id.left_text;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // Unlike the other two ids, this one is read from the Glide library's R class. The lookup
      // compares only the integer value.
      id = com.bumptech.glide.R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout.
      return new UserInfoItemViewBinding((ConstraintLayout) rootView, leftText, rightIcon,
          rightText);
    }
    // For example, with right_text absent, id still holds R.id.right_text when the break runs, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
