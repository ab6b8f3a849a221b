package cn.drabedor.authenticate

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.nio.file.Files
import java.nio.file.Path

/**
 * The mod's settings, read from config/authenticate.json under the working directory; the file is
 * written with the defaults when it is missing.
 */
object Config {
    private val file: Path = Path.of("config", "authenticate.json")

    var model = Model()
        private set

    /**
     * The defaults give English messages and an H2 database file named authenticate in the working
     * directory.
     */
    data class Model(val lang: String = "en_us", val jdbcUrl: String = "jdbc:h2:./authenticate")

    fun load() {
        /**
         * A missing file gets the defaults written and then read back like any other file.
         */
        if (Files.notExists(file)) {
            Files.createDirectories(file.parent)
            Files.writeString(file, GsonBuilder().setPrettyPrinting().create().toJson(model))
        }
        model = Gson().fromJson(Files.readString(file), Model::class.java)
    }
}
