/*
 * Keeps one LiveData channel per string key in a process-wide singleton; a post from any thread
 * reaches observers on the main thread.
 */
package event

import androidx.lifecycle.MutableLiveData

/** Keyed in-process message bus: with(key, type) gives the channel to post to and observe. */
class EventBus private constructor() {
    private val channels = HashMap<String, Channel<*>>()

    class Channel<T> : MutableLiveData<T>() {
        fun post(value: T) = postValue(value)
    }

    /**
     * The first caller of a key creates the channel. type only drives the cast, so callers using
     * one key with different types share one channel.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): Channel<T> = channels.getOrPut(key) { Channel<T>() } as Channel<T>

    companion object {
        private val bus = EventBus()

        // getDefault and getInstance return the same bus.
        @JvmStatic
        fun getDefault(): EventBus = bus

        @JvmStatic
        fun getInstance(): EventBus = bus
    }
}
