/*
 * Binds the explanation item layout, R.layout.item_explain_text, to its title and content text
 * views under a LinearLayoutCompat root. inflate builds the tree and hands it to bind, which finds
 * both children by id or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class ItemExplainTextBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayoutCompat, so the layout's top element must be of that
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView contentExplain;

  @NonNull
  public final AppCompatTextView titleExplain;

  /**
   * Private, so bind is the only way to obtain an instance, and only once both views exist.
   */
  private ItemExplainTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView contentExplain, @NonNull AppCompatTextView titleExplain) {
    this.rootView = rootView;
    this.contentExplain = contentExplain;
    this.titleExplain = titleExplain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplainTextBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the view that failed.
    int id;
    missingId: {
      // contentExplain is checked before titleExplain, so if both are missing the exception names
      // content_explain.
      id = R.id.content_explain;
      AppCompatTextView contentExplain = ViewBindings.findChildViewById(rootView, id);
      if (contentExplain == null) {
        break missingId;
      }

      id = R.id.title_explain;
      AppCompatTextView titleExplain = ViewBindings.findChildViewById(rootView, id);
      if (titleExplain == null) {
        break missingId;
      }

      // Both children were found, so the constructor receives no nulls.
      return new ItemExplainTextBinding((LinearLayoutCompat) rootView, contentExplain, titleExplain);
    }
    // Converts the missing id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
