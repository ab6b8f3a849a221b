/*
 * Keeps one typed scalar handle for each BaseEntity property. Each handle turns the Kotlin
 * property reference into an ImmutableProp with toImmutableProp and wraps it with
 * TypedProp.scalar. The query extension getters in BaseEntityPropsKt unwrap these handles to reach
 * the columns.
 */
package cn.drabedor.authenticate.entity.common

import java.time.LocalDateTime
import java.util.UUID

import org.babyfish.jimmer.kt.toImmutableProp
import org.babyfish.jimmer.meta.TypedProp

@org.babyfish.jimmer.internal.GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
object BaseEntityProps {
    /**
     * The UUID type argument must match the property's own type, because callers get expressions
     * typed by it.
     */
    val ID: TypedProp.Scalar<cn.drabedor.authenticate.entity.common.BaseEntity, UUID> =
        TypedProp.scalar(cn.drabedor.authenticate.entity.common.BaseEntity::id.toImmutableProp())

    val CREATED_TIME: TypedProp.Scalar<cn.drabedor.authenticate.entity.common.BaseEntity, LocalDateTime> =
        TypedProp.scalar(cn.drabedor.authenticate.entity.common.BaseEntity::createdTime.toImmutableProp())

    val MODIFIED_TIME: TypedProp.Scalar<cn.drabedor.authenticate.entity.common.BaseEntity, LocalDateTime> =
        TypedProp.scalar(cn.drabedor.authenticate.entity.common.BaseEntity::modifiedTime.toImmutableProp())
}
