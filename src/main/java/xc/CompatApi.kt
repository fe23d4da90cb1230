package xc

open class CompatApi {
    /**
     * Code compiled against a Kotlin API version below 1.2 cannot see these methods.
     */
    companion object {
        /* Empty method that only carries the version marker. */
        @SinceKotlin("1.2")
        @JvmStatic
        fun firstMarker() {
        }

        /* Empty method that only carries the version marker. */
        @SinceKotlin("1.2")
        @JvmStatic
        fun secondMarker() {
        }
    }
}
