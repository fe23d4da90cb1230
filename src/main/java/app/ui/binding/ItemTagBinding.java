package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.dailymeiyu.R;

import viewbinding.ViewBinding;

/**
 * The item_tag layout is a single TextView, so rootView and text are the same object.
 */
public final class ItemTagBinding implements ViewBinding {
  @annotation.NonNull
  private final TextView rootView;

  @annotation.NonNull
  public final TextView text;

  private ItemTagBinding(@annotation.NonNull TextView rootView, @annotation.NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @annotation.NonNull
  public TextView getRoot() {
    return rootView;
  }

  @annotation.NonNull
  public static ItemTagBinding inflate(@annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotation.NonNull
  public static ItemTagBinding inflate(@annotation.NonNull LayoutInflater inflater,
      @annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @annotation.NonNull
  public static ItemTagBinding bind(@annotation.NonNull View rootView) {
    // This check is explicit because there is no child lookup to fail first. A null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new ItemTagBinding((TextView) rootView, text);
  }
}
