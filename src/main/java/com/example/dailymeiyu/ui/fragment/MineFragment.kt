/*
 * Shows the user's name, ID and avatar and routes taps on the profile page to other screens,
 * dialogs or tracker actions. onViewCreated reports an impression, wires the click listeners and
 * then creates LoginKeyHelp; the listeners read loginKeyHelp only when tapped. Each onStart
 * reloads the user info and refreshes the login helper. Entries that need an account first call a
 * login guard. When no user is logged in, the guard opens the login page with a callback that
 * reloads the user info, and the listener returns early.
 */
package com.example.dailymeiyu.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.AvatarLoader
import app.analytics.ClickTracker
import app.analytics.EventTracker
import app.analytics.LoginCallback
import app.api.NetworkRepository
import app.fragment.BaseBindingFragment
import com.example.dailymeiyu.R
import app.ui.binding.FragmentMineBinding
import com.example.dailymeiyu.ui.activity.AboutUsActivity
import com.example.dailymeiyu.ui.activity.AppSetActivity
import com.example.dailymeiyu.ui.activity.FollowRecordActivity
import com.example.dailymeiyu.ui.activity.MyCollectActivity
import com.example.dailymeiyu.ui.activity.UserInfoActivity
import com.example.dailymeiyu.ui.dialog.ContactDialog
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.UserUtil
import com.example.dailymeiyu.viewhelp.LoginKeyHelp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineFragment : BaseBindingFragment<FragmentMineBinding>(FragmentMineBinding::inflate) {
    var loginKeyHelp : LoginKeyHelp? = null

    /**
     * @return true 表示未登录，已触发一键登录面板，调用方应 return 终止后续逻辑
     * @return false 表示已登录，可继续执行
     */
    private fun ensureLogin(): Boolean {
        // If loginKeyHelp is still null, no login page opens, yet true is still returned, so the
        // caller stops either way.
        if (!UserUtil.isLoggedIn()) {
            loginKeyHelp?.accelerateLoginPage(10 * 60 * 1000, object : LoginCallback {
                override fun onLoginSuccess() {
                    refreshUserInfo()
                }
            })
            return true
        }
        return false
    }

    /**
     * 与 [ensureLogin] 相同，供"我的记录""我的收藏""用户意见"三处使用。
     */
    private fun ensureLoginForRecords(): Boolean {
        if (!UserUtil.isLoggedIn()) {
            loginKeyHelp?.accelerateLoginPage(10 * 60 * 1000, object : LoginCallback {
                override fun onLoginSuccess() {
                    refreshUserInfo()
                }
            })
            return true
        }
        return false
    }

    /**
     * Placeholders are written first, so a logged-out user, or a null or empty response, leaves
     * the default name, ID and avatar showing.
     */
    private fun refreshUserInfo() {
        binding.userName.text = "点击登录"
        binding.userId.text = "ID:000000"
        binding.avatarImage.setImageResource(R.drawable.user_head_error)

        // This launches in the fragment's own coroutine scope on the main thread. Only the network
        // call moves to IO, so every binding write below happens on the main thread.
        launch(Dispatchers.Main) {
            val dto = withContext(Dispatchers.IO) {
                NetworkRepository.getUserInfo(true)
            }

            // When dto or its data is null, this block is skipped and the placeholders from above
            // stay.
            dto?.data?.let {
                binding.userId.text = "ID: ${it.userIdValue}"
                binding.userName.text = it.getNicknameText()
                binding.userId.text = "ID: ${it.userIdValue}"
                //头像
                binding.avatarImage.setImageResource(R.drawable.user_head_error)
                if (!TextUtils.isEmpty(it.avatarUrl)) {
                    AvatarLoader.load(this@MineFragment, it.avatarUrl, binding.avatarImage)
                }
            }
            Log.e("_KG_NW_", "setUserInfo: ${dto}")
        }
    }

    private fun bindClickListeners() {
        // 用户信息区 -> 用户信息页
        binding.userView.setOnClickListener { v ->
            if (ensureLogin()) return@setOnClickListener
            ClickTracker.trackClick(v)
            startActivity(Intent(context, UserInfoActivity::class.java))
        }
        // The info view leads to the same page as the user area, behind the same login guard.
        binding.userInfo.setOnClickListener { v ->
            if (ensureLogin()) return@setOnClickListener
            ClickTracker.trackClick(v)
            startActivity(Intent(context, UserInfoActivity::class.java))
        }
        // 我的记录 -> 跟随记录
        binding.myRecord.setOnClickListener { v ->
            if (ensureLoginForRecords()) return@setOnClickListener
            ClickTracker.trackClick(v)
            startActivity(Intent(context, FollowRecordActivity::class.java))
        }
        // 我的收藏 -> 收藏内容
        binding.myCollect.setOnClickListener { v ->
            if (ensureLoginForRecords()) return@setOnClickListener
            ClickTracker.trackClick(v)
            startActivity(Intent(context, MyCollectActivity::class.java))
        }
        // 用户意见 -> 反馈页

        binding.userFeedback.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            // Here the click is tracked before the login guard, so a logged-out tap is still
            // recorded. The feedback page opens only while a context is attached.
            if (ensureLoginForRecords()) return@setOnClickListener
            context?.let { EventTracker.openFeedback(it) }
        }
        // 关于我们 -> 关于页
        binding.aboutUs.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            // The about page, privacy, agreement and the two contact entries all open without a
            // login check.
            startActivity(Intent(context, AboutUsActivity::class.java))
        }
        // 应用设置 -> 设置页
        binding.appSet.setOnClickListener { v ->
            if (ensureLogin()) return@setOnClickListener
            ClickTracker.trackClick(v)
            startActivity(Intent(context, AppSetActivity::class.java))
        }
        // 隐私政策 -> 隐私页
        binding.privacy.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            context?.let { EventTracker.openPrivacy(it) }
        }
        // 用户协议 -> 协议页
        binding.agreement.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            context?.let { EventTracker.openAgreement(it) }
        }
        // 联系人
        binding.contactPerson.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            // The dialog is shown on childFragmentManager with no tag; the group entry below
            // differs only by its "group" argument.
            ContactDialog().showSafely(childFragmentManager, null)
        }

        // 联系项目组
        binding.contactGroup.setOnClickListener { v ->
            ClickTracker.trackClick(v)
            ContactDialog("group").showSafely(childFragmentManager, null)
        }
    }

    override fun onStart() {
        super.onStart()
        // The header is reloaded on every start, so it reflects the current login state each time
        // the fragment becomes started.
        refreshUserInfo()
        loginKeyHelp?.refreshLoginHelp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.reportMineIm()
        bindClickListeners()
        // This is created last. ensureLogin runs only on taps, so the reference is normally set by
        // the time a listener needs it.
        loginKeyHelp = LoginKeyHelp(requireActivity(), childFragmentManager, this, this)
    }
}
