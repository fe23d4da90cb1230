package api.response

/**
 * Sealed, so subclasses must be declared in this package and module, as OSSDataResponse is.
 */
sealed class SealedBase
