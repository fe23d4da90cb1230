package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import a4.c_2;
import a4.d_2;
import h.e0_2;
import h.g0;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.NodeProgressBar;
import com.example.dailymeiyu.view.TimeProgressBar;

/**
 * Holds the child views of R.layout.video_layout_std. Instances come only from bind, which builds
 * one only when all 33 child lookups return non-null, so no public field is ever null.
 */
public final class VideoLayoutStdBinding implements c_2 {
    /**
     * Kept private; callers reach the root through getRoot.
     */
    @e0_2
    private final RelativeLayout rootView;

    @e0_2
    public final AppCompatImageView autoPlay;

    @e0_2
    public final ImageView back;

    @e0_2
    public final ImageView backTime;

    @e0_2
    public final NodeProgressBar bottomProgress;

    @e0_2
    public final SeekBar bottomSeekProgress;

    @e0_2
    public final TextView clarity;

    @e0_2
    public final AppCompatImageView closeList;

    @e0_2
    public final ConstraintLayout courseListLayout;

    @e0_2
    public final LinearLayoutCompat courseTitleLayout;

    @e0_2
    public final TextView current;

    @e0_2
    public final AppCompatTextView currentTimeNext;

    @e0_2
    public final ImageView fullscreen;

    @e0_2
    public final ConstraintLayout layoutBottom;

    @e0_2
    public final RelativeLayout layoutTop;

    @e0_2
    public final ImageView list;

    @e0_2
    public final AppCompatImageView listBack;

    @e0_2
    public final ProgressBar loading;

    @e0_2
    public final RecyclerView recycler;

    @e0_2
    public final AppCompatImageView restImg;

    @e0_2
    public final ConstraintLayout restLayout;

    @e0_2
    public final LinearLayoutCompat restTimeLayout;

    @e0_2
    public final ImageView start;

    @e0_2
    public final ConstraintLayout startLayout;

    @e0_2
    public final FrameLayout surfaceContainer;

    @e0_2
    public final ImageView thumb;

    @e0_2
    public final TimeProgressBar timeBar;

    @e0_2
    public final AppCompatTextView timeText;

    @e0_2
    public final TextView title;

    @e0_2
    public final TextView titleTime;

    @e0_2
    public final TextView total;

    @e0_2
    public final AppCompatImageView videoNext;

    @e0_2
    public final AppCompatImageView videoTop;

    @e0_2
    public final View viewMask;

    /**
     * Private, so bind is the only way to create an instance. Arguments are positional and many
     * share a type (back, backTime, fullscreen, list, start and thumb are all ImageView), so a
     * reordering here or at the call in bind still compiles but puts views in the wrong fields.
     */
    private VideoLayoutStdBinding(@e0_2 RelativeLayout rootView,
            @e0_2 AppCompatImageView autoPlay, @e0_2 ImageView back,
            @e0_2 ImageView backTime, @e0_2 NodeProgressBar bottomProgress,
            @e0_2 SeekBar bottomSeekProgress, @e0_2 TextView clarity,
            @e0_2 AppCompatImageView closeList, @e0_2 ConstraintLayout courseListLayout,
            @e0_2 LinearLayoutCompat courseTitleLayout, @e0_2 TextView current,
            @e0_2 AppCompatTextView currentTimeNext, @e0_2 ImageView fullscreen,
            @e0_2 ConstraintLayout layoutBottom, @e0_2 RelativeLayout layoutTop,
            @e0_2 ImageView list, @e0_2 AppCompatImageView listBack,
            @e0_2 ProgressBar loading, @e0_2 RecyclerView recycler,
            @e0_2 AppCompatImageView restImg, @e0_2 ConstraintLayout restLayout,
            @e0_2 LinearLayoutCompat restTimeLayout, @e0_2 ImageView start,
            @e0_2 ConstraintLayout startLayout, @e0_2 FrameLayout surfaceContainer,
            @e0_2 ImageView thumb, @e0_2 TimeProgressBar timeBar,
            @e0_2 AppCompatTextView timeText, @e0_2 TextView title,
            @e0_2 TextView titleTime, @e0_2 TextView total,
            @e0_2 AppCompatImageView videoNext, @e0_2 AppCompatImageView videoTop,
            @e0_2 View viewMask) {
        this.rootView = rootView;
        this.autoPlay = autoPlay;
        this.back = back;
        this.backTime = backTime;
        this.bottomProgress = bottomProgress;
        this.bottomSeekProgress = bottomSeekProgress;
        this.clarity = clarity;
        this.closeList = closeList;
        this.courseListLayout = courseListLayout;
        this.courseTitleLayout = courseTitleLayout;
        this.current = current;
        this.currentTimeNext = currentTimeNext;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.list = list;
        this.listBack = listBack;
        this.loading = loading;
        this.recycler = recycler;
        this.restImg = restImg;
        this.restLayout = restLayout;
        this.restTimeLayout = restTimeLayout;
        this.start = start;
        this.startLayout = startLayout;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.timeBar = timeBar;
        this.timeText = timeText;
        this.title = title;
        this.titleTime = titleTime;
        this.total = total;
        this.videoNext = videoNext;
        this.videoTop = videoTop;
        this.viewMask = viewMask;
    }

