/*
 * Gives typed access to the four text views of the dialog_agreement_launch layout, so callers
 * avoid repeated id lookups. Either inflate overload ends in bind, and bind can also be called on
 * a view inflated elsewhere. bind looks up each id under the root and builds the object only once
 * all four are found, so every field is set once and is never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class AgreementLaunchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView agreeWith;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView disagree;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it actually
   * found.
   */
  private AgreementLaunchDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView agreeWith, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView disagree, @NonNull AppCompatTextView title) {
    this.root = root;
    this.agreeWith = agreeWith;
    this.content = content;
    this.disagree = disagree;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AgreementLaunchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementLaunchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs. Passing the parent still lets it supply layout parameters. A true
    // flag needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_agreement_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementLaunchDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agree_with;
      AppCompatTextView agreeWith = ViewBindings.findChildViewById(rootView, id);
      if (agreeWith == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disagree;
      AppCompatTextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AgreementLaunchDialogBinding((ConstraintLayout) rootView, agreeWith, content,
          disagree, title);
    }
    // Only reached through a break, so id still holds the lookup that failed. getResourceName
    // turns that id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
