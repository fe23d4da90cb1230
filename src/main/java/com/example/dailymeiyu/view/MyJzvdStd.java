/*
 * A video player view built on the Jzvd base class that adds an episode playlist, a "rest" screen
 * that counts down to the next episode, a NodeProgressBar seek bar, gesture dialogs for
 * brightness, volume and seek, and a battery-level reading. Callers hand in parallel URL and title
 * lists through setVideoList2, and the episode JSON through episodeArray plus setVideoList. The
 * base class's onState* callbacks pick a visibility layout through the show* methods, which all go
 * through setViewVisibilities and most then call onPlayStateChanged. On auto-complete that method
 * starts timeBar, whose ticks reach onCountdownTick, which advances currentIndex and calls setUp
 * and startVideo. currentIndex, barState and autoPlayEnabled are shared across these paths, and
 * the hide timer, last battery time and battery level are static, so all instances share them.
 */
package com.example.dailymeiyu.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.VideoAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.example.dailymeiyu.R;
import com.example.dailymeiyu.util.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import state.AppState;

import org.json.JSONArray;

public class MyJzvdStd extends Jzvd {
    public NodeProgressBar bottomProgress;
    public ProgressBar loadingBar;
    public TextView titleText;
    public TextView titleTimeText;
    private AppCompatImageView autoPlayButton;
    public ImageView thumbView;
    private ConstraintLayout restLayout;
    private AppCompatTextView nextCountdownText;
    private AppCompatImageView restImage;
    private TimeProgressBar timeBar;
    private AppCompatImageView prevButton;
    private AppCompatImageView nextButton;
    public ImageView listButton;
    public ImageView backButton;
    public ImageView backTimeButton;
    private RecyclerView episodeList;
    private View maskView;
    /** Holds the start button; shown and hidden with the top bar. */
    private View startLayout;
    public ProgressBar volumeProgressBar;
    public Dialog brightnessDialog;
    public ProgressBar brightnessProgressBar;
    public TextView brightnessText;
    private AppCompatTextView timeText;
    private ConstraintLayout courseListLayout;
    /**
     * Last state reported by bottomProgress. 0 pauses the progress timer, 2 only updates the time
     * text, and 1 commits a seek. It starts at 1 so that bottomContainer and progress writes work
     * before any report arrives.
     */
    private int barState = 1;
    /**
     * Static, so the 30-second throttle in registerBatteryReceiver applies across all player
     * instances.
     */
    public static long lastBatteryReceiveTime;
    private StateListener statePlayingListener;
    /**
     * Percent charge written by batteryReceiver. It holds 70 until the first battery broadcast is
     * received.
     */
    public static int batteryLevel = 70;
    /**
     * Context used for toasts, the episode adapter, Glide and dp conversion. It is set both in the
     * constructors and in init.
     */
    private Context hostContext;
    public NavigationListener navigationListener;
    public Dialog seekDialog;
    public ProgressBar seekProgressBar;
    public TextView seekTimeText;
    public TextView seekDurationText;
    public ImageView seekIcon;
    public Dialog volumeDialog;
    public TextView volumeText;
    public ImageView volumeIcon;
    /**
     * Frame of the next episode shown as the cover on the rest screen.
     */
    private Bitmap coverBitmap;

    /**
     * Key under which AppState stores the auto-play flag for this course.
     */
    private String courseKey;
    public String videoName = "";

