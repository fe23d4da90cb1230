/*
 * Holds the byte suffix trimmed from compressed messages, and the trim length.
 */
package app.websocket.compression

import okio.ByteString.Companion.decodeHex

object CompressionConstants {
    const val TAIL_SIZE = 4
    val tailBytes = "000000ffff".decodeHex()
}
