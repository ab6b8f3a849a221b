/*
 * Registers register, login and logout, open only to players, and /authenticate ban <player>
 * <unit> <amount> for sources of permission level 4. Each command reads its arguments, turns the
 * game player into the event Player through player and fires the matching callback's invoker.
 * Authenticate's listeners then decide and answer through reply, and every command returns 1
 * whatever the answer was.
 */
package cn.drabedor.authenticate.command

import cn.drabedor.authenticate.event.Player
import cn.drabedor.authenticate.event.ServerCommandCallbacks.BanCallback
import cn.drabedor.authenticate.event.ServerCommandCallbacks.LoginCallback
import cn.drabedor.authenticate.event.ServerCommandCallbacks.LogoutCallback
import cn.drabedor.authenticate.event.ServerCommandCallbacks.RegisterCallback
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder.literal
import com.mojang.brigadier.builder.RequiredArgumentBuilder.argument
import com.mojang.brigadier.context.CommandContext
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2168
import net.minecraft.class_2186
import net.minecraft.class_2561
import net.minecraft.class_3222

object AuthenticateCommand {
    @JvmStatic
    fun initializer() {
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(playerOnly("register").then(
                argument<class_2168, String>("password", StringArgumentType.word()).then(
                    argument<class_2168, String>("confirm", StringArgumentType.word()).executes {
                        // Both words go on unchanged; whether they match is for the register
                        // listener to decide.
                        RegisterCallback.EVENT.invoker.execute(
                            player(it.source.method_44023()), StringArgumentType.getString(it, "password"),
                            StringArgumentType.getString(it, "confirm"), reply(it)
                        )
                        1
                    }
                )
            ))
            dispatcher.register(playerOnly("login").then(
                argument<class_2168, String>("password", StringArgumentType.word()).executes {
                    LoginCallback.EVENT.invoker.execute(player(it.source.method_44023()), StringArgumentType.getString(it, "password"), reply(it))
                    1
                }
            ))
            dispatcher.register(playerOnly("logout").executes {
                LogoutCallback.EVENT.invoker.execute(player(it.source.method_44023()), reply(it))
                1
            })
            // One shared player node gets a branch for each TimeUnit entry before it is hung under
            // ban. DAYS becomes the word days, so /authenticate ban alice days 1.
            val target = argument<class_2168, String>("player", class_2186.method_9305())
            for (unit in BanCallback.TimeUnit.entries) {
                target.then(literal<class_2168>(unit.name.lowercase()).then(
                    argument<class_2168, Int>("amount", IntegerArgumentType.integer()).executes { context ->
                        val banned = class_2186.method_9315(context, "player")
                        // The named player is looked up first, which fails if they aren't online.
                        // The message then goes to the command's source and the reason through the
                        // banned player's connection.
                        BanCallback.EVENT.invoker.execute(player(banned), unit, IntegerArgumentType.getInteger(context, "amount")) { message, reason ->
                            context.source.method_45068(class_2561.method_43470(message))
                            banned.field_13987.method_52396(class_2561.method_43470(reason))
                        }
                        1
                    }
                ))
            }
            // The level check sits on the root, so a player below level 4 gets the unknown-command
            // answer, as the tests show.
            dispatcher.register(literal<class_2168>("authenticate").requires { it.method_9259(4) }.then(literal<class_2168>("ban").then(target)))
        }
    }

    /** A command that only a player may run; the console is told it is unknown. */
    private fun playerOnly(name: String) = literal<class_2168>(name).requires { it.method_44023() != null }

    /**
     * Built the same way as in SlotMixin, so the keys that login adds to loggedIn match those the
     * item hook looks up.
     */
    private fun player(player: class_3222) = Player(player.method_5667(), player.field_13987.method_48107())

    /**
     * The source always has a player here, since playerOnly keeps the console out of these
     * commands.
     */
    private fun reply(context: CommandContext<class_2168>): (String) -> Unit =
        { context.source.method_44023().method_64398(class_2561.method_43470(it)) }
}
