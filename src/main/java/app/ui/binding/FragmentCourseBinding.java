/*
 * Binds the fragment_course layout's six required views beneath a ConstraintLayout root into a
 * final, typed holder. The inflate overloads load the layout and pass the root to bind. bind looks
 * up icon1, icon2, title, title1, title2 and view_page in order and throws on the first one
 * missing. Unlike the other lookups, the title lookup takes its id from Glide's R class.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.dailymeiyu.R;

/**
 * getRoot returns the same view that bind was given, so the fragment's root view and this holder
 * refer to one hierarchy.
 */
public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCourseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull ConstraintLayout title,
      @NonNull AppCompatTextView title1, @NonNull AppCompatTextView title2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout root, not the parent, is returned for bind to
    // search; the parent is joined afterwards only when requested.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With icon2 and view_page both absent, the error names icon2, since it is the second lookup
    // and view_page the sixth.
    missingId: {
      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // This id constant comes from com.bumptech.glide.R rather than the app's R, so the lookup
      // matches whatever view carries that resource id.
      id = com.bumptech.glide.R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only once all six views are found, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new FragmentCourseBinding((ConstraintLayout) rootView, icon1, icon2, title, title1,
          title2, viewPager);
    }
    // Only a break reaches this point, leaving id at the failing lookup, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
