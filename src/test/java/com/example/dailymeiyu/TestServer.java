/*
 * A synchronized one-time start: the first call starts StandInServer on port 0, which picks a free
 * port, and publishes its URL as the dailymeiyu.server property. Later calls change nothing.
 */
package com.example.dailymeiyu;

import java.io.IOException;
import server.StandInServer;

/** Starts the stand-in server once per test JVM and points the app at it (system property dailymeiyu.server). */
public final class TestServer {
  private static String baseUrl;

  private TestServer() {}

  /** Idempotent. Void, so that Kotlin tests can write {@code @BeforeClass @JvmStatic fun server() = TestServer.start()}. */
  public static synchronized void start() {
    // baseUrl doubles as the started flag.
    if (baseUrl != null) {
      return;
    }
    try {
      StandInServer.start(0);
    } catch (IOException e) {
      // Turns the checked failure into an unchecked one, so callers need no throws clause.
      throw new IllegalStateException("stand-in server did not start", e);
    }
    baseUrl = StandInServer.baseUrl();
    // Set only after the server is up, so the app reads an address that already answers.
    System.setProperty("dailymeiyu.server", baseUrl);
  }

  /** The server's base URL (starts it if needed). */
  public static synchronized String baseUrl() {
    start();
    return baseUrl;
  }
}
