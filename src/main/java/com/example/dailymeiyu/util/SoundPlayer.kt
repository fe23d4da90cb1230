/*
 * Preloads three bundled number clips into a SoundPool and plays them by key on a background
 * thread pool. loadSounds fills the shared key-to-id map that playSound reads. Until loadSounds
 * has run, playSound finds no id and returns without touching the uninitialised pool.
 */
package com.example.dailymeiyu.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.SoundPool
import state.AppState
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SoundPlayer {

    private lateinit var pool: SoundPool
    private val executor: ExecutorService = Executors.newFixedThreadPool(10)
    /**
     * Maps each key to its SoundPool sound id and is filled only by loadSounds. A key that is
     * missing here makes playSound do nothing.
     */
    private val loadedSounds = mutableMapOf<String, Int>()
    /**
     * Holds the last stream id started for each key. A replay overwrites the earlier entry, so
     * only the newest stream can be found.
     */
    private val playingStreams = mutableMapOf<String, Int>()

    /**
     * 播放声音
     * @param key 音效键名，如 "num1"
     */
    fun playSound(key: String) {
        if (!AppState.isSoundEnabled()) return
        val soundId = loadedSounds[key] ?: return
        // Playback is handed to the executor, so this returns before the sound starts. The stream
        // id is recorded later, on a pool thread.
        executor.submit {
            // 播放并保存 stream 引用
            val streamId = pool.play(soundId, 1f, 1f, 0, 0, 1f)
            playingStreams[key] = streamId
        }
    }
    /**
     * 便捷方法：播放数字1
     */
    fun playNum1() = playSound("num1")

    /**
     * 便捷方法：播放数字2
     */
    fun playNum2() = playSound("num2")

    /**
     * 便捷方法：播放数字3
     */
    fun playNum3() = playSound("num3")

    fun loadSounds(context: Context) {
        // 预加载所有音效
        val filesToLoad = HashMap<String, AssetFileDescriptor>()
        filesToLoad["num3"] = context.assets.openFd("sounds/3.mp3")
        filesToLoad["num2"] = context.assets.openFd("sounds/2.mp3")
        filesToLoad["num1"] = context.assets.openFd("sounds/1.mp3")

        // Each call builds a new pool and replaces the old one. Its fresh ids then overwrite the
        // same three keys.
        pool = SoundPool.Builder()
            .setMaxStreams(10)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .build()

        // Android 需要通过监听判断是否加载完成（这里简化处理）
        filesToLoad.forEach { (key, fd) ->
            val id = pool.load(fd, 1)
            loadedSounds[key] = id
        }
    }

    // 停止正在播放的音频（通过 fileName）
    private fun stopStream(fileName: String) {
        val streamId = playingStreams[fileName]
        if (streamId != null) {
            pool.stop(streamId)
        }
    }
}
