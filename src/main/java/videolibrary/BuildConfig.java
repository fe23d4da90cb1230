package videolibrary;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "chuangyuan.ycj.videolibrary";
  public static final String buildType = "release";
}
