package app.request

/**
 * 用于标记param参数
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class ArgumentMarker
