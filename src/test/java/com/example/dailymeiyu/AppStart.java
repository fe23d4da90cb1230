/*
 * Runs the real app in Robolectric with native graphics and waits for the network answers. It then
 * gathers every window root, the activity and any dialogs, prints their visible texts and paints
 * them into one PNG with the activity first. The test returns at once unless the start system
 * property is true, so ordinary test runs skip it.
 */
package com.example.dailymeiyu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.example.dailymeiyu.ui.activity.LaunchActivity;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app as Android would (the Application from the manifest, then the launcher
 * activity) against the stand-in server, prints the visible texts of what it shows and writes a
 * screenshot to target/start.png. Run: mvn -B -q test -Dtest=AppStart -Dstart=true
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void start() throws Exception {
    if (!Boolean.getBoolean("start")) {
      return;
    }
    TestServer.start();
    // setup takes the launch activity through create, start and resume.
    View activityWindow = Robolectric.buildActivity(LaunchActivity.class).setup().get().getWindow().getDecorView();
    // Replies arrive on real background threads, so real time passes before the main looper is
    // idled to run their callbacks.
    Thread.sleep(1500); // the server's answers
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    List<View> roots = new ArrayList<>();
    // Collects every window root the window manager holds, dialogs included.
    for (String name : windows.getViewRootNames()) {
      roots.add(windows.getRootView(name));
    }
    // The activity's window first, dialogs over it.
    roots.remove(activityWindow);
    roots.add(0, activityWindow);
    View first = activityWindow;
    // The canvas takes the activity window's size; smaller windows are centred on it.
    Bitmap shot = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(shot);
    canvas.drawColor(Color.WHITE);
    for (View root : roots) {
      printTexts(root);
      // Each root is measured and laid out again at its current size, so draw uses a fresh layout.
      root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
      root.layout(0, 0, root.getWidth(), root.getHeight());
      canvas.save();
      // A 1080×1920 activity and an 800×400 dialog give an offset of 140, 760.
      canvas.translate((first.getWidth() - root.getWidth()) / 2f, (first.getHeight() - root.getHeight()) / 2f);
      root.draw(canvas);
      canvas.restore();
    }
    // The build.dir property picks the output folder, which defaults to target.
    try (FileOutputStream out = new FileOutputStream(System.getProperty("build.dir", "target") + "/start.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void printTexts(View view) {
    // Hidden views and their subtrees are skipped, so only on-screen text is printed.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    // Depth-first, so texts print in view-tree order.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
