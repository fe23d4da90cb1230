/*
 * Plays a workout lesson in a Jzvd player in one of two modes held in versionKey. The exclusive
 * mode, set up by setLessonData, plays the contentId video and steps between node times. The full
 * mode is built by setMapVideoInfo and setAudioList and entered through onFullVersionSelected. It
 * splits the lessonCode video into actions on a 0 to 1000 scale. onProgress feeds seekToNode and
 * checkNextToast, which show a next-action toast, open a rest screen for zero-length entries, or
 * call playNextAudio. The name sound that playNextAudio plays leads into a 3-2-1 countdown before
 * playback resumes. The node lists, currentNodeIndex, actionIndex and the static hide timer are
 * shared by all these paths.
 */
package com.example.dailymeiyu.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ExplainAdapter;
import api.response.CourseDetailResponse;

import beans.LessonVideoInfo;

import cn.jzvd.Jzvd;
import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.dailymeiyu.R;
import com.example.dailymeiyu.util.SoundPlayer;
import com.example.dailymeiyu.util.UserUtil;

import app.analytics.AnalyticsTracker;
import app.analytics.ClickTracker;

import state.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import widget.RoundOutlineProvider;

/**
 * MLessonJzvdStd — resources:
 *   video_layout_lesson.xml
 *
 * Rest layout (rest_layout), change layout toast (change_layout_toast), action explain layout (action_explain), explain overlay (video_explain) and next action toast (next_toast_layout).
 */
public class MLessonJzvdStd extends Jzvd {
    /**
     * Static, so the 30 second throttle in registerBatteryReceiver covers every player instance in
     * the process.
     */
    public static long lastReceiverRegisterTime;
    /**
     * Percent from the last battery reading; it stays at its initial value until batteryReceiver
     * first fires.
     */
    public static int batteryPercent = 70;
    /**
     * Static and shared by all instances. cancelHideTimers and restartHideTimer replace it, so one
     * player's restart cancels another player's pending hide.
     */
    public static Timer hideTimer;
    /**
     * versionKey value for the full mode, where the lessonCode video is split into actions with
     * rest screens, name audio and countdowns.
     */
    private static final String fullVersionTag = "FULL_VERSION";
    /**
     * versionKey value for the exclusive mode, the default, which plays the contentId video and
     * steps through nodeTimes.
     */
    private static final String exclusiveVersionTag = "EXCLUSIVE_EDITION";
    public ImageView seekIcon;
    public Dialog volumeDialog;
    public ProgressBar volumeProgress;
    public TextView volumeText;
    public ImageView volumeIcon;
    private LinearLayoutCompat startPlayTextLayout;
    public Dialog brightnessDialog;
    private AppCompatTextView actionItemText;
    public ProgressBar brightnessProgress;
    private AppCompatTextView actionNameText;
    public TextView brightnessText;
    private View playTextTimeLayout;
    private AppCompatImageView playTextTimeText;
    private AppCompatImageView loadSyncImage;
    private String trackingCategory;
    private ConstraintLayout loadingLayout;
    private String trackingAction;
    private String trackingLabel;
    private AppCompatTextView timeText;
    private String trackingValue;
    private ConstraintLayout restLayout;
    private AppCompatTextView currentTimeNext;
    private CountDownTimer countdownTimer;
    private AppCompatImageView restImage;
    private TimeProgressBar timeBar;
    private Bitmap restBitmap;
    private Context context;
    private AppCompatTextView restActiveItem;
    private AppCompatTextView restActiveName;
    private LinearLayoutCompat actionExplainLayout;
    private ConstraintLayout videoExplainLayout;
    private VideoView videoView;
    public LessonListener lessonListener;
    private AppCompatTextView topVideoExplain;
    private AppCompatTextView nextVideoExplain;
    private RecyclerView explainRecycler;
    /**
     * Index into actionKeys for the explain overlay. It is set from lastNodeHit + 1 and moved by
     * one by the previous and next labels.
     */
    private int explainIndex;
    public ImageView backButton;
    private AppCompatTextView actionItemExplain;
    private AppCompatTextView actionNameExplain;
    public ImageView backTimeButton;
    public NodeProgressBar nodeProgressBar;
    private AppCompatImageView startExplainButton;
    private LinearLayoutCompat nextToastLayout;
    public ProgressBar loadingBar;
    private View nextVideoToast;
    public TextView titleText;
    private View nextRestToast;
    public TextView titleTimeText;
    private RoundCornerImageView nextImage;
    public ImageView thumbButton;
    private AppCompatTextView nextToastText;
    private int currentPosition;
    public HideControlsTask hideTask;
    private TimeProgressBar nextBar;
    private PlayStateListener stateListener;
    private TextView nextTimeText;
    private AppCompatTextView changeVideoText;
    private AppCompatImageView videoTopButton;
    private AppCompatImageView videoNextButton;
    private LinearLayoutCompat changeLayoutToast;
    private View oneToast;
    private View startVideoText;
    /**
     * Node bar state reported by NodeProgressBar's callback. While it is 2, setControlsVisibility,
     * the hide methods and onProgress leave the bottom bar and the node bar progress untouched.
     */
    private int barState = 1;
    /**
     * Id of the action named in the title. setTitle sets it, and it is sent with analytics and
     * onBackPressed.
     */
    private int currentItemId = 0;
    private int unlockedCount = 0;
    private String contentId;
    /**
     * Set after an automatic seek past a node; node checks in onProgress() stay off for a few ticks.
     */
    private boolean autoSkipping = false;
    private CourseDetailResponse.Workout lessonData;
    /**
     * Index of the last node passed in the current mode's node list, or -1 before the first. In
     * full mode, currentNodeIndex + 1 also picks the upcoming action in actionItems and
     * audioPositions.
     */
    public int currentNodeIndex = -1;
    private String lessonCode;
    public ProgressBar seekProgress;
    public TextView seekCurrentText;
    /**
     * Keyed by action id as a string. currentActionKey must be a key here, because setTitle,
     * returnToVideo and playNextAudio call getName on the lookup.
     */
    private Map<String, LessonVideoInfo> lessonItemMap = new HashMap<>();
    private String currentActionKey = "";
    private String initialActionKey = "";
    public TextView seekTotalText;
    public Dialog seekDialog;
    /**
     * Per-entry lengths in ms, in workoutContent order; a 0 marks a rest entry. setMapVideoInfo
     * sets this list.
     */
    private List<Long> actionDurations = new ArrayList<>();
    private List<Long> cumulativeTimes = new ArrayList<>();
    /**
     * Per-mille positions in the full video where each non-rest action after the first begins;
     * built by setMapVideoInfo.
     */
    private List<Integer> nodeStartTimes = new ArrayList<>();
    /**
     * Per-mille position where each workoutContent entry ends, with one value per actionDurations
     * entry, so a rest entry repeats the end before it.
     */
    private List<Integer> actionEndTimes = new ArrayList<>();
    /**
     * Ids of the non-rest actions in order. Index k names the action that plays once k entries of
     * nodeStartTimes have been passed, so this list is one longer than nodeStartTimes.
     */
    private List<String> actionKeys = new ArrayList<>();
    /**
     * Exclusive-mode node positions on the 0 to 1000 scale of the contentId video.
     */
    private List<Integer> nodePositions = new ArrayList<>();
    private List<Integer> unusedPositions = new ArrayList<>();
    private boolean isExplainShown = false;
    /**
     * True from showRestLayout until the countdown finishes or stopMedia runs. While it is set,
     * onProgress skips seekToNode and checkNextToast.
     */
    private boolean inRestMode = false;

    /**
     * Makes the explain video fill the VideoView, cropping the edges instead of adding bars.
     */
    private static void setVideoScaling(MediaPlayer mediaPlayer) {
        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
    }

    /**
     * Starts in the exclusive mode. onChangeVideoClick and onFullVersionSelected switch it, and
     * most navigation and visibility code branches on it.
     */
    private String versionKey = exclusiveVersionTag;

    /**
     * Stays 0 until the first onStatePlaying or the end of a name sound. While it is 0 and the
     * AppState guide flag is unset, onStatePlaying shows the guide instead of playing.
     */
    private int resumeState = 0;

    /**
     * Exclusive-mode node times in ms, snapped to the per-mille grid by setLessonData.
     */
    private List<Long> nodeTimes = new ArrayList<>();
    private boolean stateFlag = false;
    private boolean modeFlag = false;
    public long totalDuration = 0;
    /**
     * Count of leading exclusive nodes that have been passed. onTopClick and onNextClick write it,
     * and setControlsVisibility reads it.
     */
    public int lastNodeIndex = 0;
    public MediaPlayer audioPlayer = null;
    /**
     * Remaining countdown in ms. onTick stores what is left, and onAudioCompleted resets it to
     * 4000 so the countdown runs a full 3-2-1.
     */
    private long countdownMillis = 4000;
    private int dayNumber = 1;
    private List<Integer> pendingPositions = new ArrayList<>();
    private List<Integer> audioPositions = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    private List<LessonVideoInfo> actionItems = new ArrayList<>();
    public long previewTime = 0;
    private int unlockTime = 0;
    private long unlockTimeMillis = 0;
    /**
     * Set only when seekToNode or checkNextToast finds a matching node, and reset to -1 before
     * they finish.
     */
    public int pendingNodeIndex = -1;
    /**
     * Index into workoutContent and actionDurations of the entry being entered; chosen by matching
     * actionEndTimes.
     */
    public int actionIndex = 0;
    public int pendingFlag = 0;
    /**
     * Last node passed, or -1 before any. onExplainClick opens the explain overlay on actionKeys
     * index lastNodeHit + 1.
     */
    public int lastNodeHit = -1;
    /**
     * Per-mille value of the previous onProgress tick. It starts at -1, so the rebuild block in
     * onProgress does not run on the very first tick.
     */
    private int lastProgressTick = -1;
    private int previousPosition = 0;
    private int skipCounter = 0;

