/*
 * Starts the test server once for the class, so the launch screen's requests have somewhere to go.
 * It then checks that the application context is the app's App and that the launch screen's root
 * is visible after setup.
 */
package com.example.dailymeiyu;

import static org.junit.Assert.assertTrue;

import app.AppBootstrap;
import com.example.dailymeiyu.ui.activity.LaunchActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app starts as Android starts it (App.onCreate, then the launcher activity) and shows its first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @BeforeClass
  public static void server() {
    TestServer.start();
  }

  @Test
  public void launchActivityIsShown() {
    // try-with-resources closes the controller when the check ends.
    try (ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup()) {
      assertTrue(AppBootstrap.getContext() instanceof App);
      // isShown is true only if the root and all its parents are visible and attached.
      assertTrue(launch.get().binding.getRoot().isShown());
    }
  }
}
