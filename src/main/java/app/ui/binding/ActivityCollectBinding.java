/*
 * Wraps the views of the activity_collect layout in one typed object: inflate builds the layout
 * and hands its root to bind, which looks up six child views by ID and stores them in final fields
 * next to the root. Callers then reach the back image, the header, the tab strip, the two
 * CollectTabView tabs and the ViewPager2 through these fields, and show getRoot(). A missing child
 * stops binding with a NullPointerException naming that ID. Because the constructor is private and
 * bind checks every lookup, a created instance always holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.CollectTabView;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final LinearLayoutCompat tab;

  @NonNull
  public final CollectTabView tabExplain;

  @NonNull
  public final CollectTabView tabFollow;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout head,
      @NonNull LinearLayoutCompat tab, @NonNull CollectTabView tabExplain,
      @NonNull CollectTabView tabFollow, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.back = back;
    this.head = head;
    this.tab = tab;
    this.tabExplain = tabExplain;
    this.tabFollow = tabFollow;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params from a container;
   * the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from that
    // parent without adding it. Attaching happens on the next lines, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The return at the end of this block is the only way past it without a break, so the lines
    // after the block run only on a failed lookup and always end in an exception.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayoutCompat tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_explain;
      CollectTabView tabExplain = ViewBindings.findChildViewById(rootView, id);
      if (tabExplain == null) {
        break missingId;
      }

      id = R.id.tab_follow;
      CollectTabView tabFollow = ViewBindings.findChildViewById(rootView, id);
      if (tabFollow == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityCollectBinding((ConstraintLayout) rootView, back, head, tab, tabExplain,
          tabFollow, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
