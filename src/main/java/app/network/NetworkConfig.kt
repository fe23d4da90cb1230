package app.network

/**
 * What NetworkRepository.init settles on: the app's version code, its channel and the base URL
 * every POST goes to.
 */
data class NetworkConfig(val version: Int, val channel: String, val baseUrl: String)
