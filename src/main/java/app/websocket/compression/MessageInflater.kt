/*
 * Decompresses a raw-deflate message buffer in place, keeping inflater history across calls unless
 * noContextTakeover resets it. inflate moves the caller's bytes into a private buffer and appends
 * a four-byte int. It then reads the decompressed output back into the caller's buffer.
 */
package app.websocket.compression

import java.io.Closeable
import java.io.IOException
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

class MessageInflater(private val noContextTakeover: Boolean): Closeable {
    private val inputBuffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(inputBuffer, inflater)

    @Throws(IOException::class)
    fun inflate(buffer: Buffer) {
        require(inputBuffer.size == 0L)

        if (noContextTakeover) inflater.reset()

        inputBuffer.writeAll(buffer)
        inputBuffer.writeInt(FrameLimits.MAX_UNSIGNED_SHORT)

        // bytesRead is cumulative, so the target is the current count plus everything now queued.
        val totalBytes = inflater.bytesRead + inputBuffer.size

        do {
            inflaterSource.read(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < totalBytes)
    }

    override fun close() = inflaterSource.close()
}
