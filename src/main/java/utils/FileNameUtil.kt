/*
 * Turns URLs into fixed-length cache names by MD5-hashing them, and takes the last segment of a
 * path.
 */
package utils

import java.io.File
import java.security.MessageDigest

/** Names for cached files: a downloaded URL is stored under the MD5 hex of the URL. */
object FileNameUtil {
    /**
     * Each digest byte becomes two lowercase hex digits, giving 32 characters; null hashes the
     * same as empty text.
     */
    @JvmStatic
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray())
            .joinToString("") { String.format("%02x", it) }

    /**
     * normalize and toFileName both return md5 unchanged.
     */
    @JvmStatic
    fun normalize(url: String?): String = md5(url)

    @JvmStatic
    fun toFileName(url: String?): String = md5(url)

    /** The last part of a path, e.g. "a/b/c.jpg" gives "c.jpg". */
    @JvmStatic
    fun getFileName(path: String): String = File(path).name
}
