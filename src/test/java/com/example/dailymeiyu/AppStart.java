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
    Robolectric.buildActivity(LaunchActivity.class).setup();
    ShadowLooper.idleMainLooper();
    Thread.sleep(1500);
    ShadowLooper.idleMainLooper();
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    View first = windows.getRootView(windows.getViewRootNames()[0]);
    Bitmap shot = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(shot);
    canvas.drawColor(Color.WHITE);
    for (String name : windows.getViewRootNames()) {
      View root = windows.getRootView(name);
      printTexts(root);
      canvas.save();
      canvas.translate((first.getWidth() - root.getWidth()) / 2f, (first.getHeight() - root.getHeight()) / 2f);
      root.draw(canvas);
      canvas.restore();
    }
    try (FileOutputStream out = new FileOutputStream(System.getProperty("build.dir", "target") + "/start.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void printTexts(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
