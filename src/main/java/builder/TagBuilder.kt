/*
 * Collects strings in insertion order and keeps duplicates; with nothing added, toString gives an
 * empty string.
 */
package builder

/** Joins the added tag strings with commas, e.g. "system,kind" (analytics parameters). */
class TagBuilder {
    private val parts = mutableListOf<String>()

    fun add(tag: String) {
        parts.add(tag)
    }

    override fun toString(): String = parts.joinToString(",")
}