    /**
     * Returns the inflated top-level view itself, not any parent it was added to.
     */
    @Override
    @e0_2
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a container and is not attached; the
     * caller has to add getRoot() where it belongs.
     */
    @e0_2
    public static VideoLayoutStdBinding inflate(@e0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws NullPointerException.
     */
    @e0_2
    public static VideoLayoutStdBinding inflate(@e0_2 LayoutInflater inflater,
            @g0 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false because with true LayoutInflater returns the parent instead of
        // the inflated view, and bind needs the inflated view.
        View root = inflater.inflate(R.layout.video_layout_std, parent, false);
        if (attachToParent) {
            // Attaching separately keeps root as the value handed to bind, whether or not it was
            // attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout inflated from video_layout_std. The cast runs only after
     * every child lookup succeeds, so a root of the wrong type fails with ClassCastException
     * rather than a missing-view error.
     */
    @e0_2
    public static VideoLayoutStdBinding bind(@e0_2 View rootView) {
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // A null result breaks out of this labelled block, skipping the return and landing on the
        // throw. id still holds the id that was just tried, so only the first missing view is
        // named. Because checks run in field order, that order decides which view is reported when
        // several are missing.
        missingId: {
            id = R.id.auto_play;
            AppCompatImageView autoPlay = d_2.a(rootView, id);
            if (autoPlay == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = d_2.a(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_time;
            ImageView backTime = d_2.a(rootView, id);
            if (backTime == null) {
                break missingId;
            }

            id = R.id.bottom_progress;
            NodeProgressBar bottomProgress = d_2.a(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = d_2.a(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = d_2.a(rootView, id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.close_list;
            AppCompatImageView closeList = d_2.a(rootView, id);
            if (closeList == null) {
                break missingId;
            }

            id = R.id.course_list_layout;
            ConstraintLayout courseListLayout = d_2.a(rootView, id);
            if (courseListLayout == null) {
                break missingId;
            }

            id = R.id.course_title_layout;
            LinearLayoutCompat courseTitleLayout = d_2.a(rootView, id);
            if (courseTitleLayout == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = d_2.a(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.current_time_next;
            AppCompatTextView currentTimeNext = d_2.a(rootView, id);
            if (currentTimeNext == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = d_2.a(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = d_2.a(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = d_2.a(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.list;
            ImageView list = d_2.a(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_back;
            AppCompatImageView listBack = d_2.a(rootView, id);
            if (listBack == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = d_2.a(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = d_2.a(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rest_img;
            AppCompatImageView restImg = d_2.a(rootView, id);
            if (restImg == null) {
                break missingId;
            }

            id = R.id.rest_layout;
            ConstraintLayout restLayout = d_2.a(rootView, id);
            if (restLayout == null) {
                break missingId;
            }

            id = R.id.rest_time_layout;
            LinearLayoutCompat restTimeLayout = d_2.a(rootView, id);
            if (restTimeLayout == null) {
                break missingId;
            }

            // This id comes from Glide's R class, not the app's. The lookup finds the view only if
            // that constant equals the id the layout gives this view.
            id = com.bumptech.glide.R.id.start;
            ImageView start = d_2.a(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_layout;
            ConstraintLayout startLayout = d_2.a(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = d_2.a(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = d_2.a(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.time_bar;
            TimeProgressBar timeBar = d_2.a(rootView, id);
            if (timeBar == null) {
                break missingId;
            }

            id = R.id.time_text;
            AppCompatTextView timeText = d_2.a(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Also taken from Glide's R class, with the same condition as start above.
            id = com.bumptech.glide.R.id.title;
            TextView title = d_2.a(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_time;
            TextView titleTime = d_2.a(rootView, id);
            if (titleTime == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = d_2.a(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.video_next;
            AppCompatImageView videoNext = d_2.a(rootView, id);
            if (videoNext == null) {
                break missingId;
            }

            id = R.id.video_top;
            AppCompatImageView videoTop = d_2.a(rootView, id);
            if (videoTop == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = d_2.a(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // Reached only when all 33 lookups returned non-null.
            return new VideoLayoutStdBinding((RelativeLayout) rootView, autoPlay, back, backTime,
                    bottomProgress, bottomSeekProgress, clarity, closeList, courseListLayout,
                    courseTitleLayout, current, currentTimeNext, fullscreen, layoutBottom,
                    layoutTop, list, listBack, loading, recycler, restImg, restLayout,
                    restTimeLayout, start, startLayout, surfaceContainer, thumb, timeBar, timeText,
                    title, titleTime, total, videoNext, videoTop, viewMask);
        }
        // Reached only through a break. getResourceName gives the package:type/name form, so a
        // missing surface container is reported with a name ending in id/surface_container.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching only other exception types will not
        // intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
