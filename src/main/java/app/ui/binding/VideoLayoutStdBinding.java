/*
 * Binds the views of the video_layout_std layout, whose root is a RelativeLayout, to thirty-three
 * typed final fields. The two inflate methods inflate that layout and pass the result to bind, and
 * bind can also be called on a root inflated elsewhere. bind fetches each child by id in a fixed
 * order; the first id that cannot be found is turned into its resource name and thrown as a
 * NullPointerException, so a binding is never built with a missing view. Callers then read the
 * public fields and use getRoot to get at the bound RelativeLayout.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.NodeProgressBar;
import com.example.dailymeiyu.view.TimeProgressBar;

public final class VideoLayoutStdBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot; bind casts it to RelativeLayout only after
     * every child was found, so a root of another type gets past all the lookups and then fails
     * with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView autoPlay;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTime;

    /**
     * Declared as NodeProgressBar, so the view with the bottom_progress id must be that class or a
     * subclass or bind throws a ClassCastException when assigning it.
     */
    @NonNull
    public final NodeProgressBar bottomProgress;

    /**
     * Held as the framework SeekBar type, so any SeekBar subclass in the layout binds here, but
     * only SeekBar members are reachable without a cast.
     */
    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView clarity;

    @NonNull
    public final AppCompatImageView closeList;

    @NonNull
    public final ConstraintLayout courseListLayout;

    @NonNull
    public final LinearLayoutCompat courseTitleLayout;

    @NonNull
    public final TextView current;

    @NonNull
    public final AppCompatTextView currentTimeNext;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ConstraintLayout layoutBottom;

    /**
     * A RelativeLayout like the root, yet a separate child found by the layout_top id; it is not
     * the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final ImageView list;

    @NonNull
    public final AppCompatImageView listBack;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatImageView restImg;

    @NonNull
    public final ConstraintLayout restLayout;

    @NonNull
    public final LinearLayoutCompat restTimeLayout;

    /**
     * Bound from the start id in com.bumptech.glide.R rather than the app's R class, so the layout
     * must use that id for this view.
     */
    @NonNull
    public final ImageView start;

    @NonNull
    public final ConstraintLayout startLayout;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final ImageView thumb;

    /**
     * Declared as TimeProgressBar, so the time_bar view must be that class or a subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final TimeProgressBar timeBar;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * Bound from the title id in com.bumptech.glide.R, like start, not from the app's R class.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleTime;

    @NonNull
    public final TextView total;

    @NonNull
    public final AppCompatImageView videoNext;

    @NonNull
    public final AppCompatImageView videoTop;

    @NonNull
    public final View viewMask;

    /**
     * Private, so only bind creates instances, and it supplies a non-null view for every
     * parameter; the argument order here must match the call at the end of bind, since many
     * parameters share a type and a swap would compile.
     */
    private VideoLayoutStdBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView autoPlay, @NonNull ImageView back,
            @NonNull ImageView backTime, @NonNull NodeProgressBar bottomProgress,
            @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity,
            @NonNull AppCompatImageView closeList, @NonNull ConstraintLayout courseListLayout,
            @NonNull LinearLayoutCompat courseTitleLayout, @NonNull TextView current,
            @NonNull AppCompatTextView currentTimeNext, @NonNull ImageView fullscreen,
            @NonNull ConstraintLayout layoutBottom, @NonNull RelativeLayout layoutTop,
            @NonNull ImageView list, @NonNull AppCompatImageView listBack,
            @NonNull ProgressBar loading, @NonNull RecyclerView recycler,
            @NonNull AppCompatImageView restImg, @NonNull ConstraintLayout restLayout,
            @NonNull LinearLayoutCompat restTimeLayout, @NonNull ImageView start,
            @NonNull ConstraintLayout startLayout, @NonNull FrameLayout surfaceContainer,
            @NonNull ImageView thumb, @NonNull TimeProgressBar timeBar,
            @NonNull AppCompatTextView timeText, @NonNull TextView title,
            @NonNull TextView titleTime, @NonNull TextView total,
            @NonNull AppCompatImageView videoNext, @NonNull AppCompatImageView videoTop,
            @NonNull View viewMask) {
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoLayoutStdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params and stays unattached, so the caller must
        // add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLayoutStdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes resolve against it, while false keeps
        // the inflater from attaching and makes it return the layout root itself, which bind
        // needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.video_layout_std, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws a
            // NullPointerException, so callers passing true must also pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoLayoutStdBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and landing on the
        // throw, with id still holding the id that was just tried; for example, if auto_play
        // through clarity are found but close_list is absent, the break runs with id equal to
        // R.id.close_list and that is the name reported.
        missingId: {
            id = R.id.auto_play;
            // findChildViewById searches the descendants of rootView but not rootView itself, so
            // an id set only on the root would count as missing.
            AppCompatImageView autoPlay = ViewBindings.findChildViewById(rootView, id);
            if (autoPlay == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_time;
            ImageView backTime = ViewBindings.findChildViewById(rootView, id);
            if (backTime == null) {
                break missingId;
            }

            id = R.id.bottom_progress;
            // The result is assigned as NodeProgressBar without a check, so a view of a different
            // class under this id throws a ClassCastException here rather than reaching the
            // missing-id throw.
            NodeProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.bottom_seek_progress;
            SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = R.id.clarity;
            TextView clarity = ViewBindings.findChildViewById(rootView, id);
            if (clarity == null) {
                break missingId;
            }

            id = R.id.close_list;
            AppCompatImageView closeList = ViewBindings.findChildViewById(rootView, id);
            if (closeList == null) {
                break missingId;
            }

            id = R.id.course_list_layout;
            ConstraintLayout courseListLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseListLayout == null) {
                break missingId;
            }

            id = R.id.course_title_layout;
            LinearLayoutCompat courseTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseTitleLayout == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.current_time_next;
            AppCompatTextView currentTimeNext = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeNext == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.list;
            ImageView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_back;
            AppCompatImageView listBack = ViewBindings.findChildViewById(rootView, id);
            if (listBack == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rest_img;
            AppCompatImageView restImg = ViewBindings.findChildViewById(rootView, id);
            if (restImg == null) {
                break missingId;
            }

            id = R.id.rest_layout;
            ConstraintLayout restLayout = ViewBindings.findChildViewById(rootView, id);
            if (restLayout == null) {
                break missingId;
            }

            id = R.id.rest_time_layout;
            LinearLayoutCompat restTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (restTimeLayout == null) {
                break missingId;
            }

            // Read from com.bumptech.glide.R, like title further down, while every other id comes
            // from the app's own R class.
            id = com.bumptech.glide.R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_layout;
            ConstraintLayout startLayout = ViewBindings.findChildViewById(rootView, id);
            if (startLayout == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.time_bar;
            // As with bottomProgress, a view of the wrong class under time_bar fails here with a
            // ClassCastException instead of being reported as missing.
            TimeProgressBar timeBar = ViewBindings.findChildViewById(rootView, id);
            if (timeBar == null) {
                break missingId;
            }

            id = R.id.time_text;
            AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // Read from com.bumptech.glide.R, so renaming it in the layout means changing this
            // reference as well.
            id = com.bumptech.glide.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_time;
            TextView titleTime = ViewBindings.findChildViewById(rootView, id);
            if (titleTime == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.video_next;
            AppCompatImageView videoNext = ViewBindings.findChildViewById(rootView, id);
            if (videoNext == null) {
                break missingId;
            }

            id = R.id.video_top;
            AppCompatImageView videoTop = ViewBindings.findChildViewById(rootView, id);
            if (videoTop == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // Reached only after all thirty-three lookups succeeded; the check order above only
            // decides which id is named when several are missing at once.
            return new VideoLayoutStdBinding((RelativeLayout) rootView, autoPlay, back, backTime,
                    bottomProgress, bottomSeekProgress, clarity, closeList, courseListLayout,
                    courseTitleLayout, current, currentTimeNext, fullscreen, layoutBottom,
                    layoutTop, list, listBack, loading, recycler, restImg, restLayout,
                    restTimeLayout, start, startLayout, surfaceContainer, thumb, timeBar, timeText,
                    title, titleTime, total, videoNext, videoTop, viewMask);
        }
        // getResourceName gives the package:type/entry form, so the message ends with the package
        // name, id/ and the entry, such as close_list; it throws Resources.NotFoundException
        // instead if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
