/*
 * Holds the largest unsigned 16-bit value, written after compressed input before inflating.
 */
package app.websocket.compression

object FrameLimits {
    const val MAX_UNSIGNED_SHORT = 65535
}
