package cn.drabedor.authenticate.entity.common

import java.time.LocalDateTime
import java.util.UUID

import org.babyfish.jimmer.Draft
import org.babyfish.jimmer.client.Description
import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.DslScope
import org.babyfish.jimmer.meta.ImmutablePropCategory
import org.babyfish.jimmer.meta.ImmutableType

@DslScope
@org.babyfish.jimmer.internal.GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
@Description("\n @author Example Author\n")
interface BaseEntityDraft : cn.drabedor.authenticate.entity.common.BaseEntity, Draft {
    override var id: UUID

    override var createdTime: LocalDateTime

    override var modifiedTime: LocalDateTime

    // Runtime metadata describing the BaseEntity type
    @GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
    object `$` {
        val type: ImmutableType = ImmutableType
            .newBuilder("0.12.2", cn.drabedor.authenticate.entity.common.BaseEntity::class, emptyList(), null)
            .id(-1, "id", UUID::class.java)
            .add(-1, "createdTime", ImmutablePropCategory.SCALAR, LocalDateTime::class.java, false)
            .add(-1, "modifiedTime", ImmutablePropCategory.SCALAR, LocalDateTime::class.java, false)
            .build()
    }
}
