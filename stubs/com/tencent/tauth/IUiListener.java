// Stand-in for the Tencent QQ SDK's IUiListener (not served; sign-in is a plain stand-in): the app only holds one.
package com.tencent.tauth;

public interface IUiListener {
}
