/*
 * Gson model for one reward record keyed by id.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor, Gson skips these defaults, but absent Int and Long fields still read
 * 0 as JVM primitives.
 */
data class Reward(
    @SerializedName("id")
    val id: Int,
    @SerializedName("reward_jifen")
    val reward_jifen: Int = 0,
    @SerializedName("reward_dressup_id")
    val reward_dressup_id: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("create_time")
    val create_time: Long = 0
)
