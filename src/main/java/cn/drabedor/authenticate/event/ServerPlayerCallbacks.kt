/*
 * Declares the player events the authentication code can hook: connection, chat, actions,
 * movement, block, item and entity interaction, commands, and three Boolean value queries. Each
 * interface holds an Event whose combined invoker loops over listeners in registration order.
 * Connect listeners all run and reply through the callback; every other event returns a Boolean
 * that is true as soon as one listener says so, skipping the rest, and false when no listener does
 * or none is registered. With exactly one listener, Event uses it directly instead of this loop.
 */
package cn.drabedor.authenticate.event

class ServerPlayerCallbacks {
    fun interface ConnectCallback {
        /**
         * Both reply strings may be null; every listener gets the same callback, so it may be
         * called more than once per connection.
         */
        fun connect(player: Player, callback: (String?, String?) -> Unit)

        companion object {
            val EVENT: Event<ConnectCallback> = Event { listeners ->
                ConnectCallback { player: Player, send: (String?, String?) -> Unit ->
                    for (listener in listeners) {
                        listener.connect(player, send)
                    }
                }
            }
        }
    }

    fun interface ChatMessageCallback {
        fun cancel(player: Player, chat: String): Boolean

        companion object {
            val EVENT: Event<ChatMessageCallback> = Event { listeners ->
                ChatMessageCallback { player: Player, chat: String ->
                    for (listener in listeners) {
                        // Stops at the first true: with listeners A then B and A returning true, B
                        // is never asked.
                        if (listener.cancel(player, chat)) {
                            return@ChatMessageCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    fun interface ActionCallback {
        fun cancel(player: Player): Boolean

        companion object {
            val EVENT: Event<ActionCallback> = Event { listeners ->
                ActionCallback {
                    for (listener in listeners) {
                        // Short-circuits like the chat event, so a listener placed after a
                        // cancelling one gets no call for that action.
                        if (listener.cancel(it)) {
                            return@ActionCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    fun interface MoveCallback {
        fun cancel(player: Player): Boolean

        companion object {
            val EVENT: Event<MoveCallback> = Event { listeners ->
                MoveCallback {
                    for (listener in listeners) {
                        // A listener that needs to see every move must register before any that
                        // may cancel, since order decides who is asked.
                        if (listener.cancel(it)) {
                            return@MoveCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    /**
     * Identical loop shape to the other Player-only cancel events; only the interface type
     * differs.
     */
    fun interface InteractBlockCallback {
        fun cancel(player: Player): Boolean

        companion object {
            val EVENT: Event<InteractBlockCallback> = Event { listeners ->
                InteractBlockCallback {
                    for (listener in listeners) {
                        if (listener.cancel(it)) {
                            return@InteractBlockCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    fun interface InteractItemCallback {
        fun cancel(player: Player): Boolean

        companion object {
            val EVENT: Event<InteractItemCallback> = Event { listeners ->
                InteractItemCallback {
                    for (listener in listeners) {
                        if (listener.cancel(it)) {
                            return@InteractItemCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    fun interface InteractEntityCallback {
        fun cancel(player: Player): Boolean

        companion object {
            val EVENT: Event<InteractEntityCallback> = Event { listeners ->
                InteractEntityCallback {
                    for (listener in listeners) {
                        if (listener.cancel(it)) {
                            return@InteractEntityCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    fun interface ExecuteCallback {
        /**
         * command is passed to each listener unchanged until one returns true.
         */
        fun cancel(player: Player, command: String): Boolean

        companion object {
            val EVENT: Event<ExecuteCallback> = Event { listeners ->
                ExecuteCallback { player: Player, command: String ->
                    for (listener in listeners) {
                        if (listener.cancel(player, command)) {
                            return@ExecuteCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    fun interface TakeItemsCallback {
        /**
         * value, not cancel, names the answer here, but it combines the same way: any true wins.
         */
        fun value(player: Player): Boolean

        companion object {
            val EVENT: Event<TakeItemsCallback> = Event { listeners ->
                TakeItemsCallback {
                    for (listener in listeners) {
                        if (listener.value(it)) {
                            return@TakeItemsCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    fun interface InvisibleCallback {
        fun value(player: Player): Boolean

        companion object {
            /**
             * An empty Event yields false, so with no listeners this flag reads as off.
             */
            val EVENT: Event<InvisibleCallback> = Event { listeners ->
                InvisibleCallback {
                    for (listener in listeners) {
                        if (listener.value(it)) {
                            return@InvisibleCallback true
                        }
                    }
                    false
                }
            }
        }
    }

    fun interface InvulnerableCallback {
        fun value(player: Player): Boolean

        companion object {
            /**
             * Registering a listener that always returns true makes this flag true for every
             * player, whatever later listeners return.
             */
            val EVENT: Event<InvulnerableCallback> = Event { listeners ->
                InvulnerableCallback {
                    for (listener in listeners) {
                        if (listener.value(it)) {
                            return@InvulnerableCallback true
                        }
                    }
                    false
                }
            }
        }
    }
}
