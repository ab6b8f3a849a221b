/*
 * Declares the events for the register, login, logout and ban commands, each a functional
 * interface with a shared Event whose combined invoker passes the same arguments to every
 * registered listener in registration order. Listeners answer through the supplied send or
 * callback functions rather than a return value, so each may reply any number of times.
 */
package cn.drabedor.authenticate.event

class ServerCommandCallbacks {
    fun interface RegisterCallback {
        fun execute(player: Player, password: String, confirm: String, send: (String) -> Unit)

        companion object {
            // Every listener runs, even after another has already replied through send.
            val EVENT: Event<RegisterCallback> = Event { listeners ->
                RegisterCallback { player: Player, password: String, confirm: String, send: (String) -> Unit ->
                    for (listener in listeners) {
                        listener.execute(player, password, confirm, send)
                    }
                }
            }
        }
    }

    fun interface LoginCallback {
        fun execute(player: Player, password: String, send: (String) -> Unit)

        companion object {
            val EVENT: Event<LoginCallback> = Event { listeners ->
                LoginCallback { player: Player, password: String, send: (String) -> Unit ->
                    for (listener in listeners) {
                        listener.execute(player, password, send)
                    }
                }
            }
        }
    }

    fun interface LogoutCallback {
        fun execute(player: Player, send: (String) -> Unit)

        companion object {
            val EVENT: Event<LogoutCallback> = Event { listeners ->
                LogoutCallback { player: Player, send: (String) -> Unit ->
                    for (listener in listeners) {
                        listener.execute(player, send)
                    }
                }
            }
        }
    }

    fun interface BanCallback {
        /**
         * The combined invoker hands one callback to all listeners, so it can be invoked by each
         * of them.
         */
        fun execute(player: Player, unit: TimeUnit, amount: Int, callback: (String, String) -> Unit)

        companion object {
            val EVENT: Event<BanCallback> = Event { listeners ->
                BanCallback { player: Player, unit: TimeUnit, amount: Int, callback: (String, String) -> Unit ->
                    for (listener in listeners) {
                        listener.execute(player, unit, amount, callback)
                    }
                }
            }
        }

        /**
         * Paired with amount in execute, such as HOURS with 2.
         */
        enum class TimeUnit {
            MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS
        }
    }
}
