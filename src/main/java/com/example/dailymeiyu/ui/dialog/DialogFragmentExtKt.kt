package com.example.dailymeiyu.ui.dialog

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showSafely(fm: FragmentManager, tag: String? = this::class.java.name) {
    try {
        // 通过反射将字段 mDismissed 置为 false、mShownByMe 置为 true
        try {
            // If mDismissed is missing, mShownByMe is never set, because the first lookup throws
            // before the second runs.
            val fieldN = DialogFragment::class.java.getDeclaredField("mDismissed")
            fieldN.isAccessible = true
            fieldN.set(this, false)

            val fieldO = DialogFragment::class.java.getDeclaredField("mShownByMe")
            fieldO.isAccessible = true
            fieldO.set(this, true)
        } catch (e: NoSuchFieldException) {
            // 字段不存在时忽略
        }

        val ft = fm.beginTransaction()
        
        // 已添加或已存在同 tag 的 Fragment 时先对当前实例执行 remove
        if (this.isAdded || fm.findFragmentByTag(tag) != null) {
            ft.remove(this)
        }

        ft.add(this, tag)
        
        ft.commitAllowingStateLoss()
    } catch (e: Throwable) {
        // 上述异常时退回到 show(fm, tag)，其余异常继续抛出
        if (e is SecurityException || e is IllegalArgumentException || e is IllegalAccessException) {
             // A failure in the fallback is only logged, so it never reaches the caller.
             try {
                show(fm, tag)
            } catch (e2: Throwable) {
                Log.e("Dialog", "Show dialog fragment failed $e2")
            }
        } else {
            throw e
        }
    }
}

/**
 * Every exception from dismissAllowingStateLoss is swallowed, so this call never throws.
 */
fun DialogFragment.dismissSafely() {
    try {
        dismissAllowingStateLoss()
    } catch (e: Throwable) {
        // ignore
    }
}
