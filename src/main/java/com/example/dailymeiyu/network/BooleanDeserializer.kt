/*
 * A Gson deserializer that turns booleans, numbers or strings into a Boolean; any other primitive
 * becomes false.
 */
package com.example.dailymeiyu.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class BooleanDeserializer : JsonDeserializer<Boolean> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean {
        return when {
            json.asJsonPrimitive.isBoolean -> json.asJsonPrimitive.asBoolean
            // toInt truncates, so 1.9 becomes 1 and yields true, while 2 yields false.
            json.asJsonPrimitive.isNumber -> json.asJsonPrimitive.asNumber.toInt() == 1
            // For example, "YES" lowercases to "yes" and is true; "no" is false.
            json.asJsonPrimitive.isString -> json.asJsonPrimitive.asString.lowercase(Locale.getDefault()) in TRUE_VALUES
            else -> false // 默认值
        }
    }

    companion object {
        @Deprecated("")
        private val TRUE_VALUES = setOf("true", "1", "yes")
    }
}
