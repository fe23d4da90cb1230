package logging

import java.io.EOFException
import okio.Buffer

/**
 * Checks whether the start of this buffer looks like text.
 *
 * Up to 64 bytes are copied and at most the first 16 code points are read;
 * a control character that is not whitespace makes the result `false`.
 * An [EOFException] while reading also gives `false`.
 *
 * @receiver the buffer to inspect
 * @return `true` if the buffer contents appear to be text, `false` otherwise.
 */
internal fun Buffer.isProbablyUtf8(): Boolean {
    val buffer = Buffer()
    try {
        // Works on a copy so the receiver's bytes stay unread. 64 bytes are enough for 16 code
        // points of at most 4 bytes each.
        copyTo(buffer, 0, size.coerceAtMost(64L))
        for (i in 0 until 16) {
            if (buffer.exhausted()) break
            val codePoint = buffer.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
