/*
 * Binds the activity_feedback layout to ten typed child views and its ConstraintLayout root; the
 * children include two RecyclerViews, an edit text and a RoundCornerImageView. inflate builds the
 * view tree and hands it to bind, which checks each child by id in a fixed order. The first
 * missing id stops the checks and becomes the exception message; otherwise every field is set once
 * and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final LinearLayoutCompat feedbackTypeLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final LinearLayoutCompat loadImageLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final AppCompatTextView submitView;

  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backView,
      @NonNull AppCompatEditText contentEdit, @NonNull AppCompatTextView titleView,
      @NonNull RecyclerView feedbackList, @NonNull LinearLayoutCompat feedbackTypeLayout,
      @NonNull ConstraintLayout headLayout, @NonNull RoundCornerImageView imageView,
      @NonNull LinearLayoutCompat loadImageLayout, @NonNull RecyclerView imageList,
      @NonNull AppCompatTextView submitView) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentEdit = contentEdit;
    this.titleView = titleView;
    this.feedbackList = feedbackList;
    this.feedbackTypeLayout = feedbackTypeLayout;
    this.headLayout = headLayout;
    this.imageView = imageView;
    this.loadImageLayout = loadImageLayout;
    this.imageList = imageList;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off and done by addView below, so the inflater returns the layout root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view: if back and
    // et_content exist but feed_title does not, the message names feed_title.
    missingId: {
      id = R.id.back;
      AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.feed_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.feedback_rv;
      // The two RecyclerViews are found under separate ids, feedback_rv and recycler_image, and
      // are bound to separate fields.
      RecyclerView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.feedback_type;
      LinearLayoutCompat feedbackTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeLayout == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.img;
      // The generic lookup casts to RoundCornerImageView on return, so the img view must be that
      // class or a subclass, or a ClassCastException is thrown.
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.load_img;
      LinearLayoutCompat loadImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadImageLayout == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      AppCompatTextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new FeedbackBinding((ConstraintLayout) rootView, backView, contentEdit, titleView,
          feedbackList, feedbackTypeLayout, headLayout, imageView, loadImageLayout, imageList,
          submitView);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
