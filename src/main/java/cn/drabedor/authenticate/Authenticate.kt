/*
 * Holds the mod's account rules. initializer loads Config, opens an H2 pool at its jdbcUrl, runs
 * schema.sql, builds the Jimmer client in sql and then registers one listener on each connect,
 * command and player callback. Accounts live in the database by game uuid, with a hashed password
 * and an optional ban end. Who is logged in lives only in the in-memory loggedIn set of player
 * keys, which the command listeners change. guest, a key missing from that set, is what the action
 * hooks return, so before login only register and login get through.
 */
package cn.drabedor.authenticate

import cn.drabedor.authenticate.entity.uuid
import cn.drabedor.authenticate.event.Player
import cn.drabedor.authenticate.event.ServerCommandCallbacks.BanCallback
import cn.drabedor.authenticate.event.ServerCommandCallbacks.LoginCallback
import cn.drabedor.authenticate.event.ServerCommandCallbacks.LogoutCallback
import cn.drabedor.authenticate.event.ServerCommandCallbacks.RegisterCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.ActionCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.ChatMessageCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.ConnectCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.ExecuteCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.InteractBlockCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.InteractEntityCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.InteractItemCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.InvisibleCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.InvulnerableCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.MoveCallback
import cn.drabedor.authenticate.event.ServerPlayerCallbacks.TakeItemsCallback
import cn.drabedor.authenticate.utility.BaseEntityDraftInterceptor
import cn.drabedor.authenticate.utility.i18n
import java.security.MessageDigest
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.HexFormat
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.babyfish.jimmer.sql.ast.mutation.SaveMode
import org.babyfish.jimmer.sql.dialect.H2Dialect
import org.babyfish.jimmer.sql.kt.KSqlClient
import org.babyfish.jimmer.sql.kt.ast.expression.eq
import org.babyfish.jimmer.sql.kt.newKSqlClient
import org.babyfish.jimmer.sql.runtime.ConnectionManager
import org.h2.jdbcx.JdbcConnectionPool
import cn.drabedor.authenticate.entity.Player as Account

object Authenticate {
    /**
     * Keys of the players who are logged in; a player stays logged in from the same host until
     * logout.
     */
    private val loggedIn: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Set only in initializer, so find, and with it every listener that reads accounts, throws
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var sql: KSqlClient

    @JvmStatic
    fun initializer() {
        // Must come before the pool: without it Config.model keeps its defaults and the file's
        // jdbcUrl is ignored.
        Config.load()
        val pool = JdbcConnectionPool.create(Config.model.jdbcUrl, "", "")
        // The schema script runs on every start over a pooled connection that use closes again; a
        // missing /schema.sql fails here through !!.
        pool.connection.use { it.createStatement().execute(javaClass.getResource("/schema.sql")!!.readText()) }
        sql = newKSqlClient {
            setDialect(H2Dialect())
            setConnectionManager(ConnectionManager.simpleConnectionManager(pool))
            addDraftInterceptor(BaseEntityDraftInterceptor())
        }

        // The callback takes a message for the player and a reason; as the tests show, a non-null
        // reason makes the player leave.
        ConnectCallback.EVENT.register { player, callback ->
            val account = find(player.uuid)
            // Time left on the ban, or null with no account or no ban. For a ban ending at 10:00
            // tomorrow and a join at 10:00:05 today, left is 23:59:55, shown as 0 days 23 hours 59
            // minutes 55 seconds.
            val left = account?.banned?.let { Duration.between(LocalDateTime.now(), it) }
            when {
                // A ban already over gives a negative left and falls through to the prompts; one
                // ending this very instant gives zero and still refuses.
                left != null && !left.isNegative -> callback(
                    null, i18n("connect.banned").format(left.toDays(), left.toHoursPart(), left.toMinutesPart(), left.toSecondsPart())
                )
                account == null -> callback(i18n("connect.register"), null)
                // When no branch applies, for a logged-in player who isn't banned, the callback
                // isn't called at all.
                player.key !in loggedIn -> callback(i18n("connect.login"), null)
            }
        }
        // Order matters: a mismatch is reported even for an existing account, and an existing
        // account is never overwritten.
        RegisterCallback.EVENT.register { player, password, confirm, send ->
            send(i18n(when {
                password != confirm -> "register.mismatch"
                find(player.uuid) != null -> "register.exists"
                else -> {
                    sql.save(Account { uuid = player.uuid; this.password = hash(player, password) }, SaveMode.INSERT_ONLY)
                    "register.success"
                }
            }))
        }
        // Already logged in wins over a wrong password, because the password is compared last.
        LoginCallback.EVENT.register { player, password, send ->
            val account = find(player.uuid)
            send(i18n(when {
                account == null -> "login.unregistered"
                player.key in loggedIn -> "login.already"
                account.password != hash(player, password) -> "login.wrong"
                else -> {
                    loggedIn += player.key
                    "login.success"
                }
            }))
        }
        // Removes the key whether or not it was there, so logout always replies success.
        LogoutCallback.EVENT.register { player, send ->
            loggedIn -= player.key
            send(i18n("logout.success"))
        }
        // unit.name has to be a ChronoUnit constant name, or valueOf throws. The end is cut to
        // whole seconds: days 1 at 10:00:30.7 gives 10:00:30 tomorrow. A negative amount, as in
        // the tests, gives a time already past, which the connect check ignores.
        BanCallback.EVENT.register { player, unit, amount, callback ->
            val until = LocalDateTime.now().plus(amount.toLong(), ChronoUnit.valueOf(unit.name)).truncatedTo(ChronoUnit.SECONDS)
            // UPDATE_ONLY changes an existing account found by its uuid key; the object sets only
            // uuid and banned, so the stored password stays.
            sql.save(Account { uuid = player.uuid; banned = until }, SaveMode.UPDATE_ONLY)
            // The first text goes to whoever ran the command, the second to the banned player's
            // connection.
            callback(i18n("ban.success").format(until), i18n("ban.reason").format(until))
        }
        ChatMessageCallback.EVENT.register { player, _ -> guest(player) }
        ActionCallback.EVENT.register(::guest)
        MoveCallback.EVENT.register(::guest)
        InteractBlockCallback.EVENT.register(::guest)
        InteractItemCallback.EVENT.register(::guest)
        InteractEntityCallback.EVENT.register(::guest)
        // Guests may still run register and login, because only the first word is compared, so
        // "login pw" passes. Logout and any other command are blocked for guests, while a
        // logged-in player is never blocked.
        ExecuteCallback.EVENT.register { player, command ->
            guest(player) && command.substringBefore(' ') !in listOf("register", "login")
        }
        InvulnerableCallback.EVENT.register(::guest)
        InvisibleCallback.EVENT.register(::guest)
        // Inverted, unlike the other hooks: true means the player may take items, since SlotMixin
        // returns this as the slot's answer.
        TakeItemsCallback.EVENT.register { !guest(it) }
    }

    /**
     * True while the player's key is not logged in; the hooks above return it as "cancel this".
     */
    private fun guest(player: Player) = player.key !in loggedIn

    /**
     * The one account with this uuid, or null when none is registered.
     */
    private fun find(uuid: UUID): Account? = sql.createQuery(Account::class) {
        where(table.uuid eq uuid)
        select(table)
    }.fetchOneOrNull()

    /**
     * The stored form of a password: SHA-256 of the player's uuid and the password, in hex.
     */
    private fun hash(player: Player, password: String): String =
        HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest("${player.uuid}$password".toByteArray()))
}
