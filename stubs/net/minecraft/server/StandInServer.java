/*
 * Drives the mod's mixin handlers from lines of standard input instead of network packets.
 * Entrypoints from fabric.mod.json run first, then command registration, then each line is a
 * console command, a join, or a player's action or command. Handlers get a fresh mixin instance on
 * each call, and only commands and uncancelled chat reach any game behaviour, with chat merely
 * printed.
 */
package net.minecraft.server;

import cn.drabedor.authenticate.mixin.CommandManagerMixin;
import cn.drabedor.authenticate.mixin.PlayerManagerMixin;
import cn.drabedor.authenticate.mixin.ServerPlayNetworkHandlerMixin;
import cn.drabedor.authenticate.mixin.ServerPlayerEntityMixin;
import cn.drabedor.authenticate.mixin.SlotMixin;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1735;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2535;
import net.minecraft.class_2797;
import net.minecraft.class_2824;
import net.minecraft.class_2828;
import net.minecraft.class_2846;
import net.minecraft.class_2885;
import net.minecraft.class_2886;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_8792;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stand-in for Minecraft's dedicated server with Fabric Loader, Fabric API and Mixin: it loads the
 * mod from fabric.mod.json, fires the command registration, then reads one player's or the
 * console's action a line from standard input and calls the mod's mixin handlers where Mixin would
 * inject them, doing the game's own part only when a handler did not cancel.
 */
public final class StandInServer {
    public static final Map<String, class_3222> ONLINE = new HashMap<>();
    private static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
    private static final class_2170 COMMANDS = new class_2170(DISPATCHER);

    public static void main(String[] args) throws Exception {
        var mod = JsonParser.parseReader(new InputStreamReader(StandInServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8));
        for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            String[] value = entrypoint.getAsJsonObject().get("value").getAsString().split("::");
            Class.forName(value[0]).getMethod(value[1]).invoke(null);
        }
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, new class_7157(), class_2170.class_5364.DEDICATED);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            handle(line.strip());
        }
    }

    private static void handle(String line) throws ReflectiveOperationException {
        if (line.startsWith("/")) {
            command(new class_2168(null, 4), line.substring(1), line);
            return;
        }
        String[] words = line.split(" +", 3);
        if (words[0].equals("join") && words.length == 2) {
            UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8));
            // Every player gets the same fixed loopback address and port, so code keyed on
            // addresses sees them all as one client.
            class_3222 player = new class_3222(words[1], uuid, new InetSocketAddress("127.0.0.1", 25565));
            ONLINE.put(words[1], player);
            new PlayerManagerMixin().onPlayerConnect(new class_2535(), player, new class_8792(), new CallbackInfo("method_14570", false));
            return;
        }
        class_3222 player = ONLINE.get(words[0]);
        if (player == null) {
            System.out.println(words[0] + " is not online");
            return;
        }
        String action = words.length > 1 ? words[1] : "";
        if (action.startsWith("/")) {
            command(new class_2168(player, 0), line.substring(line.indexOf('/') + 1), line);
            return;
        }
        String text = words.length > 2 ? words[2] : "";
        CallbackInfo ci = new CallbackInfo(action, true);
        // Shadow fields here are values copied once from the connection, unlike Mixin, where they
        // are the target's own fields; a handler's writes to them don't reach the player's
        // connection.
        ServerPlayNetworkHandlerMixin handler = shadow(new ServerPlayNetworkHandlerMixin() { }, player.field_13987);
        Boolean cancelled = switch (action) {
            case "say" -> call(() -> handler.onChatMessage(new class_2797(text), ci), ci);
            case "move" -> call(() -> handler.onPlayerMove(new class_2828(), ci), ci);
            case "act" -> call(() -> handler.onPlayerAction(new class_2846(), ci), ci);
            case "click" -> call(() -> handler.onPlayerInteractBlock(new class_2885(), ci), ci);
            case "use" -> call(() -> handler.onPlayerInteractItem(new class_2886(), ci), ci);
            case "hit" -> call(() -> handler.onPlayerInteractEntity(new class_2824(), ci), ci);
            case "take" -> {
                CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("method_7674", true, true);
                new SlotMixin().canTakeItems(player, cir);
                yield !cir.getReturnValue();
            }
            case "hurt" -> shadow(new ServerPlayerEntityMixin(), player).isInvulnerable(player.method_5655());
            case "seen" -> shadow(new ServerPlayerEntityMixin(), player).isInvisible(player.method_5767());
            default -> null;
        };
        if (cancelled == null) {
            System.out.println("unknown action: " + line);
        } else if (!cancelled && action.equals("say")) {
            System.out.println("<" + words[0] + "> " + text);
        } else {
            System.out.println((cancelled ? "cancelled: " : "done: ") + line);
        }
    }

    private static boolean call(Runnable handler, CallbackInfo ci) {
        handler.run();
        return ci.isCancelled();
    }

    /** A player's command: CommandManagerMixin at HEAD of method_9249, then the game's method_9249. */
    private static void command(class_2168 source, String command, String line) {
        var parse = DISPATCHER.parse(command, source);
        CallbackInfo ci = new CallbackInfo("method_9249", true);
        new CommandManagerMixin().onExecuteCommand(parse, command, ci);
        if (ci.isCancelled()) {
            System.out.println("cancelled: " + line);
        } else {
            COMMANDS.method_9249(parse, command);
        }
    }

    /** Fills the mixin's @Shadow fields from the target's fields of the same name, as Mixin does. */
    private static <M> M shadow(M mixin, Object target) throws ReflectiveOperationException {
        for (Class<?> type = mixin.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Shadow.class)) {
                    field.setAccessible(true);
                    field.set(mixin, find(target.getClass(), field.getName()).get(target));
                }
            }
        }
        return mixin;
    }

    private static Field find(Class<?> type, String name) throws NoSuchFieldException {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            if (type.getSuperclass() == null) {
                throw e;
            }
            return find(type.getSuperclass(), name);
        }
    }
}
