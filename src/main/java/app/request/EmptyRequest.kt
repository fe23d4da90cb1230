/*
 * Declares no fields of its own and is just a BaseRequest subtype.
 */
package app.request

class EmptyRequest : BaseRequest()
