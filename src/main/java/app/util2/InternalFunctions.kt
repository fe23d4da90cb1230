/*
 * Two private helpers that each throw UnsupportedOperationException, whatever argument they
 * receive.
 */
package app.util2

private fun failPrivateUse(o: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}

private fun failPrivateUseAlt(o: Any?) {
    throw UnsupportedOperationException("This function can only be used privately")
}
