/*
 * Hands out increasing Long numbers from one shared counter, atomically across threads; the first
 * call returns 2.
 */
package app.select

import java.util.concurrent.atomic.AtomicLongFieldUpdater

internal class SequenceCounter() {
    companion object {
        private val numberUpdater = AtomicLongFieldUpdater.newUpdater(
            SequenceCounter::class.java,
            "number"
        )
    }

    @Volatile
    private var number: Long = 1L

    fun nextNumber(): Long {
        return numberUpdater.incrementAndGet(this)
    }
}
