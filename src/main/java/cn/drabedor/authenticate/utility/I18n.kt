package cn.drabedor.authenticate.utility

import cn.drabedor.authenticate.Config
import com.google.gson.Gson
import com.google.gson.JsonObject

fun i18n(key: String): String {
    val lang = Config.model.lang
    // Falls back to English, then to the key itself when no translation can be loaded
    return try {
        ({}::class.java.getResource("/lang/${lang}.json") ?: {}::class.java.getResource("/lang/en_us.json"))?.readText()?.let {
            // The file is parsed on every call; a missing key makes get return null and lands in
            // the catch.
            Gson().fromJson(
                it,
                JsonObject::class.java
            ).get(key).asString
        } ?: key
    } catch (e: Throwable) {
        key
    }
}