    /**
     * Previous tick's time / 10. checkNextToast runs only when this value changes, that is once
     * per percent of the video.
     */
    private int lastTenthPosition = 0;
    /**
     * Whole second of the previous tick. It starts at -1 so that a fresh start in second 0
     * triggers the opening announcement once.
     */
    private int lastSecond = -1;
    /**
     * Reads the battery-changed broadcast and unregisters itself after the first one, so each
     * registration yields one reading. Example: level 45 with scale 50 gives 45 * 100 / 50 = 90.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                batteryPercent = (level * 100) / scale;
                try {
                    // Unregistering here stops the receiver from running on every later battery
                    // change. A failure here is only printed.
                    getContext().unregisterReceiver(batteryReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    public MLessonJzvdStd(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public MLessonJzvdStd(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
    }

    /**
     * Pauses the explain video and shows its play button. showExplainLayout also calls this 100 ms
     * after starting the video, so a first frame shows under the button.
     */
    private void pauseVideo() {
        videoView.pause();
        startExplainButton.setVisibility(VISIBLE);
    }

    private void resumeVideo(View v) {
        videoView.start();
        startExplainButton.setVisibility(GONE);
    }

    private void restartCountdown() {
        startCountdown();
    }

    /**
     * Runs when the action name sound ends. It waits audioPositions[currentNodeIndex + 1] ms and
     * then starts the 3-2-1 countdown. The player is released and audioPlayer cleared, so
     * tryResumeAudio and playNextAudio skip it afterwards.
     */
    private void onAudioCompleted(MediaPlayer mediaPlayer) {
        startPlayTextLayout.setVisibility(GONE);
        // resumeState 1 makes onStatePlaying() take the normal path instead of showing the first-use guide.
        resumeState = 1;
        playTextTimeLayout.setVisibility(VISIBLE);
        long delay;
        try {
            // Example: before the first node currentNodeIndex is -1, so the delay comes from
            // audioPositions[0]. An index past the list, or any other failure, falls back to 300
            // ms.
            delay = audioPositions.get(currentNodeIndex + 1);
        } catch (Exception e) {
            Log.e("JZVD", "延迟播放倒计时时长错误！！----");
            delay = 300L;
        }
        playTextTimeLayout.postDelayed(() -> restartCountdown(), delay);
        mediaPlayer.release();
        audioPlayer = null;
        // This reset happens after the countdown is scheduled but before it runs, so
        // startCountdown sees 4000 ms here.
        countdownMillis = 4000L;
    }

    /**
     * Clamps actionIndex to the last entry of actionDurations. It then opens the rest screen for a
     * zero-length entry, or makes that workoutContent entry current and announces it; both inner
     * branches do the same.
     */
    private void advanceToNextAction() {
        Log.e("iNode-->rest-","index: " + actionIndex);
        if (actionIndex >= actionDurations.size()-1){
            actionIndex = actionDurations.size()-1;
        }

        long id = actionDurations.get(actionIndex);
        Log.e("workOutIndex---","init: " +actionIndex);
        Log.e("iNode-->rest-","listNode-->: " +actionEndTimes.toString());
        Log.e("iNode-->rest-","listNode-->: " +actionDurations.toString());
        Log.e("iNode-->rest-","id-->: " +id);

        if (id == 0){
            showRestLayout();
        }else {
            if (actionIndex == lessonData.getWorkoutContent().size()-1){
                currentActionKey = String.valueOf(lessonData.getWorkoutContent().get(actionIndex).getId());
                playNextAudio();
            }else {
                currentActionKey = String.valueOf(lessonData.getWorkoutContent().get(actionIndex).getId());
                playNextAudio();
            }
        }
    }

    /**
     * Shows the rest screen for the rest entry at actionIndex and previews the entry after it. It
     * returns at once if the screen is already visible, so a repeated match does not restart the
     * rest timer.
     */
    private void showRestLayout() {
        Log.e("onProgress=======--->", "setRestLayout: " + mediaInterface.getCurrentPosition());
        if (restLayout.getVisibility() == VISIBLE) {
            return;
        }
        cancelHideTimers();
        // Pausing the main video here leaves the rest timer and its callback in charge of
        // resuming.
        stopMediaSafely();
        nextToastLayout.setVisibility(GONE);

        // The rest screen previews the action after the rest
        String nextKey = String.valueOf(lessonData.getWorkoutContent().get(actionIndex + 1).getId());
        currentActionKey = nextKey;
        // First frame of the next action's workout video. workoutContent needs an entry at
        // actionIndex + 1, and its id must be in lessonItemMap.
        restBitmap = UserUtil.INSTANCE.getVideoFrame(lessonItemMap.get(nextKey).getWorkoutVideo(), 0L);

        if (currentNodeIndex + 1 < actionItems.size()) {
            restActiveName.setText(actionItems.get(currentNodeIndex + 1).getName());
        }
        restActiveItem.setText("day" + dayNumber + " 动作");
        inRestMode = true;
        restLayout.setVisibility(VISIBLE);
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        actionExplainLayout.setVisibility(GONE);
        if (restBitmap != null) {
            Glide.with(this.context)
                    .load(restBitmap)
                    .transform(new RoundedCorners(JZUtils.dip2px(this.context, 12f)))
                    .into(restImage);
        }

        // The rest length is the rest entry's own getTimes in ms. Example: 30000 sets the timer to
        // 30000 and the label to "30".
        int time = lessonData.getWorkoutContent().get(actionIndex).getTimes();
        timeBar.setTotalTime(time);
        int seconds = time / 1000;
        String text  = String.valueOf(seconds);
        timeText.setText(text);
        // Each timer update goes to updateCountdownText, which ends the rest when the update
        // reports 0.
        timeBar.setTimeCallback(millis -> updateCountdownText(millis));
        timeBar.start();
    }

    /**
     * Rebuilds the full-mode source, titled with the current action's name, and starts it. Called
     * when the player is neither playing nor paused.
     */
    private void returnToVideo() {
        actionExplainLayout.setVisibility(VISIBLE);
        restLayout.setVisibility(GONE);
        setUp(lessonCode, lessonItemMap.get(currentActionKey).getName(), 1);
        restartPlayerIfNeeded();
    }

    /**
     * The parameter is time / 10 on the per-mille scale, that is the percent of the video. The
     * toast shows when this value is one below a node's percent. Example: node 300 gives 300 / 10
     * - 1 = 29, so the toast appears while playback is between 29% and 30%. The next call finds no
     * match and hides the toast.
     */
    private void checkNextToast(int currentSecond) {
        // 检测是否接近转场时间点
        for (int i = 0; i < nodeStartTimes.size(); i++) {
            if (currentSecond == nodeStartTimes.get(i) / 10-1) {
                pendingNodeIndex = i;
                break;
            }
        }
        if (pendingNodeIndex != -1) {
            // 对齐到下一个 node 的实际时间戳位置
            for (int i = 0; i < actionEndTimes.size(); i++) {

                // Makes the same one-step-early match against the end of each entry; the entry
                // after the match is the one about to start. Example: ends [300, 300, 500] with
                // value 29 give actionIndex 1.
                if (currentSecond == actionEndTimes.get(i) / 10-1) {
                    actionIndex = i + 1;
                    break;
                }
            }
            Log.e("workOutIndex---","init: " +actionIndex );
            long time = actionDurations.get(actionIndex);
            Log.e("rest---->","toastNext: " + actionIndex);
            Log.e("rest---->","toastNext: " + time);
            Log.e("rest---->","toastNext: " + actionEndTimes);
            // A zero-length entry is a rest, so the rest toast shows its length in whole seconds
            // instead of a picture.
            if (time == 0){
                nextToastLayout.setVisibility(VISIBLE);
                nextRestToast.setVisibility(VISIBLE);
                nextVideoToast.setVisibility(GONE);
                nextBar.setCurrent(100);
                nextToastText.setText("即将进入，中间休息");
                nextTimeText.setText(""+(lessonData.getWorkoutContent().get(actionIndex).getTimes()/1000));
            }else {
                Log.e("JZVD", "toastNext: " + pendingNodeIndex);
                if (nextToastLayout.getVisibility()==VISIBLE){
                    return;
                }
                nextToastText.setText("即将进入，下一个动作");
                nextToastLayout.setVisibility(VISIBLE);
                topContainer.setVisibility(GONE);
                nextRestToast.setVisibility(GONE);
                nextVideoToast.setVisibility(VISIBLE);
                // The picture for the upcoming action is imageUrls[currentNodeIndex + 2], clamped
                // to the last URL near the end. Example: with 4 URLs and currentNodeIndex 2, 4 is
                // out of range, so index 3 is used.
                if ((currentNodeIndex + 2) >= imageUrls.size()) {
                    Glide.with(this.context)
                            .load(imageUrls.get(imageUrls.size()-1))
                            .transform(new RoundedCorners(JZUtils.dip2px(this.context, 8f)))
                            .into(nextImage);
                }else {
                    Glide.with(this.context)
                            .load(imageUrls.get(currentNodeIndex + 2))
                            .transform(new RoundedCorners(JZUtils.dip2px(this.context, 8f)))
                            .into(nextImage);
                }
            }

            pendingNodeIndex = -1;
            pendingFlag = 0;
        }else {
            nextToastLayout.setVisibility(GONE);
        }

    }

