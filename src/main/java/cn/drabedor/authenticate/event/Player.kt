/*
 * Holds a player's UUID and address; key joins UUID and host, else "null".
 */
package cn.drabedor.authenticate.event

import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.UUID

data class Player(val uuid: UUID, val address: SocketAddress) {
    val key = "$uuid:${(address as? InetSocketAddress)?.hostString}"
}
