package app.request

/**
 * Common parent of the request bodies; it declares no fields, so Gson writes only the subclass's.
 */
open class BaseRequest
