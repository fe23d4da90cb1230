/*
 * Compresses a message buffer in place with raw deflate, reusing one Deflater across calls unless
 * noContextTakeover resets it. deflate feeds the input through a DeflaterSink into a private
 * buffer and flushes. It then trims the tail bytes or appends a zero byte, and moves the result
 * back into the caller's buffer.
 */
package app.websocket.compression

import java.io.Closeable
import java.io.IOException
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

class MessageDeflater(private val noContextTakeover: Boolean): Closeable {
    private val deflateBuffer = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(deflateBuffer, deflater)

    private fun Buffer.endsWith(suffix: ByteString): Boolean = rangeEquals(size - suffix.size, suffix)

    @Throws(IOException::class)
    fun deflate(buffer: Buffer) {
        // The private buffer must be empty on entry. Each call drains it fully at the end.
        require(deflateBuffer.size == 0L)

        if (noContextTakeover) deflater.reset()

        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()

        if (deflateBuffer.endsWith(CompressionConstants.tailBytes)) {
            val newSize = deflateBuffer.size - CompressionConstants.TAIL_SIZE
            // resizeBuffer truncates in place, dropping the last TAIL_SIZE bytes.
            deflateBuffer.readAndWriteUnsafe().use { it.resizeBuffer(newSize) }
        } else {
            deflateBuffer.writeByte(0)
        }

        buffer.write(deflateBuffer, deflateBuffer.size)
    }

    override fun close() = deflaterSink.close()
}
