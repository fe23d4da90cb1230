/*
 * Concatenates clips with MediaExtractor and MediaMuxer, copying encoded samples and shifting each
 * clip's timestamps by the total length of the clips before it. The first clip fixes the output
 * tracks, one per MIME kind such as video or audio. Later clips are read through one extractor per
 * matching track and merged by timestamp.
 */
package utils

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Joins MP4 clips, in list order, into one MP4 without re-encoding. All clips must share the codecs
 * of the first one; a track kind the first clip lacks is dropped from later clips.
 */
class VideoComposer(private val inputs: List<String>, private val outputPath: String) {

    /**
     * Blocking. onProgress gets the number of clips written so far. False when a clip cannot be
     * read or written.
     */
    fun join(onProgress: (Int) -> Unit): Boolean {
        val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val muxerTracks = mutableMapOf<String, Int>()
        // Holds up to 4 MiB per sample: 4 shl 20 is 4 × 1,048,576 bytes.
        val buffer = ByteBuffer.allocate(4 shl 20)
        val info = MediaCodec.BufferInfo()
        // Start of the current clip in the output, in microseconds.
        var offsetUs = 0L
        return try {
            inputs.forEachIndexed { index, path ->
                // One extractor per track, so each reads its own samples.
                val readers = mutableListOf<Pair<MediaExtractor, String>>()
                // The probe only reads formats and durations, and it is released before samples
                // are read.
                val probe = MediaExtractor().apply { setDataSource(path) }
                var clipUs = 0L
                for (t in 0 until probe.trackCount) {
                    val format = probe.getTrackFormat(t)
                    // The kind is the MIME part before the slash, so video/avc gives video; tracks
                    // are matched by kind, not by codec.
                    val kind = format.getString(MediaFormat.KEY_MIME)!!.substringBefore('/')
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        // The clip's length is its longest track duration.
                        clipUs = maxOf(clipUs, format.getLong(MediaFormat.KEY_DURATION))
                    }
                    // Only the first clip adds tracks; if it has two tracks of one kind, the later
                    // one owns the key.
                    if (index == 0) muxerTracks[kind] = muxer.addTrack(format)
                    // Later clips skip tracks of any kind the first clip lacked.
                    if (kind !in muxerTracks) continue
                    readers += MediaExtractor().apply { setDataSource(path); selectTrack(t) } to kind
                }
                probe.release()
                // The muxer must start after every addTrack and before any write, so it starts
                // after the first clip's probe.
                if (index == 0) muxer.start()
                var lastUs = 0L
                while (readers.isNotEmpty()) {
                    // Writes the earliest pending sample of any track, keeping the tracks interleaved.
                    val reader = readers.minByOrNull { it.first.sampleTime }!!
                    val extractor = reader.first
                    buffer.clear()
                    // A negative size means this track has no samples left.
                    val size = extractor.readSampleData(buffer, 0)
                    if (size >= 0) {
                        // With an offset of 10,000,000 µs, a sample at 500,000 µs is written at
                        // 10,500,000.
                        info.set(0, size, offsetUs + extractor.sampleTime, extractor.sampleFlags)
                        muxer.writeSampleData(muxerTracks[reader.second]!!, buffer, info)
                        lastUs = maxOf(lastUs, extractor.sampleTime)
                    }
                    // When a track is exhausted or cannot advance, its reader is dropped; the clip
                    // ends when no reader is left.
                    if (size < 0 || !extractor.advance()) {
                        extractor.release()
                        readers.remove(reader)
                    }
                }
                // The next clip starts where this one ends.
                offsetUs += maxOf(clipUs, lastUs + 1)
                // Called on the caller's thread after each clip.
                onProgress(index + 1)
            }
            // stop finalises the file, and it is reached only when every clip was copied.
            muxer.stop()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Released in every case; after an exception the output file may be incomplete.
            muxer.release()
        }
    }
}
