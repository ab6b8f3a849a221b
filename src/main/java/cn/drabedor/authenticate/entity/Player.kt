package cn.drabedor.authenticate.entity

import cn.drabedor.authenticate.entity.common.BaseEntity
import java.time.LocalDateTime
import java.util.UUID
import org.babyfish.jimmer.sql.Entity
import org.babyfish.jimmer.sql.Key

/**
 * One account a player; the game's uuid is the key, and a null ban time means not banned.
 */
@Entity
interface Player : BaseEntity {
    /**
     * Saves find their row by this uuid.
     */
    @Key
    val uuid: UUID

    val password: String

    /**
     * A past time stays stored; it simply no longer refuses the player.
     */
    val banned: LocalDateTime?
}
