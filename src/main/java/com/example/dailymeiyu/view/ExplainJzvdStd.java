/*
 * Extends the JzvdStd player. init adds a 32 dp share icon to the top bar and exposes it as
 * shareButton. Completion and error are forwarded to previewListener. Three playback callbacks run
 * with the global SAVE_PROGRESS flag temporarily narrowed by this player's saveProgress switch.
 */
package com.example.dailymeiyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.example.dailymeiyu.R;

/**
 * The intro player of an explain course: JzvdStd with a share button in its top bar, a listener
 * told when the preview ends, a pause hook and a per-player switch for saved progress.
 */
public class ExplainJzvdStd extends JzvdStd {

    public interface PreviewListener {
        /** Playback failed, so the preview is closed. */
        void onPreviewClosed();

        void onPreviewComplete();
    }

    /**
     * Set in init; callers attach their own click handler to it.
     */
    public View shareButton;
    public PreviewListener previewListener;
    private boolean saveProgress = true;

    public ExplainJzvdStd(Context context) {
        super(context);
    }

    public ExplainJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ImageView share = new ImageView(context);
        share.setImageResource(R.drawable.share_right);
        int size = JZUtils.dip2px(context, 32);
        topContainer.addView(share, new LinearLayout.LayoutParams(size, size));
        shareButton = share;
    }

    /** Pauses playback, e.g. before the share dialog opens. */
    public void pausePreview() {
        // Only a playing player is paused, so calling this while preparing, paused or stopped does
        // nothing.
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    /** false: this player neither resumes from nor stores a saved position, whatever Jzvd.SAVE_PROGRESS says. */
    public void setIsSaveProgress(boolean save) {
        saveProgress = save;
    }

    // Jzvd reads the global SAVE_PROGRESS (through JZUtils) only inside these three calls.
    private void withSaveProgress(Runnable call) {
        boolean global = SAVE_PROGRESS;
        // The global flag can only be turned off here, never on: if the global value is false, it
        // stays false.
        SAVE_PROGRESS = global && saveProgress;
        call.run();
        // Restored straight after the call, so other players and later calls see the global value
        // unchanged.
        SAVE_PROGRESS = global;
    }

    @Override
    public void onStatePlaying() {
        withSaveProgress(super::onStatePlaying);
    }

    @Override
    public void onCompletion() {
        withSaveProgress(super::onCompletion);
    }

    @Override
    public void reset() {
        withSaveProgress(super::reset);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The listener is optional; with none set, completion only runs the JzvdStd behaviour.
        if (previewListener != null) {
            previewListener.onPreviewComplete();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (previewListener != null) {
            previewListener.onPreviewClosed();
        }
    }
}
