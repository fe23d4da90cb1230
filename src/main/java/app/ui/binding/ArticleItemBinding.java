/*
 * Gives typed access to one image and two text views in the item_article layout, whose root is a
 * LinearLayoutCompat. inflate creates the view tree and passes its root to bind. bind can also be
 * called directly on a view that has already been inflated. An instance exists only if all three
 * ids were found, so the fields are never null.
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
import com.example.dailymeiyu.view.RoundCornerImageView;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final RoundCornerImageView imgArticle;

  @NonNull
  public final AppCompatTextView textArticle;

  @NonNull
  public final AppCompatTextView textArticleTwoLine;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ArticleItemBinding(@NonNull LinearLayoutCompat root,
      @NonNull RoundCornerImageView imgArticle, @NonNull AppCompatTextView textArticle,
      @NonNull AppCompatTextView textArticleTwoLine) {
    this.root = root;
    this.imgArticle = imgArticle;
    this.textArticle = textArticle;
    this.textArticleTwoLine = textArticleTwoLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the item root rather than the parent. The parent,
    // if given, still supplies layout parameters. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_article;
      // The result is assigned to a RoundCornerImageView, so a view of another class under this id
      // fails with ClassCastException.
      RoundCornerImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.text_article;
      AppCompatTextView textArticle = ViewBindings.findChildViewById(rootView, id);
      if (textArticle == null) {
        break missingId;
      }

      id = R.id.text_article_two_line;
      AppCompatTextView textArticleTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (textArticleTwoLine == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ArticleItemBinding((LinearLayoutCompat) rootView, imgArticle, textArticle,
          textArticleTwoLine);
    }
    // id holds the first id that was not found. getResourceName names it in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
