/*
 * Carries an update-check result that Gson builds from JSON keys; the id, force flag, version code
 * and platform are non-null, while the intro, url, time, version string and both channel fields
 * may be null.
 */
package api.response

import com.google.gson.annotations.SerializedName as c_2

data class CheckUpdateResponse(
    @field:c_2("id")
    val id: Int,
    @field:c_2("is_force")
    val isForce: Boolean,
    @field:c_2("version_code")
    val versionCode: Int,
    @field:c_2("intro")
    val intro: String?,
    @field:c_2("url")
    val url: String?,
    @field:c_2("update_time")
    val updateTime: String?,
    @field:c_2("platform")
    val platform: String,
    @field:c_2("version_str")
    val versionStr: String?,
    @field:c_2("update_channel")
    val updateChannel: String?,
    @field:c_2("dont_update_channel")
    val dontUpdateChannel: String?
): SealedBase()
