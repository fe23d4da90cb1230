/*
 * Stores login state and timestamps in the SharedPreferences assigned to mPref, one key per
 * property, and rebuilds the logged-in user from the stored JSON.
 */
package app.api

import android.content.SharedPreferences
import api.response.UserInfoResponse
import com.google.gson.Gson

internal object UserPrefs {
    private const val KEY_TOKEN = "TOKEN"
    private const val USER_ID_KEY = "USER_ID"
    private const val KEY_USER_INFO = "USER_INFO"
    private const val ACTIVATE_KEY = "ACTIVATE"
    private const val REGISTER_TIME_KEY = "register_time"
    private const val FIRST_LOGIN_KEY = "first_login"

    /**
     * Assigned by NetworkRepository.init, so any property access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mPref: SharedPreferences

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    var activateTime
        get() = mPref.getLong(ACTIVATE_KEY, 0L)
        set(value) = mPref.edit().putLong(ACTIVATE_KEY, value).apply()

    var firstLoginTime
        get() = mPref.getLong(FIRST_LOGIN_KEY, 0L)
        set(value) = mPref.edit().putLong(FIRST_LOGIN_KEY, value).apply()

    var registerTime
        get() = mPref.getLong(REGISTER_TIME_KEY, 0L)
        set(value) = mPref.edit().putLong(REGISTER_TIME_KEY, value).apply()

    var token
        get() = mPref.getString(KEY_TOKEN, "")!!
        set(value) = mPref.edit().putString(KEY_TOKEN, value).apply()

    var userId
        get() = mPref.getInt(USER_ID_KEY, -1)
        set(value) = mPref.edit().putInt(USER_ID_KEY, value).apply()

    var userInfo
        get() = mPref.getString(KEY_USER_INFO, "")!!
        set(value) = mPref.edit().putString(KEY_USER_INFO, value).apply()

    fun getUser(): UserInfoResponse? {
        val userId = this.userId
        // Without a stored id, the saved JSON is not parsed at all.
        if (userId == -1) {
            return null
        }
        var res: UserInfoResponse? = null
        try {
            // Gson returns null for the empty default, so an id with no saved info also yields
            // null.
            res = Gson().fromJson(userInfo, UserInfoResponse::class.java)
        } catch (e: Exception) {
            // Unparsable stored user info is treated as no user.
        }
        return res
    }
}
