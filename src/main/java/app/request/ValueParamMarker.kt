/*
 * Marker annotation for value parameters, kept only in source and so not visible at runtime.
 */
package app.request

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class ValueParamMarker
