/*
 * Wraps one SharedPreferences that attachPrefs sets; that must happen before any other member is
 * used, or the lateinit access throws. Each flag has a getter/setter pair, often with a property
 * or alias that uses the same key. Writes use apply, so they are visible in memory at once and
 * reach disk in the background. Login state is not stored here: it is read from UserUtil and
 * cleared through UserPrefs.
 */
package state

import android.content.SharedPreferences
import app.api.UserPrefs
import com.example.dailymeiyu.util.UserUtil

/**
 * App-wide settings and flags, kept in the "AppInfo" preferences that App attaches at start-up.
 * Flags that callers name differently share one key.
 */
object AppState {
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"
    private const val KEY_GUIDE_DONE = "guide_done"
    /**
     * isPhoneBindSkipped reads the same key that setPhoneBindPrompted writes.
     */
    private const val KEY_PHONE_BIND_PROMPTED = "phone_bind_prompted"
    private const val KEY_WECHAT_TEACHER = "wechat_teacher"
    private const val KEY_WECHAT_GROUP = "wechat_group"
    private const val KEY_PERSON_NUM = "person_num"
    private const val KEY_SHARE_TXT = "share_txt"
    private const val KEY_SHARE_PIC = "share_pic"
    private const val KEY_LOGO_URL = "logo_url"
    private const val KEY_GUIDE_SHOWN = "video_guide_shown"
    private const val KEY_SOUND = "sound_enabled"

    private lateinit var prefs: SharedPreferences

    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: AppState get() = this

    fun attachPrefs(preferences: SharedPreferences) {
        prefs = preferences
    }

    private fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    // Logged in = a session token is stored; logging out clears it.
    fun isLoggedIn(): Boolean = UserUtil.isLoggedIn()
    /**
     * false blanks the stored token; true changes nothing.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        if (!loggedIn) UserPrefs.token = ""
    }
    /**
     * JvmName keeps this property's accessors from clashing on the JVM with the isLoggedIn() and
     * setLoggedIn functions.
     */
    var isLoggedIn: Boolean
        @JvmName("loggedInValue") get() = isLoggedIn()
        @JvmName("loggedInValue") set(value) = setLoggedIn(value)

    fun isAgreed(): Boolean = prefs.getBoolean(KEY_PRIVACY_AGREED, false)
    fun setAgreed(agreed: Boolean) = putBoolean(KEY_PRIVACY_AGREED, agreed)
    /**
     * Reads and writes the same key as isAgreed and setAgreed.
     */
    var isPrivacyAgreed: Boolean
        get() = isAgreed()
        set(value) = setAgreed(value)

    fun isGuideDone(): Boolean = prefs.getBoolean(KEY_GUIDE_DONE, false)
    fun setGuideDone(done: Boolean) = putBoolean(KEY_GUIDE_DONE, done)
    fun hasCompletedGuide(): Boolean = isGuideDone()
    /**
     * hasCompletedGuide and needsGuide read the same flag, one of them negated.
     */
    fun needsGuide(): Boolean = !isGuideDone()

    fun isPhoneBindSkipped(): Boolean = prefs.getBoolean(KEY_PHONE_BIND_PROMPTED, false)
    fun setPhoneBindPrompted(prompted: Boolean) = putBoolean(KEY_PHONE_BIND_PROMPTED, prompted)

    // Contact cards from the config call: JSON with nickname, avatar and qrcode.
    var personInfo: String?
        get() = prefs.getString(KEY_WECHAT_TEACHER, null)
        set(value) = putString(KEY_WECHAT_TEACHER, value)
    /**
     * Stored as raw JSON; parsing is left to callers.
     */
    var groupInfo: String?
        get() = prefs.getString(KEY_WECHAT_GROUP, null)
        set(value) = putString(KEY_WECHAT_GROUP, value)
    fun setWechatTeacher(json: String?) { personInfo = json }
    fun setWechatGroup(json: String?) { groupInfo = json }

    // Share texts and pictures (JSON arrays) from the config call.
    fun setShareTxt(json: String?) = putString(KEY_SHARE_TXT, json)
    fun getShareText(): String? = prefs.getString(KEY_SHARE_TXT, null)
    fun setSharePic(json: String?) = putString(KEY_SHARE_PIC, json)
    fun getShareImages(): String? = prefs.getString(KEY_SHARE_PIC, null)
    fun setLogoUrl(url: String?) = putString(KEY_LOGO_URL, url)
    fun getLogoUrl(): String? = prefs.getString(KEY_LOGO_URL, null)

    // User counts per course (JSON object) from the user-count call.
    fun saveConfigJson(json: String) = putString(KEY_PERSON_NUM, json)
    fun getPersonNumJson(): String? = prefs.getString(KEY_PERSON_NUM, null)

    /**
     * Counted per course under a key built from the id; for example, course 12 uses comment_12.
     * The count starts at 0.
     */
    fun getCommentCount(courseId: String): Int = prefs.getInt("comment_$courseId", 0)
    /**
     * Each call reads the count and stores it plus one.
     */
    fun markCommentShown(courseId: String) =
        prefs.edit().putInt("comment_$courseId", getCommentCount(courseId) + 1).apply()

    fun isGuideShown(): Boolean = prefs.getBoolean(KEY_GUIDE_SHOWN, false)
    fun setGuideShown(shown: Boolean) = putBoolean(KEY_GUIDE_SHOWN, shown)

    fun saveStartTime(key: String, millis: Long) = prefs.edit().putLong("start_$key", millis).apply()
    /**
     * Returns null rather than 0, so "never saved" can be told apart from a saved 0.
     */
    fun getStartTime(key: String): Long? =
        if (prefs.contains("start_$key")) prefs.getLong("start_$key", 0L) else null

    /**
     * A course that was never set plays automatically.
     */
    fun isAutoPlay(courseKey: String): Boolean = prefs.getBoolean("auto_play_$courseKey", true)
    fun setAutoPlay(courseKey: String, enabled: Boolean) = putBoolean("auto_play_$courseKey", enabled)

    /**
     * Defaults to on; nothing in this object writes this key.
     */
    fun isSoundEnabled(): Boolean = prefs.getBoolean(KEY_SOUND, true)
}
