/*
 * A one-method fun interface, so Kotlin callers can pass a lambda.
 */
package app.analytics

/** Told when a login started elsewhere (login page, one-click login) has finished. */
fun interface LoginCallback {
    fun onLoginSuccess()
}