    /**
     * Runs the 3-2-1 countdown from countdownMillis. A timer still held from an earlier call is
     * restarted rather than rebuilt; onFinish clears the field so the next call builds a new
     * timer.
     */
    private void startCountdown() {
        playTextTimeLayout.setVisibility(VISIBLE);
        playTextTimeText.setVisibility(GONE);
        playTextTimeText.setImageResource(R.drawable.number_3);
        if (countdownTimer == null) {
            countdownTimer = new CountDownTimer(countdownMillis, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    countdownMillis = millisUntilFinished;
                    int seconds = (int) Math.ceil(millisUntilFinished / 1000.0f);
                    Log.e("countDownTimer--", "stopMedia: " + millisUntilFinished);
                    // Ticking once a second from 4000 ms lands near 4000, 3000, 2000 and 1000,
                    // which shows 3, 2, 1 and then nothing; each digit also plays its sound.
                    if (millisUntilFinished > 3500) {
                        playTextTimeText.setVisibility(VISIBLE);
                        playTextTimeText.setImageResource(R.drawable.number_3);
                        SoundPlayer.INSTANCE.playNum3();
                    } else if (millisUntilFinished < 3500 && millisUntilFinished>2500) {
                        playTextTimeText.setVisibility(VISIBLE);
                        playTextTimeText.setImageResource(R.drawable.number_2);
                        SoundPlayer.INSTANCE.playNum2();
                    } else if (millisUntilFinished > 1500 && millisUntilFinished < 2500)  {
                        playTextTimeText.setVisibility(VISIBLE);
                        playTextTimeText.setImageResource(R.drawable.number_1);
                        SoundPlayer.INSTANCE.playNum1();
                    } else  {
                        playTextTimeText.setVisibility(GONE);
                    }
                }

                @Override
                public void onFinish() {
                    inRestMode = false;
                    playTextTimeText.setVisibility(GONE);
                    oneToast.setVisibility(GONE);
                    playTextTimeLayout.setVisibility(GONE);
                    textureViewContainer.setEnabled(true);
                    restartHideTimer();
                    if (Objects.equals(versionKey,exclusiveVersionTag)) {
                        videoTopButton.setVisibility(GONE);
                        videoNextButton.setVisibility(GONE);
                    }else {
                        videoTopButton.setVisibility(VISIBLE);
                        videoNextButton.setVisibility(VISIBLE);
                    }
                    if (state != STATE_PLAYING && state != STATE_PAUSE) {
                        returnToVideo();
                    }else {
                        MLessonJzvdStd.this.mediaInterface.start();
                        MLessonJzvdStd.this.onStatePlaying();
                    }
                    updateControls();
                    bottomContainer.setVisibility(GONE);
                    topContainer.setVisibility(GONE);
                    // Clearing the field lets the next startCountdown build a timer with the
                    // current countdownMillis.
                    countdownTimer = null;
                }
            };
        }
        countdownTimer.start();
        playTextTimeText.setVisibility(GONE);
        Log.e("countDownTimer--", "stopMedia: " + countdownTimer);
        // Posted to the view's queue, so the hide runs after the current UI pass.
        post(() -> hideControls());
    }

    /**
     * Enters the full mode: it resets currentNodeIndex to -1, gives the node bar nodeStartTimes,
     * and rebuilds and starts the player with lessonCode. setMapVideoInfo must have run first,
     * because currentActionKey is looked up in lessonItemMap.
     */
    private void onFullVersionSelected() {
        oneToast.setVisibility(GONE);
        changeLayoutToast.setVisibility(GONE);
        currentNodeIndex = -1;
        changeVideoText.setText("纯享版");
        versionKey = fullVersionTag;
        nodeProgressBar.setNode(nodeStartTimes);
        UserUtil.INSTANCE.getVideoDuration(contentId);
        setUp(lessonCode,lessonItemMap.get(currentActionKey).getName(), 1);
        startVideo();
        JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
        actionExplainLayout.setVisibility(VISIBLE);
        AnalyticsTracker.INSTANCE.reportFollowHandoff(trackingCategory,trackingAction,trackingLabel,trackingValue,"纯享版",String.valueOf(currentItemId));
        cancelHideTimers();
        post(() -> hideControlsDelayed());
    }

    /**
     * In the exclusive mode, sets currentNodeIndex to the last node at or below progress and stops
     * on an exact match. Example: nodes [300, 600] with progress 450 give 0. Below 300 the index
     * is left as it was.
     */
    private void updateCurrentNode(int progress) {
        for (int i = 0; i < nodePositions.size(); i++) {
            if (progress >= nodePositions.get(i)) {
                currentNodeIndex = i;
            }
            if (progress == nodePositions.get(i)) break;
        }
    }

    /**
     * Hides the top bar, start button and guide toast, and hides the node bar unless the screen is
     * tiny. The bottom bar is left as it is while barState is 2.
     */
    private void hideControls() {
            if (barState != 2){
                bottomContainer.setVisibility(INVISIBLE);
            }
            topContainer.setVisibility(INVISIBLE);
            changeLayoutToast.setVisibility(GONE);
            startButton.setVisibility(INVISIBLE);
            if (screen != SCREEN_TINY){
            nodeProgressBar.setVisibility(GONE);
            }
    }
    /**
     * Same as hideControls but also hides oneToast. updateControls posts it after the hide timer
     * fires.
     */
    private void hideControlsNow() {
            oneToast.setVisibility(GONE);
            if (barState != 2){
                bottomContainer.setVisibility(INVISIBLE);
            }
            topContainer.setVisibility(INVISIBLE);
            changeLayoutToast.setVisibility(GONE);
            startButton.setVisibility(INVISIBLE);
            if (screen != SCREEN_TINY){
            nodeProgressBar.setVisibility(GONE);
            }
    }
    /**
     * Same body as hideControlsNow; onFullVersionSelected posts it.
     */
    private void hideControlsDelayed() {
            oneToast.setVisibility(GONE);
            if (barState != 2){
                bottomContainer.setVisibility(INVISIBLE);
            }
            topContainer.setVisibility(INVISIBLE);
            changeLayoutToast.setVisibility(GONE);
            startButton.setVisibility(INVISIBLE);
            if (screen != SCREEN_TINY){
            nodeProgressBar.setVisibility(GONE);
            }
    }


    /**
     * Dismisses the first-use guide and resumes playback. After 500 ms it hides the bars and
     * cancels the hide timer, so the bars that onStatePlaying shows do not stay up.
     */
    private void onOneToastClick(View v) {
        topVideoExplain.setVisibility(GONE);
        changeLayoutToast.setVisibility(GONE);
        oneToast.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        mediaInterface.start();
        onStatePlaying();
        topContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeLayoutToast.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                topContainer.setVisibility(GONE);
                cancelHideTimers();
            }
        },500);
    }

    /**
     * Only reachable while topVideoExplain shows, and showExplainLayout shows it only for an index
     * above 0, so explainIndex stays at 0 or more.
     */
    private void onPrevExplainClick(View v) {
        explainIndex--;
        showExplainLayout();
    }

    /**
     * Likewise, the next label is shown only when index + 1 lies within actionKeys.
     */
    private void onNextExplainClick(View v) {
        explainIndex++;
        showExplainLayout();
    }

    /**
     * Stops the explain video before resuming the main player, so the two do not play together.
     */
    private void onCloseExplainClick(View v) {
        videoView.pause();
        videoView.stopPlayback();
        mediaInterface.start();
        onStatePlaying();
        videoExplainLayout.setVisibility(GONE);
        AnalyticsTracker.INSTANCE.reportActionExplainQuit(String.valueOf(currentItemId),titleText.getText().toString());
    }

    private void onDelayClick(View v) {
        timeBar.extendTotalTime();
    }

    private void onBreakClick(View v) {
        timeBar.cancel();
    }

    /**
     * Loads the explanation video and text for actionKeys[explainIndex] and labels its neighbours.
     * The video starts and is paused 100 ms later. Example with 3 keys: index 0 shows only the
     * next label, index 1 shows both, and index 2 shows only the previous one.
     */
    private void showExplainLayout() {
        Log.e("JZVD", "setVideoExplainLayout: " + explainIndex);
        Log.e("JZVD", "setVideoExplainLayout: " + actionKeys.toString());
        videoView.setOnClickListener(view -> onVideoClick(view));
        videoView.setOnPreparedListener(mediaPlayer -> setVideoScaling(mediaPlayer));
        videoView.setVideoPath(lessonItemMap.get(actionKeys.get(explainIndex)).getExplanationVideo());
        videoView.start();
        startExplainButton.setVisibility(GONE);
        videoView.postDelayed(() -> pauseVideo(), 100L);
        startExplainButton.setOnClickListener(view -> resumeVideo(view));
        // Loop the explain video
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                videoView.start();
            }
        });
        explainRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // getActions() is looked up by the same id string that keys lessonItemMap.
        CourseDetailResponse.Workout.ActionsVideo action = lessonData.getActions().get(actionKeys.get(explainIndex));
        ExplainAdapter adapter = new ExplainAdapter(context, action.getExplanationText());
        explainRecycler.setAdapter(adapter);
        actionNameExplain.setText(action.getName());
        actionItemExplain.setText("day" + dayNumber + " 动作");
        AnalyticsTracker.INSTANCE.reportActionExplainShow(String.valueOf(currentItemId), titleText.getText().toString());
        topVideoExplain.setVisibility(GONE);
        nextVideoExplain.setVisibility(GONE);
        int index = explainIndex;
        if (index == 0) {
            int next = index + 1;
            if (next < actionKeys.size()) {
                String name = lessonData.getActions().get(actionKeys.get(next)).getName();
                nextVideoExplain.setText(name);
                nextVideoExplain.setVisibility(VISIBLE);
            }
        } else if (index > 0) {
            int next = index + 1;
            topVideoExplain.setVisibility(VISIBLE);
            String name = lessonData.getActions().get(actionKeys.get(index - 1)).getName();
            topVideoExplain.setText(name);
            if (next < actionKeys.size()) {
                nextVideoExplain.setVisibility(VISIBLE);
                String nextName = lessonData.getActions().get(actionKeys.get(next)).getName();
                nextVideoExplain.setText(nextName);
            }
        }
    }

    /**
     * Switching from full to exclusive is immediate. Switching to full goes straight to
     * onFullVersionSelected when JZUtils.getSavedProgress returns more than 0 for lessonCode; otherwise it follows
     * after startVideoText has shown for 500 ms.
     */
    private void onChangeVideoClick(Context ctx, View v) {
        // Saves the position of the current source by URL before switching. The full-mode branch
        // below and onProgress read saved positions.
        ClickTracker.click(v);
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), getCurrentPositionWhenPlaying());

        if (Objects.equals(versionKey, fullVersionTag)) {
            stopMediaSafely();
            nextToastLayout.setVisibility(GONE);
            oneToast.setVisibility(GONE);
            playTextTimeLayout.setVisibility(GONE);
            startPlayTextLayout.setVisibility(GONE);
            AnalyticsTracker.INSTANCE.reportFollowHandoff(trackingCategory,trackingAction,trackingLabel,trackingValue,"完整版",String.valueOf(unlockedCount));
            currentNodeIndex = -1;
            changeVideoText.setText("完整版");
            versionKey = exclusiveVersionTag;
            // Switches the source to contentId and restores the exclusive node markers. The
            // full-mode overlays were hidden above, so none stay over the other video.
            setUp(contentId,"", 1);
            startVideo();
            nodeProgressBar.setNode(nodePositions);
            actionExplainLayout.setVisibility(GONE);
            return;
        }

        stopMediaSafely();
        if (JZUtils.getSavedProgress(ctx, lessonCode) > 0L) {
            onFullVersionSelected();
        } else {
            startVideoText.setVisibility(VISIBLE);
            startVideoText.postDelayed(new Runnable() {
                @Override
                public void run() {
                startVideoText.setVisibility(GONE);
                onFullVersionSelected();
                }
            },500);
        }
    }

    /**
     * In the exclusive mode, counts the leading nodes that are at or before the position and at
     * least 15 s behind it, then seeks to the last of them. Example: nodes [60000, 120000, 180000]
     * at 130000: the first counts, and the second, only 10 s behind, stops the loop, so playback
     * seeks to 60000. With no such node it seeks to 0.
     */
    private void onTopClick(View v) {
        ClickTracker.clickWithDuration(v, 200);
        if (Objects.equals(versionKey, exclusiveVersionTag)) {
            long currentProgress = mediaInterface.getCurrentPosition()+0;
            Log.e("JZVD", "init: " + currentProgress);
            lastNodeIndex = 0;
            for (int i = 0; i < nodeTimes.size(); i++) {
                if (Math.abs(nodeTimes.get(i) - currentProgress) >= 15000 && nodeTimes.get(i) <= currentProgress) {
                    lastNodeIndex = i + 1;
                } else {
                    break;
                }
            }
            if (lastNodeIndex == 0) {
                mediaInterface.seekTo(0);
                videoTopButton.setVisibility(GONE);
                nodeProgressBar.setProgress(0);
            } else {
                mediaInterface.seekTo(nodeTimes.get(lastNodeIndex - 1));
            }
            if (lastNodeIndex < nodeTimes.size() - 1) {
                videoNextButton.setVisibility(VISIBLE);
            }
            return;
        }
        // In the full mode, steps back one node and seeks 800 ms before it. From node 0 the index
        // becomes -1 and playback seeks to the start.
        currentNodeIndex--;
        Log.e("workOutIndex--->","init: " +actionIndex);
        Log.e("workOutIndex--->","init: " + actionIndex);
        if (currentNodeIndex == -1) {
            videoTopButton.setVisibility(GONE);
            mediaInterface.seekTo(0);
            nodeProgressBar.setProgress(0);
        } else {
            // A per-mille node times getPeriod gives ms. Example: node 300 in a 100000 ms video
            // gives 30000, sought as 29200, and the node bar gets 300 / 10 = 30 percent.
            long position = nodeStartTimes.get(currentNodeIndex) * getPeriod();
            mediaInterface.seekTo(position-800);
            nodeProgressBar.setProgress(nodeStartTimes.get(currentNodeIndex) / 10.0f);
        }
        if (currentNodeIndex < nodeStartTimes.size() - 1) {
            videoNextButton.setVisibility(VISIBLE);
        }
        restartPlayerIfNeeded();
    }

    /**
     * In the exclusive mode, seeks to the first node after the position, or to the last node when
     * none lies after it. Example: nodes [60000, 120000, 180000] at 130000 seek to 180000 and hide
     * the next button, since that is the last node.
     */
    private void onNextClick(View v) {
        ClickTracker.clickWithDuration(v, 200);
        if (Objects.equals(versionKey, exclusiveVersionTag)) {
            long currentProgress = mediaInterface.getCurrentPosition()+0;
            Log.e("JZVD", "init: " + currentProgress);
            lastNodeIndex = 0;
            for (int i = 0; i < nodeTimes.size(); i++) {
                lastNodeIndex = i;
                if (nodeTimes.get(i) > currentProgress) {
                    break;
                }
            }
            Log.e("JZVD", "init: " + lastNodeIndex);
            mediaInterface.seekTo(nodeTimes.get(lastNodeIndex));
            if (lastNodeIndex == nodeTimes.size() - 1) {
                videoNextButton.setVisibility(GONE);
            }
            videoTopButton.setVisibility(VISIBLE);
            return;
        }
        // In the full mode, steps forward one node and seeks 800 ms before it. Once the index
        // passes the last node, it returns without seeking.
        currentNodeIndex++;
        videoTopButton.setVisibility(VISIBLE);
        long offset = 800;
        if (currentNodeIndex == actionDurations.size()) {
            videoNextButton.setVisibility(GONE);
        }  else {
            Log.e("pathItem-->", "init: " + currentNodeIndex);
            if (currentNodeIndex == nodeStartTimes.size()){
                return;
            }
            long position = nodeStartTimes.get(currentNodeIndex) * getPeriod() ;
            mediaInterface.seekTo(position - offset);
            if (currentNodeIndex == nodeStartTimes.size() - 1) {
                videoNextButton.setVisibility(GONE);
            }
        }
        restartPlayerIfNeeded();
    }

    /**
     * The title is the action that plays after the nodes already passed, because index counts the
     * nodes at or below position. Example: nodes [300, 500] at 400 give index 1, so actionKeys[1]
     * supplies the title and currentItemId. actionKeys has one more entry than nodeStartTimes, so
     * the index stays in range.
     */
    private void setTitle(int position) {
        int index = 0;
        for (int i = 0; i < nodeStartTimes.size(); i++) {
            if (position >= nodeStartTimes.get(i)) {
                index = i + 1;
            }
        }
        String name = lessonData.getActions().get(actionKeys.get(index)).getName();
        Log.e("JZVD", "setTitle: " + lessonItemMap.get(currentActionKey).getName());
        titleText.setText(name);
        currentItemId = lessonData.getActions().get(actionKeys.get(index)).getId();
    }

    /**
     * Converts the node bar's value to ms and seeks 0.8 s earlier. Example: value 30 in a 100000
     * ms video gives 30 * 100000 / 100 - 800 = 29200.
     */
    private void onNodeActionUp(int item) {
        ClickTracker.click(nodeProgressBar);
        cancelHideTimers();
        Log.e("JZVD", "setActionUpValue: " + item);
        long total = mediaInterface.getDuration();
        mSeekTimePosition = (long) nodeProgressBar.getValue() * total / 100L - 800L;
        mediaInterface.seekTo(mSeekTimePosition);
        currentTimeTextView.setText(JZUtils.stringForTime(mSeekTimePosition));
        progressBar.setProgress(item);
        cancelProgressTimer();
        Log.e("JZVD", "seekTo----> " + mediaInterface.getDuration());
    }

    /**
     * Only shows the controls through showSeekHint; it does not start playback.
     */
    private void resumeVideoIfStopped() {
        showSeekHint();
    }

    /**
     * Hands the texture view to the node bar and records the state. State 1 restarts the hide and
     * progress timers and shows the controls 500 ms later.
     */
    private void onBarStateChanged(int state) {
        nodeProgressBar.setTextureView(textureView);
        Log.e("pathItem-->", "BarState: " + state);
        nodeProgressBar.setIsCanvasBitmap(true);
        this.barState = state;
        if (state == 1) {
            restartHideTimer();
            nodeProgressBar.setIsCanvasBitmap(false);
            startProgressTimer();
            changeLayoutToast.setVisibility(GONE);
            bottomContainer.postDelayed(() -> resumeVideoIfStopped(), 500);
        }
    }

    /**
     * Ends the rest early and resumes the current source at once. It skips the seek, name audio
     * and countdown that run when the rest timer ends.
     */
    private void onBackTimeClick(View v) {
        restLayout.setVisibility(GONE);
        actionExplainLayout.setVisibility(VISIBLE);
        restartPlayerIfNeeded();
    }

    /**
     * Pauses playback if needed and opens the explain overlay on the action after lastNodeHit;
     * before any node, that is actionKeys[0].
     */
    private void onExplainClick(Context ctx, View v) {
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        }
        videoExplainLayout.setVisibility(VISIBLE);
        startExplainButton.setVisibility(VISIBLE);
        explainIndex = lastNodeHit + 1;
        View left = findViewById(R.id.video_explain_left);
        left.setOutlineProvider(new RoundOutlineProvider(JZUtils.dip2px(ctx, 8f)));
        left.setClipToOutline(true);
        showExplainLayout();
    }

    /**
     * Receives the rest timer's remaining ms. Example: 125000 shows "125" at size 40, and 45000
     * shows "45" at size 50.
     */
    private void updateCountdownText(int millis) {

        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) timeText.getLayoutParams();
        // Puts a fresh copy of the current layout params back on the view.
        timeText.setLayoutParams(new LinearLayoutCompat.LayoutParams(layoutParams));
        currentTimeNext.setText(millis / 1000 + "S自动播放下一集");
        timeText.setText(String.valueOf(millis / 1000));
        if (millis / 1000 > 99) {
            timeText.setTextSize(40);
        } else {
            timeText.setTextSize(50);
        }

        // When the rest timer reaches 0, the rest screen closes and the video seeks 800 ms past
        // the current node. 300 ms later, if the player is still not playing, actionIndex moves
        // past the rest and the next action is announced.
        if (millis == 0 && restLayout.getVisibility() == VISIBLE) {
            Log.e("TimeProgressBar---->", "setRestLayout: ");
            Log.e("onProgress=======--->", "setRestLayout: " + mediaInterface.getCurrentPosition());
            restLayout.setVisibility(GONE);
            actionExplainLayout.setVisibility(VISIBLE);
            mediaInterface.seekTo(nodeStartTimes.get(currentNodeIndex) * getPeriod()+800);
            actionExplainLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                if (mediaInterface == null || mediaInterface.isPlaying()) {
                    return;
                }
                actionIndex++;
                restartHideTimer();
                // autoSkipping stops onProgress from running node checks right after the seek, so
                // the node just passed is not matched again.
                autoSkipping = true;
                skipCounter = 0;
                restartPlayerIfNeeded();
                playNextAudio();
                }
            },300);
        }
    }

    /**
     * Tapping the explain video while it plays pauses it and shows the play button; a tap while it
     * is paused does nothing here.
     */
    private void onVideoClick(View v) {
        if (videoView.isPlaying()) {
            videoView.pause();
            startExplainButton.setVisibility(VISIBLE);
        }
    }

    /**
     * After the base error handling, handleVolumeStart lays out the controls when the screen is 0
     * or 1.
     */
    @Override
    public void onStateError() {
        super.onStateError();
        handleVolumeStart();

    }

    /**
     * Shows the bars through handleSeekStart and stops the hide timer, so the bars stay up while
     * paused.
     */
    @Override
    public void onStatePause() {
        super.onStatePause();
        handleSeekStart();
        cancelHideTimers();
    }

    /**
     * Usually shows the bars and restarts the 5 s hide timer. The first time, while resumeState is
     * 0 and AppState has no guide flag, it instead pauses, shows the guide and sets the flag.
     * resumeState becomes 1 either way, so this player does not show the guide again.
     */
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        showSeekHint();
        AppState appState = AppState.INSTANCE;
        if (resumeState == 1 || appState.isGuideShown()) {
            restartHideTimer();
            updateControls();
        } else {
            topVideoExplain.setVisibility(VISIBLE);
            changeLayoutToast.setVisibility(VISIBLE);
            oneToast.setVisibility(VISIBLE);
            backButton.setVisibility(INVISIBLE);
            topContainer.setVisibility(GONE);
            appState.setGuideShown(true);
            // Pausing right after the base handler keeps the video still until onOneToastClick
            // resumes it.
            mediaInterface.pause();
            onStatePause();
            cancelHideTimers();
            topContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
        }
        resumeState = 1;
    }

    /**
     * While preparing, the thumbnail shows and the bars are hidden.
     */
    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        showPlayHint();
    }

    /**
     * Cancels the hide timer so it does not fire after playback ends.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        cancelHideTimers();
    }

    /**
     * Runs after brightness and volume changes, and acts only when the top bar is visible.
     * Preparing shows the thumbnail layout, playing hides the controls, and auto-complete runs
     * handleBrightnessEnd.
     */
    public void checkControlsVisible() {
        if (state == STATE_PREPARING) {
            if (topContainer.getVisibility() == VISIBLE) {
                showPlayHint();
            }
        } else if (state == STATE_PLAYING) {
            if (topContainer.getVisibility() == VISIBLE) {
                pauseAndHide();
            }
        } else if (state == STATE_PAUSE) {
            topContainer.getVisibility();
        } else if (state == STATE_AUTO_COMPLETE && topContainer.getVisibility() == VISIBLE) {
            handleBrightnessEnd();
        }
    }

    /**
     * Also resets the node bar to 0 together with the base progress and time.
     */
    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        nodeProgressBar.setProgress(0);
    }

    /**
     * Toggles the controls for a tap. While playing or paused it hides them if the top bar is
     * visible and shows them otherwise; while preparing it shows the thumbnail layout. A battery
     * registration is attempted whenever the top bar is hidden, so the level can be fresh when the
     * bars appear.
     */
    public void showControls() {
        if (topContainer.getVisibility() != VISIBLE) {
            registerBatteryReceiver();
        }
        if (state == STATE_PREPARING) {
            showPlayHint();
            if (topContainer.getVisibility() != VISIBLE) {
                registerBatteryReceiver();
            }
        }  else if (state == STATE_PLAYING) {
            if (topContainer.getVisibility() == VISIBLE) {
                pauseAndHide();
            } else {
                showSeekHint();
            }  } else if (state == STATE_PAUSE) {
            if (topContainer.getVisibility() == VISIBLE) {
                pauseAndHide();
            }  else {
                handleSeekStart();
            }
        }
    }
    /**
     * Pauses only when playing, and goes through onStatePause so the controls follow. Any
     * exception is printed and ignored.
     */
    public void stopMediaSafely() {
        try {
            if (mediaInterface != null && mediaInterface.isPlaying()) {
                mediaInterface.pause();
                onStatePause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * topBar sets the top bar, and the node bar is always made visible.
     */
    public void setControlsVisibility(int topBar, int bottomBar, int startButton, int loading, int thumb, int replay, int bottomProgress) {
        topContainer.setVisibility(topBar);
        // Prev and next are made visible first, then hidden at the ends of the current mode's node
        // list.
        videoTopButton.setVisibility(VISIBLE);
        videoNextButton.setVisibility(VISIBLE);
        if (Objects.equals(versionKey,fullVersionTag)) {
            if (currentNodeIndex==-1) {
                videoTopButton.setVisibility(GONE);
            } else if (currentNodeIndex == nodeStartTimes.size() - 1) {
                videoNextButton.setVisibility(GONE);
            }
        }
        if (Objects.equals(versionKey,exclusiveVersionTag)) {
            if (currentNodeIndex==-1) {
                videoTopButton.setVisibility(GONE);
            } else if (currentNodeIndex == nodePositions.size() - 1) {
                videoNextButton.setVisibility(GONE);
            }
        // In the exclusive mode this overrides the prev check above: prev shows once either index
        // shows a node has been passed.
        videoTopButton.setVisibility( (lastNodeIndex >0 || currentNodeIndex>-1)?VISIBLE:GONE);
        }
        // Node bar state 2 leaves the bottom bar as it is.
        if (barState != 2){
        bottomContainer.setVisibility(bottomBar);
        }
        this.startButton.setVisibility(startButton);
        thumbButton.setVisibility(thumb);
        nodeProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Limits read by isLastAction: unlockTime counts actions in the full mode, and
     * unlockTimeMillis is a position in ms in the exclusive mode.
     */
    public void setUnlockTime(int unlockTime,Long unlockTimeMillis) {
        this.unlockTime = unlockTime;
        this.unlockTimeMillis = unlockTimeMillis;
    }

    /**
     * Sets up the exclusive mode and starts the contentId video. Node times are mapped to the 0 to
     * 1000 scale and back, which snaps them to that grid: with a 200000 ms video, 60123 becomes
     * 300 and then 60000. New positions are appended to nodePositions. The duration from UserUtil
     * must be nonzero, as it is a divisor.
     */
    public void setLessonData(String contentId, List<Long> durations, int unlockedCount) {
        this.unlockedCount = unlockedCount;
        this.contentId = contentId;
        nodeTimes.addAll(durations);
        long duration = UserUtil.INSTANCE.getVideoDuration(this.contentId);
        for (int i = 0; i < nodeTimes.size(); i++) {
            int value = (int) (nodeTimes.get(i) * 1000L / duration);
            nodePositions.add(value);
        }
        nodeTimes.clear();
        for (int i = 0; i < nodePositions.size(); i++) {
            long time = nodePositions.get(i) * duration / 1000L;
            nodeTimes.add(time);
        }
        nodeProgressBar.setNode(nodePositions);
        setUp(this.contentId, "", 1);
        startVideo();
    }


    public void setTrackingInfo(String category, String action, String label,String value) {
        this.trackingCategory = category;
        this.trackingAction = action;
        this.trackingLabel = label;
        this.trackingValue = value;
    }

    /**
     * Keeps both title views in step with the data source title whenever a source is set.
     */
    @Override
    public void setUp(JZDataSource dataSource, int screen, Class mediaClass) {
        super.setUp(dataSource, screen, mediaClass);
        titleText.setText(dataSource.title);
        titleTimeText.setText(dataSource.title);
        setScreen(screen);
    }

    /**
     * Host callbacks. onSeekRequested gets totalDuration when updatePlayButton sees auto-complete,
     * and onBackPressed gets currentItemId from the back button. updatePlayButton calls
     * lessonListener directly, so it must be set before playback completes.
     */
    public interface LessonListener {
        void onLessonStart();

        void onSeekRequested(long position);
        void onBackPressed(int itemId);
    }

    /**
     * Replaces three per-action lists kept in action order. audioPositions holds the delays in ms
     * before the countdown, imageUrls the next-action pictures, and actionItems the names and name
     * sounds. They are read at currentNodeIndex + 1, or at + 2 for the toast picture.
     */
    public void setAudioList(List<Integer> audioList,List<String> imageList,List<LessonVideoInfo> list) {
        audioPositions.clear();
        audioPositions.addAll(audioList);
        Log.e("listAudio-->", "setListAudio: " + audioList);
        imageUrls.clear();
        imageUrls.addAll(imageList);
        actionItems.clear();
        actionItems.addAll(list);
    }

    /**
     * Builds the full-mode tables from per-entry lengths in ms and the video length from UserUtil.
     * Example: lengths [30000, 0, 20000, 50000] in a 100000 ms video give nodeStartTimes [300,
     * 500], after the final 1000 is dropped. They also give actionEndTimes [300, 300, 500, 1000]
     * and actionKeys for entries 0, 2 and 3. The lists are appended to, and the list needs at
     * least one nonzero length.
     */
    public void setMapVideoInfo(List<Long> list, Map<String, LessonVideoInfo> map, String value, CourseDetailResponse.Workout data, String str, String currentKey) {
        actionDurations = list;
        nodeStartTimes = new ArrayList<>();
        Long duration = UserUtil.INSTANCE.getVideoDuration(value);
        totalDuration = duration;
        long cumulative = 0L;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != 0L) {
                // percent only feeds the log lines below.
                float percent = (cumulative * 100f / duration) % 1.0f;
                cumulative += list.get(i);
                cumulativeTimes.add(cumulative);
                int node = (int) ((cumulative * 1000L) / duration);
                nodeStartTimes.add(node);
                actionKeys.add(data.getWorkoutContent().get(i).getId() + "");
                Log.e("videoDuration", "setMapVideoInfo: " + (duration / 100 * percent));
                Log.e("videoDuration", "setMapVideoInfo: " + (list.get(i) * 100) + "/" + duration + "=" + percent);
            }
        }
        long total = 0L;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i);
            int marker = (int) ((total * 1000L) / duration);
            actionEndTimes.add(marker);
        }
        // Dropping the last value, the end of the video, leaves only the starts of the actions
        // after the first.
        nodeStartTimes.remove(nodeStartTimes.size() - 1);
        Log.e("videoDuration", "setMapVideoInfo: " + nodeStartTimes.toString());
        Log.e("videoDuration", "setMapVideoInfo: " + total);
        Log.e("videoDuration", "setMapVideoInfo: " + duration);
        Log.e("videoDuration", "setMapVideoInfo: " + list.toString());

        // The assignments keep the caller's list and map objects, so actionDurations is the
        // caller's list.
        lessonItemMap = map;
        lessonData = data;
        currentActionKey = currentKey;
        // onProgress restores currentActionKey from initialActionKey when playback starts again
        // from second 0.
        initialActionKey = currentKey;
        lessonCode = value;
    }

    /**
     * Registers at most once per 30 s across all players, since lastReceiverRegisterTime is
     * static. The receiver unregisters itself after one reading.
     */
    public void registerBatteryReceiver() {
        if (System.currentTimeMillis() - lastReceiverRegisterTime > 30000) {
            lastReceiverRegisterTime = System.currentTimeMillis();
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    /**
     * Brightness gestures are ignored while the rest screen shows. The dialog is built once and
     * then reused, and the level is clamped to 0..100 before it is shown.
     */
    @Override
    public void showBrightnessDialog(int isTouchWidget) {
        //亮度调节
        if (restLayout.getVisibility() == VISIBLE) {
            return;
        }
        super.showBrightnessDialog(isTouchWidget);
        if (brightnessDialog == null) {
            View brightnessView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_brightness, null);
            brightnessText = (TextView) brightnessView.findViewById(R.id.tv_brightness);
            brightnessProgress = (ProgressBar) brightnessView.findViewById(R.id.brightness_progressbar);
            brightnessDialog = createOverlayDialog(brightnessView);
        }
        if (!brightnessDialog.isShowing()) {
            brightnessDialog.show();
        }
        int brightness = isTouchWidget;
        if (brightness > 100) {
            brightness = 100;
        } else if (brightness < 0) {
            brightness = 0;
        }
        brightnessText.setText(brightness + "%");
        brightnessProgress.setProgress(brightness);
        checkControlsVisible();
    }
    /**
     * Shows the position and direction of a drag seek and hides the bars. The progress is the
     * percent of the total, or 0 when the total is not positive. Example: 45000 of 90000 shows 50.
     */
    @Override
    public void showProgressDialog(float deltaSeek, String currentTimeStr, long currentTimeLong, String totalTimeStr, long totalTimeLong) {
        //视频快进
        Log.e("onClickonClick-", "showProgressDialog: ");
        if (restLayout.getVisibility() == VISIBLE) {
            return;
        }
        super.showProgressDialog(deltaSeek, currentTimeStr, currentTimeLong, totalTimeStr, totalTimeLong);
        if (seekDialog == null) {
            View seekView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_progress, null);
            seekProgress = (ProgressBar) seekView.findViewById(R.id.duration_progressbar);
            seekCurrentText = (TextView) seekView.findViewById(R.id.tv_current);
            seekTotalText = (TextView) seekView.findViewById(R.id.tv_duration);
            seekIcon = (ImageView) seekView.findViewById(R.id.duration_image_tip);
            seekDialog = createOverlayDialog(seekView);
        }
        if (!seekDialog.isShowing()) {
            seekDialog.show();
        }
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        seekCurrentText.setText(currentTimeStr);
        seekTotalText.setText(" / " + totalTimeStr);
        seekProgress.setProgress(totalTimeLong <= 0 ? 0 : (int) (currentTimeLong * 100 / totalTimeLong));
        if (deltaSeek > 0) {
            seekIcon.setBackgroundResource(R.drawable.jz_forward_icon);
        } else {
            seekIcon.setBackgroundResource(R.drawable.jz_backward_icon);
        }
    }
    /**
     * Runs on the Timer's own thread, which is why updateControls posts the hide to the view's
     * thread.
     */
    public class HideControlsTask extends TimerTask {
        @Override
        public void run() {
            updateControls();
        }
    }

    /**
     * Cancels the shared static timer and its task. Both fields keep their objects, and
     * restartHideTimer builds new ones because a cancelled java.util.Timer cannot schedule again.
     */
    public void cancelHideTimers() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (hideTask != null) {
            hideTask.cancel();
        }
    }

    /**
     * Uses the same rest guard and dialog reuse as brightness. A volume of 0 or less shows the
     * mute icon, and the level is clamped to 0..100.
     */
    @Override
    public void showVolumeDialog(float deltaVolume, int oldVolume) {
        //改变声音
        if (restLayout.getVisibility() == VISIBLE) {
            return;
        }
        super.showVolumeDialog(deltaVolume, oldVolume);
        if (volumeDialog == null) {
            View volumeView = LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_volume, null);
            volumeIcon = (ImageView) volumeView.findViewById(R.id.volume_image_tip);
            volumeText = (TextView) volumeView.findViewById(R.id.tv_volume);
            volumeProgress = (ProgressBar) volumeView.findViewById(R.id.volume_progressbar);
            volumeDialog = createOverlayDialog(volumeView);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        if (oldVolume <= 0) {
            volumeIcon.setBackgroundResource(R.drawable.jz_close_volume);
        } else {
            volumeIcon.setBackgroundResource(R.drawable.jz_add_volume);
        }

        int volume = oldVolume;
        if (volume > 100) {
            volume = 100;
        } else if (volume < 0) {
            volume = 0;
        }
        volumeText.setText(volume + "%");

        volumeProgress.setProgress(volume);
        checkControlsVisible();
    }

    /**
     * At auto-complete, refreshes the start button when the screen is 0 or 1.
     */
    public void handleBrightnessEnd() {
        int screenState = screen;
        if (screenState == 0 || screenState == 1) {
            updatePlayButton();
        }
    }

    /**
     * Starts the player only when it is not already playing; any exception is swallowed.
     */
    public void restartPlayerIfNeeded() {
        try {
            if (mediaInterface != null && !mediaInterface.isPlaying()) {
                mediaInterface.start();
                onStatePlaying();
            }
        } catch (Exception e) {
        }
    }

    /**
     * On error, screen 0 hides the bars and shows the start button; screen 1 also shows the top
     * bar.
     */
    public void handleVolumeStart() {
        int screenState = screen;
        if (screenState == 0) {
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
            updatePlayButton();
        } else if (screenState == 1) {
            setControlsVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
            updatePlayButton();
        }
    }

    /**
     * Hides the controls 5 s after the last call; each call first cancels the previous schedule.
     */
    public void restartHideTimer() {
        cancelHideTimers();
        hideTimer = new Timer();
        hideTask = new HideControlsTask();
        hideTimer.schedule(hideTask, 5000L);
    }

    /**
     * Shows the top and bottom bars and the start button when the screen is 0 or 1.
     */
    public void handleSeekStart() {
        int screenState = screen;
        if (screenState == 0 || screenState == 1) {
            setControlsVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            updatePlayButton();
        }
    }

    /**
     * Acts only in the full mode with neither the rest screen nor the explain overlay open. It
     * restarts the video if needed, then resumes a paused name sound. Failing that, it lowers a
     * pending countdown by one second and calls startCountdown, provided more than a second
     * remains.
     */
    public void tryResumeAudio() {
        if (restLayout.getVisibility() != VISIBLE && videoExplainLayout.getVisibility() != VISIBLE && Objects.equals(versionKey, fullVersionTag)) {
            if (state != STATE_PLAYING) {
                restartPlayerIfNeeded();
            }
            if (audioPlayer != null && !audioPlayer.isPlaying()) {
                audioPlayer.start();
            } else if (countdownTimer != null && countdownMillis - 1000L > 0L) {
                countdownMillis -= 1000L;
                startCountdown();
            }
        }
    }

    /**
     * Hides the top and bottom bars, start button and thumbnail when the screen is 0 or 1; it does
     * not pause.
     */
    public void pauseAndHide() {
        int screenState = screen;
        if (screenState == 0 || screenState == 1) {
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        }
    }

    /**
     * Cuts the name sound and the countdown short and resumes at once, taking the same steps as
     * the countdown's onFinish. Any exception ends the method silently.
     */
    public void stopMedia() {
        try {
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
            if (countdownTimer != null) {
                countdownTimer.cancel();
                Log.e("countDownTimer--", "stopMedia: " + countdownTimer);
                countdownTimer = null;
            }
            inRestMode = false;
            playTextTimeText.setVisibility(GONE);
            oneToast.setVisibility(GONE);
            playTextTimeLayout.setVisibility(GONE);
            textureViewContainer.setEnabled(true);
            restartHideTimer();
            if (Objects.equals(versionKey, exclusiveVersionTag)) {
                videoTopButton.setVisibility(GONE);
                videoNextButton.setVisibility(GONE);
            } else {
                videoTopButton.setVisibility(VISIBLE);
                videoNextButton.setVisibility(VISIBLE);
            }
            if (state != STATE_PLAYING && state != STATE_PAUSE) {
                returnToVideo();
            } else {
                mediaInterface.start();
                onStatePlaying();
            }
            updateControls();
            bottomContainer.setVisibility(GONE);
            topContainer.setVisibility(GONE);
            countdownTimer = null;
        } catch (Exception e) {
        }
    }

    /**
     * Shows the top and bottom bars and the start button when the screen is 0 or 1.
     */
    public void showSeekHint() {
        int screenState = screen;
        if (screenState == 0 || screenState == 1) {
            setControlsVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
            updatePlayButton();
        }
    }

    /**
     * Announces the action at currentNodeIndex + 1: it sets the number and name, blocks taps on
     * the video, and plays the name sound, which leads through onAudioCompleted to the countdown.
     * Without a name sound, playback resumes at once. Example: currentNodeIndex -1 with
     * nodeStartTimes [300, 500] shows action 1 of 3. actionItems must hold that index.
     */
    public void playNextAudio() {
        nextToastLayout.setVisibility(GONE);
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        // After 500 ms the bars are hidden, the announcement text shown and the hide timer
        // cancelled.
        topContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeLayoutToast.setVisibility(GONE);
                bottomContainer.setVisibility(GONE);
                startPlayTextLayout.setVisibility(VISIBLE);
                topContainer.setVisibility(GONE);
                cancelHideTimers();
            }
        },500);
        actionItemText.setText("第"+(currentNodeIndex+2)+"/"+(nodeStartTimes.size()+1)+"个动作");
        Log.e("JZVD", "textAudio: " + currentActionKey);
        Log.e("JZVD", "textAudio: " + lessonItemMap.get(currentActionKey).getName());
        if (currentNodeIndex+1 <actionItems.size()) {
            actionNameText.setText(actionItems.get(currentNodeIndex + 1).getName());
        }
        // Stays disabled until the countdown's end or stopMedia enables it again, so the video
        // area takes no clicks during the announcement.
        textureViewContainer.setEnabled(false);
        if (!TextUtils.isEmpty(actionItems.get(currentNodeIndex + 1).getNameSound())){
            audioPlayer = MediaPlayer.create(context, Uri.parse(actionItems.get(currentNodeIndex+1).getNameSound()));
            audioPlayer.start();
            audioPlayer.setOnCompletionListener(mp -> onAudioCompleted(mp));
        }else {
            if (state != STATE_PLAYING && state != STATE_PAUSE) {
                returnToVideo();
            } else {
                mediaInterface.start();
                onStatePlaying();
            }
        }
    }

    /**
     * Shows the thumbnail and hides the bars and start button when the screen is 0 or 1.
     */
    public void showPlayHint() {
        int screenState = screen;
        if (screenState == 0 || screenState == 1) {
            setControlsVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            updatePlayButton();
        }
    }

    /**
     * Playing shows the start button with video_start, and error hides it. Auto-complete reports
     * totalDuration to lessonListener instead, and any other state sets video_pause.
     * stateListener, when set, is told every state.
     */
    public void updatePlayButton() {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.video_start);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
        } else if (state == STATE_AUTO_COMPLETE) {
            lessonListener.onSeekRequested(totalDuration);
        } else {
            startButton.setImageResource(R.drawable.video_pause);
        }
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    /**
     * Builds a centred, wrap-content, non-focusable dialog around a view. The brightness, seek and
     * volume dialogs all come from here.
     */
    public Dialog createOverlayDialog(View contentView) {
        Dialog d = new Dialog(getContext(), R.style.jz_style_dialog_progress);
        d.setContentView(contentView);
        Window w = d.getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        w.addFlags(32);
        w.addFlags(16);
        // 设置宽高
        w.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attrs = w.getAttributes();
        attrs.gravity = Gravity.CENTER;
        w.setAttributes(attrs);
        return d;
    }

    /**
     * Hides the controls on the view's thread unless the player is idle, in error or complete; the
     * hide timer's thread calls it too.
     */
    public void updateControls() {
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            post(() -> hideControlsNow());
        }
    }

    /**
     * Reports whether the unlock limit is reached; a limit of 0 always gives false. The exclusive
     * mode compares the position with unlockTimeMillis, and the full mode compares
     * currentNodeIndex + 1 with unlockTime. Example: unlockTime 2 gives false at node 0 and true
     * from node 1.
     */
    public boolean isLastAction() {
        if (Objects.equals(versionKey,exclusiveVersionTag)) {
            Log.e("JZVD", "is1Div4: " + getCurrentPositionWhenPlaying());
            if (unlockTimeMillis==0){return false;}
        return (getCurrentPositionWhenPlaying() < unlockTimeMillis)?false:true;
        }else {
        if (unlockTime==0){return false;}
        return  (currentNodeIndex+1<unlockTime)?false:true;
        }
    }

    /**
     * Besides the base source change, updates both titles and hides the start button.
     */
    @Override
    public void changeUrl(JZDataSource dataSource, long position) {
        super.changeUrl(dataSource, position);
        titleText.setText(dataSource.title);
        titleTimeText.setText(dataSource.title);
        startButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Also closes this class's own dialog once it has been built.
     */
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

    /**
     * While the rest screen shows, every click is dropped before the base handler. The thumbnail
     * starts an idle player, or shows the controls at auto-complete. A remote URL off Wi-Fi first
     * gets the Wi-Fi prompt, unless that prompt has already been shown. Otherwise, tapping the
     * thumbnail or the surface also dismisses the guide.
     */
    @Override
    public void onClick(View view) {
        if (restLayout.getVisibility()==VISIBLE) {
            return;
        }
        super.onClick(view);
        int i = view.getId();
        if (i != R.id.rest_layout) {
            if (i == R.id.thumb) {
                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (state == STATE_NORMAL) {
                    // A URL starting with "file" or "/" counts as local and skips the Wi-Fi check.
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                            !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !JZUtils.isWifiConnected(getContext()) &&
                            !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                        showWifiDialog();
                        return;
                    }
                    startVideo();
                } else if (state == STATE_AUTO_COMPLETE) {
                    showControls();
                }
                oneToast.setVisibility(GONE);
                changeLayoutToast.setVisibility(GONE);
            } else if (i == R.id.surface_container) {
                oneToast.setVisibility(GONE);
                changeLayoutToast.setVisibility(GONE);
            } else if (i == R.id.back) {
                if (lessonListener != null){
                    lessonListener.onBackPressed(currentItemId);
                }
            }
        }
    }
    /**
     * Consumes every touch while the rest screen shows. On release over the video it restarts the
     * hide timer, syncs the node bar after a drag seek, and toggles the controls for a plain tap.
     * The base handler then also processes the event.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.e("onClickonClick-", "onTouch: " + inRestMode);
        Log.e("onClickonClick-", "onTouch: " + restLayout.getVisibility());
        if (restLayout.getVisibility() == VISIBLE) {
            return true;
        }

        int id = view.getId();
        if (id == R.id.surface_container) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    restartHideTimer();
                    if (mChangePosition) {
                        long duration = getDuration();
                        // Example: a drag to 45000 in a 90000 ms video sets 50; a duration of 0 is
                        // replaced by 1 as the divisor.
                        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                        nodeProgressBar.setProgress(progress);
                    }
                    if (!mChangePosition && !mChangeVolume) {
                        showControls();
                    }
                    break;
            }
        }
        return super.onTouch(view, motionEvent);
    }

    /**
     * Binds the layout's views and wires their listeners. restLayout uses this class as its click
     * and touch listener, so the rest guards in onClick and onTouch cover taps on it.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        this.context = context;
        startVideoText = findViewById(R.id.start_video_text);
        playTextTimeLayout = findViewById(R.id.play_text_time_layout);
        playTextTimeText = findViewById(R.id.play_text_time_text);
        oneToast = findViewById(R.id.one_toast);
        startExplainButton = findViewById(R.id.start_explain);
        restActiveItem = findViewById(R.id.rest_active_item);
        restActiveName = findViewById(R.id.rest_active_name);
        changeLayoutToast = findViewById(R.id.change_layout_toast);
        changeVideoText = findViewById(R.id.change_video);
        nextToastLayout = findViewById(R.id.next_toast_layout);
        nextVideoToast = findViewById(R.id.next_video_toast);
        nextRestToast = findViewById(R.id.next_rest_toast);
        nextImage = findViewById(R.id.image_next);
        nextToastText = findViewById(R.id.next_toast);
        nextBar = findViewById(R.id.next_bar);
        nextTimeText = findViewById(R.id.next_time);
        actionItemExplain = findViewById(R.id.action_item_explain);
        actionNameExplain = findViewById(R.id.action_name_explain);
        explainRecycler = findViewById(R.id.recyc_text);
        loadingLayout = findViewById(R.id.loading_layout);
        loadSyncImage = findViewById(R.id.load_sync);
        actionItemText = findViewById(R.id.action_item);
        actionNameText = findViewById(R.id.action_name);
        actionExplainLayout = findViewById(R.id.action_explain);
        videoExplainLayout = findViewById(R.id.video_explain);
        videoView = findViewById(R.id.video_view);
        topVideoExplain = findViewById(R.id.top_video_explain);
        nextVideoExplain = findViewById(R.id.next_video_explain);
        startPlayTextLayout = findViewById(R.id.start_play_text);
        videoTopButton = findViewById(R.id.video_top);
        videoNextButton = findViewById(R.id.video_next);
        nodeProgressBar = findViewById(R.id.bottom_progress);
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        backTimeButton = findViewById(R.id.back_time);
        titleTimeText = findViewById(R.id.title_time);
        thumbButton = findViewById(R.id.thumb);
        loadingBar = findViewById(R.id.loading);
        restLayout = findViewById(R.id.rest_layout);
        currentTimeNext = findViewById(R.id.current_time_next);
        restImage = findViewById(R.id.rest_img);
        timeBar = findViewById(R.id.time_bar);
        timeText = findViewById(R.id.time_text);
        thumbButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        restLayout.setOnClickListener(this);
        restLayout.setOnTouchListener(this);
        videoExplainLayout.setOnClickListener(view -> onCoverClick(view));
        oneToast.setOnClickListener(view -> onOneToastClick(view));
        changeVideoText.setOnClickListener(view -> onChangeVideoClick(context,view));
        videoTopButton.setOnClickListener(view -> onTopClick(view));
        videoNextButton.setOnClickListener(view -> onNextClick(view));
        nodeProgressBar.setActionUpValue(item -> onNodeActionUp(item));
        nodeProgressBar.setBarStateCallBack(state -> onBarStateChanged(state));
        backTimeButton.setOnClickListener(view -> onBackTimeClick(view));
        actionExplainLayout.setOnClickListener(view -> onExplainClick(context,view));
        topVideoExplain.setOnClickListener(view -> onPrevExplainClick(view));
        nextVideoExplain.setOnClickListener(view -> onNextExplainClick(view));
        findViewById(R.id.close_explain).setOnClickListener(view -> onCloseExplainClick(view));
        findViewById(R.id.delay_time).setOnClickListener(view -> onDelayClick(view));
        findViewById(R.id.break_time).setOnClickListener(view -> onBreakClick(view));
    }

    // Consumes clicks so they do not reach the player below the explain overlay
    private static void onCoverClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_lesson;
    }

    /** Milliseconds per step of the 0 to 1000 node scale of the joined video. */
    private long getPeriod() {
        // Integer division: a 100500 ms video gives 100 ms per step.
        return totalDuration / 1000;
    }

    /**
     * Fills the "day N" labels on the rest screen and the explain overlay.
     */
    public void setDayNum(int day) {
        this.dayNumber = day;
    }
    public void setOnePreviewVideoTime(long time) {
        previewTime = time;
        previewTime = previewTime - 4000;
        if (previewTime <= 0) {
            previewTime = 0;
        }else {
        previewTime = (long) (previewTime/1000);
        }
        previewTime = 0;
    }
    /**
     * Registers the listener that updatePlayButton tells of every state.
     */
    public void setStatePlaying(PlayStateListener li) {
        this.stateListener = li;
    }
    @Override
    public void reset() {
        // Also cancels the shared hide timer, so it cannot fire after the base reset.
        super.reset();
        cancelHideTimers();
    }
    /**
     * Converts the position to the 0 to 1000 scale. In the full mode it drives the lesson: it
     * announces the first action at second 0, runs seekToNode when the value rises and
     * checkNextToast when the percent changes, and updates the title. The exclusive mode only
     * updates the node index. Example: 30000 of 100000 ms gives 300.
     */
    @Override
    public void onProgress(int time, long current, long total) {
        currentPosition = time;
        super.onProgress(time, current, total);
        // JZ reports percent; the nodes and the checks below use a 0 to 1000 scale.
        time = total == 0 ? 0 : (int) (current * 1000 / total);
        // When the previous tick was at 0, the node indices are rebuilt from the current value.
        if (lastProgressTick == 0 && total != 0) {
            lastProgressTick = (int) (JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl()) * 100 / total);

            for (int i = 0; i < nodeStartTimes.size(); i++) {
                if (time >= nodeStartTimes.get(i)) {
                    currentNodeIndex = i;
                    lastNodeHit = i;
                }
            }
        }
        if (Objects.equals(versionKey, fullVersionTag)){
            long currentSecond = current/1000;
            long lastProgress = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
            // On a fresh start, the first tick in second 0 with no saved progress resets to before
            // the first node and announces the first action; lastSecond limits this to one call
            // per pass through second 0.
            if(0L==currentSecond && lastSecond != currentSecond && lastProgress==0 && state != STATE_AUTO_COMPLETE) {
                currentNodeIndex=-1;
                currentActionKey = initialActionKey;
                playNextAudio();
            } else if (time != lastProgressTick && time > previousPosition && !autoSkipping && !inRestMode) {
                Log.e("JZVD", "iNode-->111->> " + time);
                Log.e("JZVD", "iNode-->111->> " + lastProgressTick);
                Log.e("pathItem-->", "BarState: " + autoSkipping);
                seekToNode(time);
            }

            int currentTenth = time / 10;
            if (lastTenthPosition != currentTenth) {
                if (!autoSkipping && !inRestMode) {
                    checkNextToast(currentTenth);
                }
            }

            if (time != lastProgressTick) {
                setTitle(time);
            }

            // autoSkipping stays on for three ticks that move the position and clears on the
            // fourth, or on any tick that does not move it.
            if (previousPosition != time && autoSkipping && skipCounter <= 2) {
                skipCounter++;
            } else {
                autoSkipping = false;
                skipCounter = 0;
            }

            lastSecond = (int) current / 1000;
        }else {
            updateCurrentNode(time);
        }
        // The node bar gets a percent here, and is left alone while barState is 2.
        if (barState != 2){
        nodeProgressBar.setProgress(current * 100.0f / total);
        }
        // These values feed the comparisons on the next tick.
        lastProgressTick = time;
        previousPosition = time;
        lastTenthPosition = time / 10;
    }

    /**
     * Sets currentNodeIndex and lastNodeHit to the last node at or below progress; only an exact
     * node value goes further. On an exact match, the entry starting there is found in
     * actionEndTimes and opened as a rest or announced. Example: ends [300, 300, 500, 1000] with
     * progress 300 give actionIndex 1, a zero length, so the rest screen opens. Progress 500 gives
     * actionIndex 3 and playNextAudio.
     */
    private void seekToNode(int progress) {
        currentNodeIndex = -1;
        pendingNodeIndex = -1;
        lastNodeHit = -1;
        pendingFlag = 0;
        for (int i = 0; i < nodeStartTimes.size(); i++) {
            if (progress >= nodeStartTimes.get(i)) {
                currentNodeIndex = i;
                lastNodeHit = i;
            }
            if (progress == nodeStartTimes.get(i)) {
                pendingNodeIndex = i;
                lastNodeHit = i;
                break;
            }
        }

        Log.e("iNode-->>0","init: " +currentNodeIndex);

        if (pendingNodeIndex != -1) {
            actionIndex = 0;
            boolean get = false;
            for (int i = 0; i < actionEndTimes.size(); i++) {
                // Until an exact match, actionIndex holds the last end above progress; an exact
                // match overrides it and sets get.
                if (actionEndTimes.get(i) > progress) {

                    actionIndex = i;
                }
                if (progress == actionEndTimes.get(i)) {
                    actionIndex = i + 1;
                    get = true;
                    break;
                }
            }
            Log.e("workOutIndex---","init: " +actionIndex );
            if (get) {
                Log.e("iNode-->rest-","index: " + actionIndex);
                long time = actionDurations.get(actionIndex);
                Log.e("iNode-->rest-","listNode-->: " +actionEndTimes.toString());
                Log.e("iNode-->rest-","id-->: " +time);
                if (time == 0){
                    showRestLayout();
                }else {
                    if (actionIndex == lessonData.getWorkoutContent().size()-1){
                        currentActionKey = String.valueOf(lessonData.getWorkoutContent().get(actionIndex).getId());
                        playNextAudio();
                    }else {
                        currentActionKey = String.valueOf(lessonData.getWorkoutContent().get(actionIndex).getId());
                        playNextAudio();
                    }
                }
            }
            pendingNodeIndex = -1;
            pendingFlag = 0;
        }
    }

    /**
     * Fills the node bar at the end and stops the hide timer.
     */
    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        handleBrightnessEnd();
        cancelHideTimers();
        nodeProgressBar.setProgress(100);
    }

    /**
     * Receives the player state each time updatePlayButton runs.
     */
    public interface PlayStateListener {
         void onStateChanged(int state);
    }
}
