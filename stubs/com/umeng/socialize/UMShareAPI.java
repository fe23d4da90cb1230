// Stand-in for Umeng share's UMShareAPI (not served; sign-in is a plain stand-in): every platform
// counts as installed, and signing in reports this device's account on that platform at once.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String base = System.getProperty("dailymeiyu.server", "");
        Map<String, String> data = new HashMap<>();
        data.put("openid", platform.name().toLowerCase() + "_" + (device == null ? "device" : device));
        data.put("name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户"));
        data.put("iconurl", base.isEmpty() ? "" : base.replaceAll("/+$", "") + "/media/cover.png");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /**
     * Does nothing in this stub, unlike Umeng's UMShareAPI, which hands the platform's sign-in
     * result on to the waiting listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
