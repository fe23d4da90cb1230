package app.api

internal var debugMode = false
/**
 * Default only; NetworkRepository.init overwrites this based on test mode.
 */
internal var baseUrl = "https://test-api.health-app.example"
internal var testMode = false
