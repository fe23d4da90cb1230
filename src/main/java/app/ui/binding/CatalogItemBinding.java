/*
 * Holds typed references to five child views of the item_catalog_two layout and its ShadowLayout
 * root. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and either returns a filled binding or throws, naming the first id
 * it could not find. Fields are final and set once, so callers can read them for the life of the
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.ShadowLayout;

public final class CatalogItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView personCountText;

  @NonNull
  public final AppCompatImageView stateVideoView;

  @NonNull
  public final AppCompatTextView timeView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView numView;

  private CatalogItemBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView personCountText, @NonNull AppCompatImageView stateVideoView,
      @NonNull AppCompatTextView timeView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView numView) {
    this.rootView = rootView;
    this.personCountText = personCountText;
    this.stateVideoView = stateVideoView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.numView = numView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only as a source of layout params, with attachment
    // forced off and done by addView below, so inflate returns the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_catalog_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view: if
    // person_count_text and state_video are found but time is not, the exception names the time
    // id.
    missingId: {
      id = R.id.person_count_text;
      AppCompatTextView personCountText = ViewBindings.findChildViewById(rootView, id);
      if (personCountText == null) {
        break missingId;
      }

      id = R.id.state_video;
      AppCompatImageView stateVideoView = ViewBindings.findChildViewById(rootView, id);
      if (stateVideoView == null) {
        break missingId;
      }

      // This constant comes from Glide's R class rather than the app's, so the lookup succeeds
      // only if the layout's view carries that same id value.
      id = com.bumptech.glide.R.id.time;
      AppCompatTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ShadowLayout; any other root type fails here with
      // a ClassCastException.
      return new CatalogItemBinding((ShadowLayout) rootView, personCountText, stateVideoView,
          timeView, titleView, numView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
