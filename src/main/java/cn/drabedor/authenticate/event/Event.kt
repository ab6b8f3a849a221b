/*
 * Collects listeners of one callback type and exposes one invoker that calls them, rebuilt under a
 * lock at each registration.
 */
package cn.drabedor.authenticate.event

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Event<T>(private val invokerFactory: (List<T>) -> T) {
    private val lock = ReentrantLock()
    private val handlers = ArrayList<T>()
    var invoker: T = invokerFactory(emptyList())
        private set

    private fun update() {
        invoker = if (handlers.isEmpty()) {
            invokerFactory(emptyList())
        } else if (handlers.size == 1) {
            handlers[0]
        } else {
            // Passes a snapshot, so later registrations never alter a list an invoker is looping
            // over.
            invokerFactory(handlers.toList())
        }
    }

    fun register(listener: T) {
        lock.withLock {
            handlers.add(listener)
            update()
        }
    }
}
