/*
 * Holds one extra key and two values, exposed under several names that return the same strings.
 */
package event

/**
 * The intent extra that tells course-edit screens where they were opened from; the calendar
 * screen's value makes them refresh the calendar and return to it.
 */
object ExtraKeys {
    private const val KEY = "edit_source"
    private const val HOME = "home"
    private const val CALENDAR = "calendar"

    /**
     * All four key accessors return the same string.
     */
    fun key() = KEY
    fun typeKey() = KEY
    val sourceKey = KEY
    val extraKey = KEY

    /**
     * Only defaultType gives the home value; the other four value accessors all give the calendar
     * value.
     */
    fun defaultType() = HOME
    fun source() = CALENDAR
    fun comparedValue() = CALENDAR
    val sourceValue = CALENDAR
    val flagValue = CALENDAR
}
