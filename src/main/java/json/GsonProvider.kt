/*
 * Builds a Gson that parses boolean fields through BooleanDeserializer.
 */
package json

import com.example.dailymeiyu.network.BooleanDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The Gson that parses responses; booleans may arrive as true/false, 1/0 or "yes".
 */
class GsonProvider {
    /**
     * Each call makes a new Gson. Both registrations are needed, because Gson looks up adapters
     * for boolean and Boolean separately.
     */
    fun create(): Gson = GsonBuilder()
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanDeserializer())
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanDeserializer())
        .create()
}
