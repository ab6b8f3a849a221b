/*
 * play runs net.minecraft.server.StandInServer in a child JVM with this classpath and the temp dir
 * as working directory, feeds it lines on stdin and returns its stdout lines. Each test compares
 * those lines with the answers the listeners should give, built by say from i18n keys. The last
 * test drives an Event directly in this JVM.
 */
package cn.drabedor.authenticate

import cn.drabedor.authenticate.event.Event
import cn.drabedor.authenticate.utility.i18n
import java.nio.file.Files
import java.nio.file.Path
import java.sql.DriverManager
import kotlin.concurrent.thread
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/**
 * Each test plays lines through the stand-in server in a JVM of its own, in a new working
 * directory, so it starts from an empty database.
 */
class AuthenticateTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own directory and, through
     * the relative default jdbcUrl, its own database, kept across play calls.
     */
    private val dir: Path = Files.createTempDirectory("authenticate")

    private fun play(vararg lines: String): List<String> {
        val java = Path.of(System.getProperty("java.home"), "bin", "java").toString()
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "net.minecraft.server.StandInServer")
            .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // Closing the writer ends stdin before the output is read to its end.
        process.outputStream.bufferedWriter().use { it.write(lines.joinToString("\n")) }
        return process.inputStream.bufferedReader().readLines()
    }

    private fun say(name: String, key: String) = "[$name] ${i18n(key)}"

    @Test
    fun joinTellsToRegisterThenToLogIn() {
        // Five lines give four answers: the last join brings nothing, since the connect listener
        // stays silent for a logged-in player.
        val out = play("join alice", "alice /register pw pw", "join alice", "alice /login pw", "join alice")
        assertEquals(
            listOf(say("alice", "connect.register"), say("alice", "register.success"), say("alice", "connect.login"), say("alice", "login.success")),
            out
        )
    }

    @Test
    fun registerRefusesMismatchAndNeverOverwrites() {
        // drop(1) skips the join prompt; the refused third register keeps pw, so logging in with
        // new is wrong.
        val out = play("join alice", "alice /register a b", "alice /register pw pw", "alice /register new new", "alice /login new")
        assertEquals(
            listOf("register.mismatch", "register.success", "register.exists", "login.wrong").map { say("alice", it) },
            out.drop(1)
        )
    }

    @Test
    fun loginNeedsAccountAndRightPassword() {
        val out = play("join alice", "alice /login pw", "alice /register pw pw", "alice /login nope", "alice /login pw", "alice /login pw")
        assertEquals(
            listOf("login.unregistered", "register.success", "login.wrong", "login.success", "login.already").map { say("alice", it) },
            out.drop(1)
        )
    }

    @Test
    fun logoutFromPlayerOnly() {
        // drop(3) skips the prompt, register and login. /logout with no name comes from the
        // console, which playerOnly turns away.
        val out = play("join alice", "alice /register pw pw", "alice /login pw", "alice /logout", "alice move", "/logout")
        assertEquals(listOf(say("alice", "logout.success"), "cancelled: alice move", "[console] Unknown or incomplete command: logout"), out.drop(3))
    }

    @Test
    fun consoleBansUntilTheBanRunsOut() {
        val out = play(
            "join alice", "alice /register pw pw", "alice /login pw",
            "/authenticate ban alice minutes -1", "join alice",
            "alice /authenticate ban alice days 1",
            "/authenticate ban alice days 1", "alice move", "join alice", "alice move"
        )
        assertTrue(out[3].startsWith("[console] The player is banned until "), out[3])
        assertTrue(out[4].startsWith("alice left: You are banned until "), out[4])
        assertEquals("[alice] Unknown or incomplete command: authenticate ban alice days 1", out[5])
        assertTrue(out[7].startsWith("alice left: "), out[7])
        assertEquals("alice is not online", out[8])
        assertTrue(out[9].matches(Regex("alice left: You are banned for 0 days 23 hours 59 minutes 5\\d seconds more.")), out[9])
        assertEquals("alice is not online", out[10])
    }

    @Test
    fun hooksBlockUntilLogin() {
        val actions = listOf("say hi", "move", "act", "click", "use", "hit", "take", "hurt", "seen", "/help")
        val out = play("join alice", "alice /register pw pw", *actions.map { "alice $it" }.toTypedArray(), "alice /login pw", *actions.dropLast(1).map { "alice $it" }.toTypedArray())
        assertEquals(actions.map { "cancelled: alice $it" }, out.subList(2, 12))
        assertEquals(listOf("<alice> hi") + actions.drop(1).dropLast(1).map { "done: alice $it" }, out.drop(13))
    }

    @Test
    fun i18nFallsBackToEnglishThenToTheKey() {
        // An unknown language falls back to English in the child; the second check runs here in
        // the test JVM.
        Files.createDirectories(dir.resolve("config"))
        Files.writeString(dir.resolve("config/authenticate.json"), """{"lang": "xx_xx"}""")
        assertEquals(listOf("[alice] Please register with /register <password> <confirm>."), play("join alice"))
        assertEquals("no.such.key", i18n("no.such.key"))
    }

    @Test
    fun passwordIsNeverStoredAsTyped() {
        play("join alice", "alice /register secret secret")
        val stored = DriverManager.getConnection("jdbc:h2:$dir/authenticate").use {
            it.createStatement().executeQuery("SELECT password FROM player").apply { next() }.getString(1)
        }
        assertFalse(stored.contains("secret"), stored)
        // SHA-256 gives 32 bytes, written as 64 hex characters.
        assertEquals(64, stored.length)
    }

    @Test
    fun listenerRegisteredWhileTheEventFiresWaitsForTheNextCall() {
        val calls = mutableListOf<String>()
        val event = Event<Runnable> { listeners -> Runnable { for (listener in listeners) listener.run() } }
        // The late listener is added from another thread while the first one runs, and join waits
        // for it. The test expects the running call to walk only the listeners it started with.
        event.register { calls += "first"; thread { event.register { calls += "late" } }.join() }
        event.register { calls += "second" }
        event.invoker.run()
        assertEquals(listOf("first", "second"), calls)
    }
}
