/*
 * Binds the base_picker_layout: a header with a title and two text buttons, a divider view, and a
 * container for picker content. inflate creates the tree detached, attaches it only on request,
 * and hands it to bind. bind looks up the six children in order and either returns the holder or
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dailymeiyu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout fyHeader;

  @NonNull
  public final LinearLayout lyPickerContainer;

  @NonNull
  public final View segmentLineView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the fields are only ever set from a bind in which every lookup succeeded.
   */
  private BasePickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull FrameLayout fyHeader, @NonNull LinearLayout lyPickerContainer,
      @NonNull View segmentLineView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.fyHeader = fyHeader;
    this.lyPickerContainer = lyPickerContainer;
    this.segmentLineView = segmentLineView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static BasePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the root View is returned; when a parent is given, it
    // still supplies layout params.
    View root = inflater.inflate(R.layout.base_picker_layout, parent, false);
    // Needs a non-null parent when true; a null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePickerLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. For example, if btn_ok is absent, the block
    // breaks with id equal to R.id.btn_ok and the later lookups never run.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fy_header;
      FrameLayout fyHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fyHeader == null) {
        break missingId;
      }

      id = R.id.ly_picker_container;
      LinearLayout lyPickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyPickerContainer == null) {
        break missingId;
      }

      id = R.id.segment_line_view;
      // No cast, so any view type under this id is accepted.
      View segmentLineView = ViewBindings.findChildViewById(rootView, id);
      if (segmentLineView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BasePickerLayoutBinding((LinearLayout) rootView, btnCancel, btnOk, fyHeader,
          lyPickerContainer, segmentLineView, tvTitle);
    }
    // Turns the id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
