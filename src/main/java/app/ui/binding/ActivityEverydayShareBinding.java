package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import a4.c_2;
import a4.d_2;
import h.e0_2;
import h.g0;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

/**
 * Holds the child views of R.layout.activity_everyday_share. Instances come only from bind, which
 * builds one only when all 21 child lookups return non-null, so none of the public fields is null.
 */
public final class ActivityEverydayShareBinding implements c_2 {
    @e0_2
    private final ConstraintLayout rootView;

    @e0_2
    public final AppCompatImageView back;

    @e0_2
    public final View bg;

    @e0_2
    public final AppCompatTextView contentText;

    @e0_2
    public final AppCompatTextView day;

    @e0_2
    public final LinearLayoutCompat dayNumLayout;

    @e0_2
    public final AppCompatImageView erweima;

    @e0_2
    public final ConstraintLayout head;

    @e0_2
    public final RoundCornerImageView image;

    @e0_2
    public final AppCompatImageView mark;

    @e0_2
    public final AppCompatTextView markText;

    @e0_2
    public final LinearLayoutCompat saveImg;

    @e0_2
    public final AppCompatTextView shapeBg;

    @e0_2
    public final LinearLayoutCompat shareLayout;

    @e0_2
    public final AppCompatTextView shareTitle;

    @e0_2
    public final LinearLayoutCompat shareWx;

    @e0_2
    public final LinearLayoutCompat shareWxCircle;

    @e0_2
    public final AppCompatTextView timeEnd;

    @e0_2
    public final AppCompatImageView userHead;

    @e0_2
    public final ConstraintLayout userInfoLayout;

    @e0_2
    public final AppCompatTextView userName;

    @e0_2
    public final ConstraintLayout viewImg;

    /**
     * Private, so bind is the only way in. Arguments are positional and many share a type (seven
     * AppCompatTextView, five LinearLayoutCompat), so a swapped pair compiles and binds views to
     * the wrong fields.
     */
    private ActivityEverydayShareBinding(@e0_2 ConstraintLayout rootView,
            @e0_2 AppCompatImageView back, @e0_2 View bg,
            @e0_2 AppCompatTextView contentText, @e0_2 AppCompatTextView day,
            @e0_2 LinearLayoutCompat dayNumLayout, @e0_2 AppCompatImageView erweima,
            @e0_2 ConstraintLayout head, @e0_2 RoundCornerImageView image,
            @e0_2 AppCompatImageView mark, @e0_2 AppCompatTextView markText,
            @e0_2 LinearLayoutCompat saveImg, @e0_2 AppCompatTextView shapeBg,
            @e0_2 LinearLayoutCompat shareLayout, @e0_2 AppCompatTextView shareTitle,
            @e0_2 LinearLayoutCompat shareWx, @e0_2 LinearLayoutCompat shareWxCircle,
            @e0_2 AppCompatTextView timeEnd, @e0_2 AppCompatImageView userHead,
            @e0_2 ConstraintLayout userInfoLayout, @e0_2 AppCompatTextView userName,
            @e0_2 ConstraintLayout viewImg) {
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

    /**
     * Returns the inflated top-level view, not any parent it was added to.
     */
    @Override
    @e0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is neither attached nor given a container's layout params; the caller adds
     * getRoot() itself.
     */
    @e0_2
    public static ActivityEverydayShareBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException.
     */
    @e0_2
    public static ActivityEverydayShareBinding inflate(@e0_2 LayoutInflater inflater,
            @g0 ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated view rather than the
        // parent. The parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_everyday_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout inflated from activity_everyday_share. The cast follows
     * all lookups, so a wrong root type fails with ClassCastException, not a missing-view error.
     */
    @e0_2
    public static ActivityEverydayShareBinding bind(@e0_2 View rootView) {
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // A null result breaks to the throw below with id still set to the one just tried, so only
        // the first missing view, in field order, is reported.
        missingId: {
            id = R.id.back;
            AppCompatImageView back = d_2.a(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bg;
            View bg = d_2.a(rootView, id);
            if (bg == null) {
                break missingId;
            }

            // The field is named contentText while the layout id is content_tv. A search under one
            // name will not find the other.
            id = R.id.content_tv;
            AppCompatTextView contentText = d_2.a(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.day;
            AppCompatTextView day = d_2.a(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.day_num_layout;
            LinearLayoutCompat dayNumLayout = d_2.a(rootView, id);
            if (dayNumLayout == null) {
                break missingId;
            }

            id = R.id.erweima;
            AppCompatImageView erweima = d_2.a(rootView, id);
            if (erweima == null) {
                break missingId;
            }

            id = R.id.head;
            ConstraintLayout head = d_2.a(rootView, id);
            if (head == null) {
                break missingId;
            }

            // This id comes from Glide's R class. The lookup finds the view only if that constant
            // equals the id the layout gives this view.
            id = com.bumptech.glide.R.id.image;
            RoundCornerImageView image = d_2.a(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mark;
            AppCompatImageView mark = d_2.a(rootView, id);
            if (mark == null) {
                break missingId;
            }

            id = R.id.mark_text;
            AppCompatTextView markText = d_2.a(rootView, id);
            if (markText == null) {
                break missingId;
            }

            id = R.id.save_img;
            LinearLayoutCompat saveImg = d_2.a(rootView, id);
            if (saveImg == null) {
                break missingId;
            }

            id = R.id.shape_bg;
            AppCompatTextView shapeBg = d_2.a(rootView, id);
            if (shapeBg == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayoutCompat shareLayout = d_2.a(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_title;
            AppCompatTextView shareTitle = d_2.a(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.share_wx;
            LinearLayoutCompat shareWx = d_2.a(rootView, id);
            if (shareWx == null) {
                break missingId;
            }

            id = R.id.share_wx_circle;
            LinearLayoutCompat shareWxCircle = d_2.a(rootView, id);
            if (shareWxCircle == null) {
                break missingId;
            }

            id = R.id.time_end;
            AppCompatTextView timeEnd = d_2.a(rootView, id);
            if (timeEnd == null) {
                break missingId;
            }

            id = R.id.user_head;
            AppCompatImageView userHead = d_2.a(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_info_layout;
            ConstraintLayout userInfoLayout = d_2.a(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            id = R.id.user_name;
            AppCompatTextView userName = d_2.a(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.view_img;
            ConstraintLayout viewImg = d_2.a(rootView, id);
            if (viewImg == null) {
                break missingId;
            }

            return new ActivityEverydayShareBinding((ConstraintLayout) rootView, back, bg,
                    contentText, day, dayNumLayout, erweima, head, image, mark, markText, saveImg,
                    shapeBg, shareLayout, shareTitle, shareWx, shareWxCircle, timeEnd, userHead,
                    userInfoLayout, userName, viewImg);
        }
        // Reached only through a break. The message carries the package:type/name form of the
        // first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
