package api.response

/**
 * Sealed, so subclasses must be declared in this package and module, as OssStsCredentials is.
 */
sealed class SealedBase {
    open class Success : SealedBase()
}
