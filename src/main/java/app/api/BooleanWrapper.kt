/*
 * Pairs a boolean flag with an optional value, which defaults to null.
 */
package app.api

data class BooleanWrapper<T>(val boolean: Boolean, val t: T? = null)
