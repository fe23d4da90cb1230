/*
 * Builds the about-us screen's view tree and hands back typed references to its four named
 * children. inflate creates the tree and passes it to bind, which looks each child up by id and
 * builds the holder only once all four are found; if one is absent it throws with that view's
 * resource name instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appCode;

  @NonNull
  public final AppCompatTextView appCodeText;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout head;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appCode,
      @NonNull AppCompatTextView appCodeText, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout head) {
    this.rootView = rootView;
    this.appCode = appCode;
    this.appCodeText = appCodeText;
    this.back = back;
    this.head = head;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand only when asked, and asking with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.app_code;
      TextView appCode = ViewBindings.findChildViewById(rootView, id);
      if (appCode == null) {
        break missingId;
      }

      id = R.id.app_code_text;
      AppCompatTextView appCodeText = ViewBindings.findChildViewById(rootView, id);
      if (appCodeText == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout, else a ClassCastException is
      // thrown.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, appCode, appCodeText, back,
          head);
    }
    // id still holds the lookup that failed, for example R.id.back when the first two were found,
    // and getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
