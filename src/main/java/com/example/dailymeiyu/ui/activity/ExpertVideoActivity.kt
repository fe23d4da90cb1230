/*
 * Plays a fullscreen video chosen from parallel URL and title lists passed in the intent, starting
 * at the given index. onCreate hides the system bars, copies both lists and calls initPlayer,
 * which rounds the prompt view's corners and then builds and starts the player. onResume, onPause
 * and onDestroy resume, pause and release that player. Playback start, completion and back-press
 * exits are reported to AnalyticsTracker under the quId extra.
 */
package com.example.dailymeiyu.ui.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import cn.jzvd.JZUtils
import com.example.dailymeiyu.R
import app.ui.binding.ActivityVideoExperBinding
import com.example.dailymeiyu.ui.BaseActivity
import listener.PlayerListener
import player.VideoPlayer
import player.VideoPlayers
import widget.RoundOutlineProvider

class ExpertVideoActivity : BaseActivity<ActivityVideoExperBinding>(ActivityVideoExperBinding::inflate) {
    /**
     * Indexes both urls and titles, so it must be in range for each list.
     */
    private var videoIndex=0
    private var quId=0
    private var player:VideoPlayer? = null
    var videoPath:String=""
    private val titles= mutableListOf<String>()
    val urls= mutableListOf<String>()
    /**
     * Must run after urls and titles are filled, because it reads the entries at videoIndex right
     * away. With empty lists, or an index past either list, the lookup throws
     * IndexOutOfBoundsException.
     */
    private fun initPlayer(){
        val liveId = binding.exoPlayContextId.findViewById<View>(R.id.ll_live_prompt)
        // Clips the prompt view to an outline whose 5 dp radius is converted to pixels, for
        // example 15 px on a 3x density screen.
        liveId.setOutlineProvider(RoundOutlineProvider(JZUtils.dip2px(this@ExpertVideoActivity, 5.0f)))
        liveId.setClipToOutline(true)
        player= VideoPlayers.Builder(1,binding.exoPlayContextId)
            .setTitle(titles[videoIndex])
            .setUri(Uri.parse(urls[videoIndex]))
            .setListener(object :PlayerListener{
                override fun onSourceSet(isUrl: Boolean) {}
                override fun onPlayStart(total: Long) {
                    AnalyticsTracker.reportQaCk(quId.toString())
                }
                override fun onPlayPause() {}
                override fun onPlayComplete() {
                    AnalyticsTracker.reportQaPlayOver(quId.toString())
                    // Calling play again on completion makes the same video loop, so completion
                    // can be reported several times in one visit.
                    player?.play()
                }
            })
            .build().start()
    }
    override fun onBackPressed() {
        // The exit is reported first, then finish() closes the screen directly instead of the
        // default back handling.
        AnalyticsTracker.reportQaPlayExit(quId.toString())
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JZUtils.hideStatusBar(this@ExpertVideoActivity)
        JZUtils.hideSystemUI(this)

        videoIndex=intent.getIntExtra("itemVideo",0)
        videoPath=filesDir.toString()+"/videoExpertPath"
        val currentPaths= intent.getStringArrayListExtra("listUrl")
        currentPaths?.let {
            urls.addAll(it)
            Log.e("_KG_NW_", "onCreate: $currentPaths")
        }
        val currentName= intent.getStringArrayListExtra("listTitle")
        currentName?.let {
            titles.addAll(it)
            Log.e("_KG_NW_", "onCreate: $currentName")
        }
        // Used in the shown code only as the analytics label, and it defaults to 0.
        quId=intent.getIntExtra("quId",0)
        initPlayer()
    }
    override fun onResume() {
        super.onResume()
        player?.play()
    }
    override fun onPause() {
        super.onPause()
        player?.pause()
    }
    override fun onDestroy() {
        // The player is released before super.onDestroy(), while the activity has not yet finished
        // tearing down.
        player?.release()
        super.onDestroy()
    }
}
