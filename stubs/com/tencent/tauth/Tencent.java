// Stand-in for the Tencent QQ SDK's Tencent (not served; sign-in is a plain stand-in): QQ results
// arrive through the UMShareAPI stand-in, so there is nothing to hand on here.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /**
     * Always false here and the listener is never called; the QQ SDK hands the result to it.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
