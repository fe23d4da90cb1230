/*
 * Binds the views of the activity_answer layout to typed, non-null fields, so calling code can
 * reach them without repeated id lookups. Both inflate overloads load the layout and pass its root
 * to bind. bind looks up fourteen descendant views by id in a fixed order and then builds one
 * immutable holder. If any of them is absent, it throws instead of returning a partly filled
 * object. getRoot hands back the inflated top-level ConstraintLayout, so bind must receive a view
 * of that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.AnswerLineView;

/**
 * Holds view references only and keeps no inflater or parent; all fields are final, so each new
 * inflation of the layout needs a new binding.
 */
public final class ActivityAnswerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout bgText;

  @NonNull
  public final AppCompatImageView catImage;

  @NonNull
  public final ConstraintLayout headLayout;

  /**
   * Typed as the app's own AnswerLineView, so the line_top id in the layout must belong to that
   * class or a subclass for the lookup to succeed.
   */
  @NonNull
  public final AnswerLineView lineTop;

  @NonNull
  public final LinearLayoutCompat nextButton;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatTextView nextUp;

  @NonNull
  public final TextView skip;

  @NonNull
  public final AppCompatTextView toastContent;

  @NonNull
  public final AppCompatTextView toastTitle;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final LinearLayoutCompat topToastText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling here.
   */
  private ActivityAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ConstraintLayout bgText,
      @NonNull AppCompatImageView catImage, @NonNull ConstraintLayout headLayout,
      @NonNull AnswerLineView lineTop, @NonNull LinearLayoutCompat nextButton,
      @NonNull AppCompatImageView nextIcon, @NonNull AppCompatTextView nextUp,
      @NonNull TextView skip, @NonNull AppCompatTextView toastContent,
      @NonNull AppCompatTextView toastTitle, @NonNull ImageView topBg,
      @NonNull LinearLayoutCompat topToastText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgText = bgText;
    this.catImage = catImage;
    this.headLayout = headLayout;
    this.lineTop = lineTop;
    this.nextButton = nextButton;
    this.nextIcon = nextIcon;
    this.nextUp = nextUp;
    this.skip = skip;
    this.toastContent = toastContent;
    this.toastTitle = toastTitle;
    this.topBg = topBg;
    this.topToastText = topToastText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller is left to
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately, because inflating
    // with attach true would return the parent rather than the layout's root, and bind needs the
    // root to search beneath.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      // The parent's layout params were already applied during inflation above; adding the view
      // here only places it in the hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first absent id in this sequence is the one reported; if both cat and skip were missing,
    // the message would name cat, since it is checked third and skip ninth.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the generic result is cast at assignment, so a view of a different class throws
      // ClassCastException rather than reaching the null check.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg_text;
      ConstraintLayout bgText = ViewBindings.findChildViewById(rootView, id);
      if (bgText == null) {
        break missingId;
      }

      id = R.id.cat;
      AppCompatImageView catImage = ViewBindings.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.line_top;
      AnswerLineView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayoutCompat nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_icon;
      AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.next_up;
      AppCompatTextView nextUp = ViewBindings.findChildViewById(rootView, id);
      if (nextUp == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toast_content;
      AppCompatTextView toastContent = ViewBindings.findChildViewById(rootView, id);
      if (toastContent == null) {
        break missingId;
      }

      id = R.id.toast_title;
      AppCompatTextView toastTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_toast_text;
      LinearLayoutCompat topToastText = ViewBindings.findChildViewById(rootView, id);
      if (topToastText == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root of another type fails
      // here with ClassCastException, not with the missing-view error.
      return new ActivityAnswerBinding((ConstraintLayout) rootView, backButton, bgText, catImage,
          headLayout, lineTop, nextButton, nextIcon, nextUp, skip, toastContent, toastTitle, topBg,
          topToastText, viewPager);
    }
    // Reached only through a break, so id still holds the failing lookup; getResourceName turns
    // that int into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
