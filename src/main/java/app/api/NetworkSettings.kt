package app.api

internal var debugMode = false
/**
 * Default only; NetworkRepository.init overwrites this based on test mode.
 */
internal var baseUrl = "https://test-api.service.example"
internal var testMode = false

/**
 * Accessors for the settings above. The system property dailymeiyu.server, when set (e.g.
 * http://127.0.0.1:8080/), replaces the host chosen in code for every request.
 */
object NetworkSettings {
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun getBaseUrl(): String = System.getProperty("dailymeiyu.server")?.trimEnd('/') ?: baseUrl

    fun isTestMode() = testMode

    fun isDebugMode() = debugMode
}
