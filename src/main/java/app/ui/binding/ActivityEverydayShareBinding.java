/*
 * Binds the views of the activity_everyday_share layout to typed final fields, so callers reach
 * each child without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up twenty-one child ids in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it, so any binding it returns has every
 * field set. getRoot returns the ConstraintLayout that was bound, which is the view a caller
 * attaches or shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

public final class ActivityEverydayShareBinding implements ViewBinding {
    /**
     * The view handed to bind, kept private and exposed only through getRoot; bind casts it to
     * ConstraintLayout only after every child lookup has succeeded, so a root of another type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final View bg;

    /**
     * Bound from the content_tv id, not from an id matching the field name, so search the layout
     * for content_tv when renaming either side.
     */
    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView day;

    @NonNull
    public final LinearLayoutCompat dayNumLayout;

    @NonNull
    public final AppCompatImageView erweima;

    @NonNull
    public final ConstraintLayout head;

    /**
     * Bound from the image id in com.bumptech.glide.R rather than the app's own R class, and typed
     * as RoundCornerImageView, so the view carrying that id must be that class or a subclass or
     * the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final AppCompatImageView mark;

    @NonNull
    public final AppCompatTextView markText;

    @NonNull
    public final LinearLayoutCompat saveImg;

    @NonNull
    public final AppCompatTextView shapeBg;

    @NonNull
    public final LinearLayoutCompat shareLayout;

    @NonNull
    public final AppCompatTextView shareTitle;

    @NonNull
    public final LinearLayoutCompat shareWx;

    @NonNull
    public final LinearLayoutCompat shareWxCircle;

    @NonNull
    public final AppCompatTextView timeEnd;

    @NonNull
    public final AppCompatImageView userHead;

    @NonNull
    public final ConstraintLayout userInfoLayout;

    @NonNull
    public final AppCompatTextView userName;

    @NonNull
    public final ConstraintLayout viewImg;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter;
     * all fields are final, so a binding keeps pointing at the same views for as long as it lives.
     */
    private ActivityEverydayShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull View bg,
            @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView day,
            @NonNull LinearLayoutCompat dayNumLayout, @NonNull AppCompatImageView erweima,
            @NonNull ConstraintLayout head, @NonNull RoundCornerImageView image,
            @NonNull AppCompatImageView mark, @NonNull AppCompatTextView markText,
            @NonNull LinearLayoutCompat saveImg, @NonNull AppCompatTextView shapeBg,
            @NonNull LinearLayoutCompat shareLayout, @NonNull AppCompatTextView shareTitle,
            @NonNull LinearLayoutCompat shareWx, @NonNull LinearLayoutCompat shareWxCircle,
            @NonNull AppCompatTextView timeEnd, @NonNull AppCompatImageView userHead,
            @NonNull ConstraintLayout userInfoLayout, @NonNull AppCompatTextView userName,
            @NonNull ConstraintLayout viewImg) {
        this.rootView = rootView;
        this.back = back;
        this.bg = bg;
        this.contentText = contentText;
        this.day = day;
        this.dayNumLayout = dayNumLayout;
        this.erweima = erweima;
        this.head = head;
        this.image = image;
        this.mark = mark;
        this.markText = markText;
        this.saveImg = saveImg;
        this.shapeBg = shapeBg;
        this.shareLayout = shareLayout;
        this.shareTitle = shareTitle;
        this.shareWx = shareWx;
        this.shareWxCircle = shareWxCircle;
        this.timeEnd = timeEnd;
        this.userHead = userHead;
        this.userInfoLayout = userInfoLayout;
        this.userName = userName;
        this.viewImg = viewImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEverydayShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container, and nothing is
        // attached; the caller must attach getRoot itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEverydayShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes be resolved against it, while false
        // makes the inflater return the layout root instead of parent, which is what bind needs;
        // attaching then happens by hand below.
        View root = inflater.inflate(R.layout.activity_everyday_share, parent, false);
        if (attachToParent) {
            // When attachToParent is true a null parent makes this call throw a
            // NullPointerException, so parent is only optional when attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEverydayShareBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the throw,
        // while id keeps the last id tried; for example, if back and bg are found but content_tv
        // is absent, id still holds R.id.content_tv when the break runs, and that is the name
        // reported.
        missingId: {
            id = R.id.back;
            // findChildViewById searches the descendants of rootView but not rootView itself, so
            // an id set only on the root never satisfies these lookups.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.content_tv;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.day;
            AppCompatTextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.day_num_layout;
            LinearLayoutCompat dayNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (dayNumLayout == null) {
                break missingId;
            }

            id = R.id.erweima;
            AppCompatImageView erweima = ViewBindings.findChildViewById(rootView, id);
            if (erweima == null) {
                break missingId;
            }

            id = R.id.head;
            ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            // This id is read from com.bumptech.glide.R, unlike the others, which come from the
            // app's R class.
            id = com.bumptech.glide.R.id.image;
            RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mark;
            AppCompatImageView mark = ViewBindings.findChildViewById(rootView, id);
            if (mark == null) {
                break missingId;
            }

            id = R.id.mark_text;
            AppCompatTextView markText = ViewBindings.findChildViewById(rootView, id);
            if (markText == null) {
                break missingId;
            }

            id = R.id.save_img;
            LinearLayoutCompat saveImg = ViewBindings.findChildViewById(rootView, id);
            if (saveImg == null) {
                break missingId;
            }

            id = R.id.shape_bg;
            AppCompatTextView shapeBg = ViewBindings.findChildViewById(rootView, id);
            if (shapeBg == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_title;
            AppCompatTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.share_wx;
            LinearLayoutCompat shareWx = ViewBindings.findChildViewById(rootView, id);
            if (shareWx == null) {
                break missingId;
            }

            id = R.id.share_wx_circle;
            LinearLayoutCompat shareWxCircle = ViewBindings.findChildViewById(rootView, id);
            if (shareWxCircle == null) {
                break missingId;
            }

            id = R.id.time_end;
            AppCompatTextView timeEnd = ViewBindings.findChildViewById(rootView, id);
            if (timeEnd == null) {
                break missingId;
            }

            id = R.id.user_head;
            AppCompatImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_info_layout;
            ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.user_name;
            AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.view_img;
            ConstraintLayout viewImg = ViewBindings.findChildViewById(rootView, id);
            if (viewImg == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups found a view; the order of the checks above
            // only decides which id is reported when several are missing at once.
            return new ActivityEverydayShareBinding((ConstraintLayout) rootView, back, bg,
                    contentText, day, dayNumLayout, erweima, head, image, mark, markText, saveImg,
                    shapeBg, shareLayout, shareTitle, shareWx, shareWxCircle, timeEnd, userHead,
                    userInfoLayout, userName, viewImg);
        }
        // getResourceName gives the package:type/entry form, so the message ends with something
        // like a package name followed by id/content_tv; it throws Resources.NotFoundException
        // instead if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