    /**
     * Layout whose ids init looks up. findViewById returns null for any id the layout lacks.
     */
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_std;
    }

    /**
     * Receives the player state at the end of onPlayStateChanged, after the start button has been
     * updated.
     */
    public interface StateListener {
        public void onStateChanged(int state);
    }

    /**
     * onBackPressed fires from both the back and back_time buttons. onEpisodeIndexChanged fires
     * with currentIndex on each auto-complete pass, before the nextSuspended and auto-play checks.
     * onLastEpisode fires only when auto-play reaches the final index.
     */
    public interface NavigationListener {
        public void onBackPressed();

        public void onLastEpisode();

        void onEpisodeIndexChanged(int index);
    }

    public MyJzvdStd(Context context) {
        super(context);
        hostContext = context;
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
    }

    /**
     * super.init runs first, so base views such as topContainer, bottomContainer and startButton
     * exist before the subclass binds its own ids and listeners.
     */
    @Override
    public void init(final Context context) {
        super.init(context);
        hostContext = context;
        maskView = findViewById(R.id.view_mask);
        startLayout = findViewById(R.id.start_layout);
        autoPlayButton = findViewById(R.id.auto_play);
        courseListLayout = findViewById(R.id.course_list_layout);
        listButton = findViewById(R.id.list);

        episodeList = findViewById(R.id.recycler);
        episodeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        prevButton = findViewById(R.id.video_top);
        nextButton = findViewById(R.id.video_next);
        bottomProgress = findViewById(R.id.bottom_progress);
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        backTimeButton = findViewById(R.id.back_time);
        titleTimeText = findViewById(R.id.title_time);
        thumbView = findViewById(R.id.thumb);
        loadingBar = findViewById(R.id.loading);
        restLayout = findViewById(R.id.rest_layout);
        nextCountdownText = findViewById(R.id.current_time_next);
        restImage = findViewById(R.id.rest_img);
        timeBar = findViewById(R.id.time_bar);
        timeText = findViewById(R.id.time_text);
        // The thumb and back buttons go through onClick via this. The remaining controls use the
        // lambdas below.
        thumbView.setOnClickListener(this);
        backButton.setOnClickListener(this);


        prevButton.setOnClickListener(view -> playPrevious(context, view));
        nextButton.setOnClickListener(view -> playNext(context, view));
        bottomProgress.setBarStateCallBack(state -> handleBarState(state));
        listButton.setOnClickListener(view -> openCourseList(view));
        findViewById(R.id.list_back).setOnClickListener(view -> backFromCourseList(view));
        findViewById(R.id.close_list).setOnClickListener(view -> closeCourseList(context, view));
        autoPlayButton.setOnClickListener(view -> toggleAutoPlay(view));

        backTimeButton.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * At index 0 this only shows a toast. Otherwise it moves currentIndex back by one and reloads:
     * for example, index 3 plays the URL and title at index 2, set up with screen value 1.
     */
    private void playPrevious(final Context context, View view) {
        if (currentIndex == 0) {
            Toast.makeText(context, "第一了", Toast.LENGTH_SHORT).show();
        } else {
            int i = currentIndex - 1;
            currentIndex = i;
            setUp(videoUrls.get(i), videoTitles.get(currentIndex), 1);
            startVideo();
        }
    }

    /**
     * Stops with a toast at index videoUrls.size() - 1. Otherwise it loads the next pair, so with
     * 5 episodes index 4 is the last that can be reached.
     */
    private void playNext(final Context context, View view) {
        if (currentIndex == videoUrls.size() - 1) {
            Toast.makeText(context, "最后了", Toast.LENGTH_SHORT).show();
        } else {
            int i = currentIndex + 1;
            currentIndex = i;
            setUp(videoUrls.get(i), videoTitles.get(currentIndex), 1);
            startVideo();
        }

    }

    /**
     * mediaInterface must already exist, because the duration is read before any branch.
     * bottomProgress reports a 0–100 value that is scaled to milliseconds: a value of 40 with a
     * 300000 ms total gives 120000, shown as 02:00.
     */
    private void handleBarState(int state) {
        long total = mediaInterface.getDuration();
        Log.e("BarState", "BarState: " + state);
        // barState is stored before branching. While it is 2, onProgress() does not write bottomProgress,
        // and hiding leaves bottomContainer alone.
        barState = state;
        if (state == 1) {
            // The cast truncates the float value before scaling, so 40.7 counts as 40.
            long toSeek = (int) bottomProgress.getValue() * total / 100L;
            currentTimeTextView.setText(JZUtils.stringForTime(toSeek));
            // Restarts the base progress timer that state 0 cancelled at the start of the drag.
            startProgressTimer();
            seekToManulPosition = (int) bottomProgress.getValue();
            Log.e("JZVD", "seekTo---->1-- " + mSeekTimePosition);
            Log.e("JZVD", "seekTo----> " + mediaInterface.getCurrentPosition());
            progressBar.setProgress((int) bottomProgress.getValue());
            long topos = (long) bottomProgress.getValue();
            mediaInterface.seekTo(topos * total / 100);
            bottomContainer.postDelayed(() -> noop(), 1000);
        } else if (state == 0) {
            // Stops the base timer so its updates do not fight the drag in progress.
            cancelProgressTimer();
        } else if (state == 2) {
            int value = (int) bottomProgress.getValue();
            long toSeek = value * total / 100L;
            currentTimeTextView.setText(JZUtils.stringForTime(toSeek));
        }
    }

    private static void noop() {
    }

    /**
     * Slides the list in over 500 ms. The two methods below move it 326 dp to the right, the same
     * offset onPlayStateChanged uses on auto-complete.
     */
    private void openCourseList(View view) {
        courseListLayout.animate().translationX(0).setDuration(500).start();
    }

    private void backFromCourseList(View view) {
        courseListLayout.animate().translationX(JZUtils.dip2px(getContext(), 326)).setDuration(500).start();
    }

    private void closeCourseList(final Context context, View view) {
        courseListLayout.animate().translationX(JZUtils.dip2px(context, 326)).setDuration(500).start();
    }

    /**
     * videoUrls must be non-empty, because the first URL is passed straight to bottomProgress. The
     * lists are kept as given rather than copied. The stored auto-play flag for courseKey is read
     * here and shown on the button.
     */
    public void setVideoList2(List<String> videoUrls, List<String> videoTitles, String courseKey) {
        this.videoUrls = videoUrls;
        this.videoTitles = videoTitles;
        bottomProgress.setVideoPath(videoUrls.get(0));

        this.courseKey = courseKey;
        autoPlayEnabled = AppState.INSTANCE.isAutoPlay(courseKey);
        autoPlayButton.setImageResource(autoPlayEnabled ? R.drawable.video_auto_play_on : R.drawable.video_auto_play_off);
    }

    /**
     * Flips the flag, updates the icon and saves it under the courseKey set by setVideoList2.
     * onPlayStateChanged and onCountdownTick read the flag.
     */
    private void toggleAutoPlay(View view) {
        autoPlayEnabled = !autoPlayEnabled;
        autoPlayButton.setImageResource(autoPlayEnabled ? R.drawable.video_auto_play_on : R.drawable.video_auto_play_off);
        AppState.INSTANCE.setAutoPlay(courseKey, autoPlayEnabled);
    }

    private void onBackClick(View view) {
        if (navigationListener != null) {
            navigationListener.onBackPressed();
        }
    }

    /**
     * While the rest screen is up, a list tap only cancels timeBar and leaves the episode
     * unchanged. Otherwise it jumps straight to the chosen position.
     */
    private void onEpisodeSelected(int position) {
        if (restLayout.getVisibility() == View.VISIBLE) {
            timeBar.cancel();
        } else {
            currentIndex = position;
            setUp(videoUrls.get(position), videoTitles.get(position), 1);
            startVideo();
        }
    }

    private void onMobileDataConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        startVideo();
        // Jzvd.WIFI_TIP_DIALOG_SHOWED is static, so after one confirmation every player skips the dialog in onClick.
        WIFI_TIP_DIALOG_SHOWED = true;
    }

    /**
     * Declining mobile-data playback calls the base clearFloatScreen instead of starting the
     * video.
     */
    private void onMobileDataCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
        clearFloatScreen();
    }

    /**
     * timeBar supplies milliseconds, shown as whole seconds: 4999 displays as 4. The switch
     * happens only when exactly 0 arrives while restLayout is still visible.
     */
    private void onCountdownTick(int millisUntilFinished) {
        nextCountdownText.setText(millisUntilFinished / 1000 + "S自动播放下一集");
        timeText.setText(String.valueOf(millisUntilFinished / 1000));

        if (millisUntilFinished == 0 && restLayout.getVisibility() == View.VISIBLE) {
            if (episodeAdapter != null) {
                // The adapter highlight moves to the next index before the auto-play and
                // last-episode checks.
                episodeAdapter.setSelectedIndex(currentIndex + 1);
            }
            // The rest screen is hidden even when auto-play is off, which leaves the finished
            // episode in place.
            restLayout.setVisibility(View.GONE);
            // autoPlayEnabled is read again here, so a change made during the countdown decides
            // whether the next episode starts.
            if (autoPlayEnabled) {
                if (currentIndex == videoUrls.size() - 1) {
                    Toast.makeText(hostContext, "最后了", Toast.LENGTH_SHORT).show();
                } else {
                    currentIndex++;
                    setUp(videoUrls.get(currentIndex), videoTitles.get(currentIndex), 1);
                    startVideo();
                }
            }
        }
    }

    /**
     * controls drives the top bar, startLayout and the start button. mask drives bottomContainer,
     * unless barState is 2. textarea drives the loading bar and poster drives the thumb.
     */
    public void setViewVisibilities(int controls, int mask, int controlsView, int textarea, int poster, int restMask, int more) {
        topContainer.setVisibility(controls);
        startLayout.setVisibility(controls);
        if (barState != 2) {
            bottomContainer.setVisibility(mask);
        }
        startButton.setVisibility(controls);

        loadingBar.setVisibility(textarea);
        thumbView.setVisibility(poster);
        // bottomProgress is forced visible under every layout that uses this method.
        bottomProgress.setVisibility(View.VISIBLE);

    }


    /**
     * The show methods act only when screen is 0 or 1; any other screen leaves the views unchanged.
     */
    public void showFullControls() {
        // Preparing layout: the loading bar and thumb are visible and all controls are hidden.
        if (screen == 0 || screen == 1) {
            setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            onPlayStateChanged();
        }
    }

    /**
     * Used for the normal state: the top bar, start button and thumb are shown and the loading bar
     * is hidden.
     */
    public void showPauseControls() {
        if (screen == 0 || screen == 1) {
            setViewVisibilities(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            onPlayStateChanged();
        }
    }

    /**
     * Hides everything except bottomProgress. It skips onPlayStateChanged, so neither the start
     * icon nor StateListener is updated.
     */
    public void showQuietControls() {
        if (screen == 0 || screen == 1) {
            setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        }
    }

    /**
     * Both screens get the same all-hidden layout, again without calling onPlayStateChanged.
     */
    public void showListControls() {
        if (screen == 0) {
            setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        } else if (screen == 1) {
            setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        }
    }

    /**
     * Shows the top bar, bottom bar and start button. It passes the same values as
     * showPausedControls.
     */
    public void showCompactControls() {
        if (screen == 0 || screen == 1) {
            setViewVisibilities(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            onPlayStateChanged();
        }
    }

    public void showPausedControls() {
        if (screen == 0 || screen == 1) {
            setViewVisibilities(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            onPlayStateChanged();
        }
    }

    /**
     * Shows the top bar and start button but hides bottomContainer. onStateAutoComplete shows
     * bottomContainer again afterwards.
     */
    public void showPlayingControls() {
        if (screen == 0 || screen == 1) {
            setViewVisibilities(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            onPlayStateChanged();
        }
    }

    /**
     * On screen 0 the top bar and start button stay hidden. On screen 1 they are shown. The
     * loading bar and thumb are hidden on both.
     */
    public void showNormalControls() {
        if (screen == 0) {
            setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
            onPlayStateChanged();
        } else if (screen == 1) {
            setViewVisibilities(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
            onPlayStateChanged();
        }
    }

    /**
     * Unlike showQuietControls, this leaves the loading bar and thumb as they are. It must run on
     * the UI thread, which is why hideControlsOnTimeout posts it.
     */
    private void hideControls() {
        if (barState != 2) {
            bottomContainer.setVisibility(View.INVISIBLE);
        }
        topContainer.setVisibility(View.INVISIBLE);
        startLayout.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.INVISIBLE);
        // When screen is 2, bottomProgress keeps its current visibility.
        if (screen != 2) {
            bottomProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the Timer's background thread and only hands off to hideControlsOnTimeout.
     */
    public class HideControlsTask extends TimerTask {
        @Override
        public void run() {
            MyJzvdStd.this.hideControlsOnTimeout();
        }
    }

    /**
     * Static, so startHideTimer or cancelHideTimer on any instance also cancels the timer another
     * player scheduled.
     */
    public static Timer hideTimer;
    public HideControlsTask hideTask;

    public void setStatePlaying(final StateListener listener) {
        statePlayingListener = listener;
    }

    /**
     * The window is not focusable, not touchable and not touch-modal, so touches keep reaching the
     * player while a gesture is shown. It is sized WRAP_CONTENT (-2) and centred.
     */
    public Dialog createDialog(View view) {
        Dialog dialog = new Dialog(getContext(), R.style.jz_style_dialog_progress);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        window.setLayout(-2, -2);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        return dialog;
    }

    public void hideControlsOnTimeout() {
        // The normal, error and auto-complete screens keep their controls and are never
        // auto-hidden.
        if (state == STATE_NORMAL || state == STATE_ERROR || state == STATE_AUTO_COMPLETE) {
            return;
        }
        post(() -> hideControls());
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so each call cancels the old one and
     * creates a fresh Timer and task. Controls hide 2.5 s after the last restart.
     */
    public void startHideTimer() {
        cancelHideTimer();
        hideTimer = new Timer();
        hideTask = new HideControlsTask();
        hideTimer.schedule(hideTask, 2500L);
    }

    public void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (hideTask != null) {
            hideTask.cancel();
        }
    }

    public void registerBatteryReceiver() {
        // Registers at most once per 30 s across instances. The receiver unregisters itself after
        // the first battery broadcast, which is sticky and so arrives right after registering.
        if ((System.currentTimeMillis() - lastBatteryReceiveTime) > 30 * 1000) {
            lastBatteryReceiveTime = System.currentTimeMillis();
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        cancelHideTimer();
    }

    /**
     * The super.onTouch result is returned for every event that reaches past the rest-layout
     * check.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int id = view.getId();
        if (restLayout.getVisibility() == VISIBLE) {
            // 播放下一个的遮罩，直接阻断所有事件
            return true;
        } else if (id == R.id.surface_container) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                startHideTimer();
                // Converts the gesture's seek position to a percent, dividing by 1 when the
                // duration is 0: 90000 ms of 360000 ms gives 25.
                if (mChangePosition) {
                    long duration = getDuration();
                    int progress = (int) (mSeekTimePosition * 100L / (duration == 0 ? 1 : duration));
                    bottomProgress.setProgress(progress);
                }
                // Only a plain tap toggles controls. A drag that changed position or volume does
                // not.
                if (!mChangePosition && !mChangeVolume) {
                    toggleControls();
                }
            }
        }
        return super.onTouch(view, motionEvent);
    }

    /**
     * Computes level * 100 / scale: 45 of 50 gives 90. A missing level counts as 0 and a missing
     * scale as 100. Any exception from unregistering is printed and ignored.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                batteryLevel = level * 100 / scale;
                try {
                    getContext().unregisterReceiver(batteryReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * showPlayingControls calls onPlayStateChanged, which may start the next-episode countdown.
     * The progress, icon and mask are then forced to the finished look.
     */
    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        showPlayingControls();
        cancelHideTimer();
        bottomProgress.setProgress(100);
        startButton.setImageResource(R.drawable.video_pause);
        // bottomContainer is forced visible after showPlayingControls, which passes INVISIBLE for it.
        bottomContainer.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        topContainer.bringToFront();
    }

    /**
     * showNormalControls calls onPlayStateChanged, which hides the start button in the error
     * state.
     */
    @Override
    public void onStateError() {
        super.onStateError();
        showNormalControls();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        showPauseControls();
    }

    /**
     * The hide timer is cancelled so the paused controls stay on screen.
     */
    @Override
    public void onStatePause() {
        super.onStatePause();
        showPausedControls();
        cancelHideTimer();
    }

    /**
     * showQuietControls does not call onPlayStateChanged, so StateListener hears nothing when
     * playback starts here.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        showQuietControls();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // The mask shown on auto-complete is removed once the next video starts preparing.
        showFullControls();
        maskView.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        super.reset();
        cancelHideTimer();
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        bottomProgress.setProgress(0f);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
    }

    /**
     * Both title views get the new title. titleTimeText is also reused for the next episode's
     * title on the rest screen.
     */
    @Override
    public void setUp(JZDataSource videoData, int layoutState, Class cls) {
        super.setUp(videoData, layoutState, cls);
        titleText.setText(videoData.title);
        titleTimeText.setText(videoData.title);
        setScreen(layoutState);
    }

    /**
     * True until setVideoList2 loads the stored value for the course.
     */
    private boolean autoPlayEnabled = true;

    /**
     * URLs and titles are parallel lists indexed by currentIndex. Each navigation path reads both
     * at the same index.
     */
    public List<String> videoUrls = new ArrayList<>();
    public List<String> videoTitles = new ArrayList<>();
    private VideoAdapter episodeAdapter;
    /**
     * Must be assigned before setVideoList, which builds the adapter from it.
     */
    public JSONArray episodeArray = null;
    public int currentIndex = 0;

    /**
     * Builds a new adapter on every call, with the given row highlighted and taps routed to
     * onEpisodeSelected.
     */
    public void setVideoList(int selectedIndex) {
        episodeAdapter = new VideoAdapter(hostContext, episodeArray);
        episodeAdapter.setSelectedIndex(selectedIndex);
        episodeAdapter.setListener(index -> onEpisodeSelected(index));
        episodeList.setAdapter(episodeAdapter);
    }

    /**
     * After switching the source in place, the titles are refreshed and the start button is
     * hidden.
     */
    @Override
    public void changeUrl(JZDataSource videoData, long position) {
        super.changeUrl(videoData, position);
        titleText.setText(videoData.title);
        titleTimeText.setText(videoData.title);
        startButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the controls, loading bar and thumb in tiny mode. bottomContainer also stays hidden
     * unless barState is 2.
     */
    @Override
    public void setScreenTiny() {
        super.setScreenTiny();
        setViewVisibilities(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Override
    public void dismissBrightnessDialog() {
        super.dismissBrightnessDialog();
        if (brightnessDialog != null) {
            brightnessDialog.dismiss();
        }
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        if (seekDialog != null) {
            seekDialog.dismiss();
        }
    }

    @Override
    public void dismissVolumeDialog() {
        super.dismissVolumeDialog();
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, and this method then adds its own handling per view id.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.thumb) {
            // A missing source, an empty urlsMap or a null current URL is refused with a toast before
            // state is checked.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                return;
            }
            if (state == STATE_NORMAL) {
                // Sources starting with "file" or "/", or wifi, or a dialog already confirmed, start
                // playback at once. Anything else goes through the showWifiDialog() dialog first.
                if (jzDataSource.getCurrentUrl().toString().startsWith("file") || jzDataSource.getCurrentUrl().toString().startsWith("/") ||
                        JZUtils.isWifiConnected(getContext()) || Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                    startVideo();
                } else {
                    showWifiDialog();
                }
            } else if (state == STATE_AUTO_COMPLETE) {
                // toggleControls has no auto-complete branch, so here it only registers the
                // battery receiver while the top bar is hidden.
                toggleControls();
            }
        } else if (id == R.id.surface_container) {
            // Any click on the video surface restarts the 2.5 s hide countdown.
            startHideTimer();
        } else if (id == R.id.back) {
            if (navigationListener != null) {
                navigationListener.onBackPressed();
            }
        }
    }

    /**
     * The receiver registers just before the controls appear, so the battery level is fresh when
     * the bar shows. While playing or paused, the top bar's visibility decides whether the
     * controls are hidden or shown.
     */
    public void toggleControls() {
        if (topContainer.getVisibility() != VISIBLE) {
            registerBatteryReceiver();
        }

        if (state == STATE_PREPARING) {
            showFullControls();
            if (topContainer.getVisibility() != VISIBLE) {
                registerBatteryReceiver();
            }
        } else if (state == STATE_PLAYING) {
            if (topContainer.getVisibility() == VISIBLE) {
                showQuietControls();
            } else {
                showCompactControls();
            }
        } else if (state == STATE_PAUSE) {
            if (topContainer.getVisibility() == VISIBLE) {
                showListControls();
            } else {
                showPausedControls();
            }
        }
    }

    /**
     * It only redraws when topContainer is already visible, so gestures never bring hidden controls back.
     */
    public void autoHideControls() {
        if (state == STATE_PREPARING) {
            if (topContainer.getVisibility() == VISIBLE) {
                showFullControls();
            }
        } else if (state == STATE_PLAYING) {
            if (topContainer.getVisibility() == VISIBLE) {
                showQuietControls();
            }
        } else if (state == STATE_PAUSE) {
            if (topContainer.getVisibility() == VISIBLE) {
                showListControls();
            }
        } else if (state == STATE_AUTO_COMPLETE) {
            if (topContainer.getVisibility() == VISIBLE) {
                showPlayingControls();
            }
        }
    }

    /**
     * The hide timer is stopped while the seek bar is dragged and restarted 2.5 s after release.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        cancelHideTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        startHideTimer();
    }

    @Override
    public void showBrightnessDialog(int progress) {
        super.showBrightnessDialog(progress);
        // The dialog is inflated once and reused on later calls; the volume and progress dialogs follow the same rule.
        if (brightnessDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_brightness, null);
            brightnessText = view.findViewById(R.id.app_video_brightness);
            brightnessProgressBar = view.findViewById(R.id.app_video_brightness_progress);
            brightnessDialog = createDialog(view);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        // The value is clamped to 0–100, so 130 shows as 100%.
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        brightnessText.setText(progress + "%");
        brightnessProgressBar.setProgress(progress);
        autoHideControls();
    }

    @Override
    public void showProgressDialog(float progress, String position, long playTime, String duration, long totalTime) {
        super.showProgressDialog(progress, position, playTime, duration, totalTime);
        if (seekDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_progress, null);
            seekProgressBar = view.findViewById(R.id.duration_progressbar);
            seekTimeText = view.findViewById(R.id.tv_current);
            seekDurationText = view.findViewById(R.id.tv_duration);
            seekIcon = view.findViewById(R.id.duration_image_tip);
            seekDialog = createDialog(view);
        }
        if (!seekDialog.isShowing()) {
            seekDialog.show();
        }
        // The start button's layout is removed while the seek preview is shown.
        startLayout.setVisibility(View.GONE);
        seekTimeText.setText(position);
        seekDurationText.setText(" / " + duration);
        // Shows playTime as a percent of totalTime: 30000 of 120000 gives 25. A total of 0 or less
        // shows 0.
        seekProgressBar.setProgress(totalTime <= 0 ? 0 : (int) (playTime * 100 / totalTime));
        // A positive progress picks the forward icon. Zero or negative picks the backward icon.
        if (progress > 0) {
            seekIcon.setBackgroundResource(R.drawable.jz_forward_icon);
        } else {
            seekIcon.setBackgroundResource(R.drawable.jz_backward_icon);
        }
    }

    @Override
    public void showVolumeDialog(float distance, int percent) {
        super.showVolumeDialog(distance, percent);
        if (volumeDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_volume, null);
            volumeIcon = view.findViewById(R.id.volume_image_tip);
            volumeText = view.findViewById(R.id.tv_volume);
            volumeProgressBar = view.findViewById(R.id.volume_progressbar);
            volumeDialog = createDialog(view);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        // The icon is chosen from the raw percent before clamping, so any value of 0 or less shows
        // the muted icon.
        if (percent <= 0) {
            volumeIcon.setBackgroundResource(R.drawable.jz_close_volume);
        } else {
            volumeIcon.setBackgroundResource(R.drawable.jz_add_volume);
        }
        if (percent > 100) {
            percent = 100;
        } else if (percent < 0) {
            percent = 0;
        }
        volumeText.setText(percent + "%");
        volumeProgressBar.setProgress(percent);
        autoHideControls();
    }

    @Override
    public void showWifiDialog() {
        super.showWifiDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), (dialog, which) -> onMobileDataConfirm(dialog, which));
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), (dialog, which) -> onMobileDataCancel(dialog, which));
        // Cancelling with back only dismisses the dialog, so it neither starts playback nor clears
        // the float screen.
        builder.setOnCancelListener(dialog -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        Log.e("JZVD", "seekTo---->111->> " + position);
        // Skipped while barState is 2, so playback ticks do not overwrite the position the user is
        // dragging.
        if (barState != 2) {
            bottomProgress.setProgress(position * 100.0F / duration);
        }
        // The position is saved for the current URL on every progress tick.
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
    }

    /**
     * When true, auto-complete still reports the index but neither starts the countdown nor
     * reports the last episode.
     */
    public boolean nextSuspended = false;

    public static BroadcastReceiver getBatteryReceiver(MyJzvdStd myJzvdStd) {
        return myJzvdStd.batteryReceiver;
    }

    /**
     * Playing shows the video_start icon, error hides the button and any other state except
     * auto-complete gets video_pause. StateListener is called only if no early return was taken,
     * so in auto-complete it hears only when a countdown starts.
     */
    public void onPlayStateChanged() {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.video_start);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
        } else if (state == STATE_AUTO_COMPLETE) {
            if (navigationListener != null) {
                navigationListener.onEpisodeIndexChanged(currentIndex);
            }

            if (nextSuspended) {
                return;
            }

            if (!autoPlayEnabled) {
                return;
            }
            // 首先判断一个是否是最后了
            if (currentIndex == videoUrls.size() - 1) {
                if (navigationListener != null) {
                    navigationListener.onLastEpisode();
                }
                return;
            }
            if (currentIndex + 1 < videoUrls.size()) {
                // The frame at time 0 of the next episode becomes the rest-screen cover. If it is
                // null, restImage keeps whatever it showed before.
                coverBitmap = UserUtil.INSTANCE.getVideoFrame(videoUrls.get(currentIndex + 1), 0);
                titleTimeText.setText(videoTitles.get(currentIndex + 1));
                restLayout.setVisibility(View.VISIBLE);
                // 关闭自己视频列表
                courseListLayout.animate().translationX(JZUtils.dip2px(hostContext, 326)).setDuration(500).start();
                // 设置一个图片到里面
                if (coverBitmap != null) {
                    Glide.with(hostContext).load(coverBitmap).transform(new RoundedCorners(JZUtils.dip2px(hostContext, 12))).into(restImage);
                }
                // 最后关闭控制层
                topContainer.setVisibility(GONE);
            } else {
                return;
            }
            // The callback is set again before each start, so every tick reaches onCountdownTick
            // for this player.
            timeBar.setTimeCallback(millisUntilFinished -> {
                onCountdownTick(millisUntilFinished);
            });

            timeBar.start();
        } else {
            startButton.setImageResource(R.drawable.video_pause);
        }
        if (statePlayingListener != null) {
            statePlayingListener.onStateChanged(state);
        }
    }

}
