/*
 * Adds id, createdTime and modifiedTime as typed expressions on BaseEntity table props in the
 * Kotlin SQL DSL, once for a non-null receiver and once for a nullable one. Each getter unwraps
 * the matching BaseEntityProps handle and passes it to get with the value type. It then casts the
 * result to the expression type that fits the receiver. JvmName fixes the Java-visible class name
 * of these top-level getters as BaseEntityPropsKt.
 */
@file:JvmName("BaseEntityPropsKt")

package cn.drabedor.authenticate.entity.common

import java.time.LocalDateTime
import java.util.UUID

/**
 * The receiver decides the cast: on KNonNullProps the result of get is cast to
 * KNonNullPropExpression<UUID>. If get returns another expression class, the unchecked as throws
 * ClassCastException.
 */
@get:org.babyfish.jimmer.internal.GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
val org.babyfish.jimmer.sql.kt.ast.table.KNonNullProps<cn.drabedor.authenticate.entity.common.BaseEntity>.id: org.babyfish.jimmer.sql.kt.ast.expression.KNonNullPropExpression<UUID>
    get() = get<UUID>(cn.drabedor.authenticate.entity.common.BaseEntityProps.ID.unwrap()) as org.babyfish.jimmer.sql.kt.ast.expression.KNonNullPropExpression<UUID>

/**
 * The same ID handle is used here, and only the receiver and the cast change. The expression is
 * therefore nullable even though the entity's id is a non-null UUID.
 */
@get:org.babyfish.jimmer.internal.GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
val org.babyfish.jimmer.sql.kt.ast.table.KNullableProps<cn.drabedor.authenticate.entity.common.BaseEntity>.id: org.babyfish.jimmer.sql.kt.ast.expression.KNullablePropExpression<UUID>
    get() = get<UUID>(cn.drabedor.authenticate.entity.common.BaseEntityProps.ID.unwrap()) as org.babyfish.jimmer.sql.kt.ast.expression.KNullablePropExpression<UUID>

/**
 * The type argument given to get, LocalDateTime, must agree with the value type of the
 * CREATED_TIME handle.
 */
@get:org.babyfish.jimmer.internal.GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
val org.babyfish.jimmer.sql.kt.ast.table.KNonNullProps<cn.drabedor.authenticate.entity.common.BaseEntity>.createdTime: org.babyfish.jimmer.sql.kt.ast.expression.KNonNullPropExpression<LocalDateTime>
    get() = get<LocalDateTime>(cn.drabedor.authenticate.entity.common.BaseEntityProps.CREATED_TIME.unwrap()) as org.babyfish.jimmer.sql.kt.ast.expression.KNonNullPropExpression<LocalDateTime>

@get:org.babyfish.jimmer.internal.GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
val org.babyfish.jimmer.sql.kt.ast.table.KNullableProps<cn.drabedor.authenticate.entity.common.BaseEntity>.createdTime: org.babyfish.jimmer.sql.kt.ast.expression.KNullablePropExpression<LocalDateTime>
    get() = get<LocalDateTime>(cn.drabedor.authenticate.entity.common.BaseEntityProps.CREATED_TIME.unwrap()) as org.babyfish.jimmer.sql.kt.ast.expression.KNullablePropExpression<LocalDateTime>

/**
 * The getter pairs mirror the fields of BaseEntityProps, so renaming or retyping a handle there
 * means changing both getters here.
 */
@get:org.babyfish.jimmer.internal.GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
val org.babyfish.jimmer.sql.kt.ast.table.KNonNullProps<cn.drabedor.authenticate.entity.common.BaseEntity>.modifiedTime: org.babyfish.jimmer.sql.kt.ast.expression.KNonNullPropExpression<LocalDateTime>
    get() = get<LocalDateTime>(cn.drabedor.authenticate.entity.common.BaseEntityProps.MODIFIED_TIME.unwrap()) as org.babyfish.jimmer.sql.kt.ast.expression.KNonNullPropExpression<LocalDateTime>

/**
 * This is the nullable twin of modifiedTime, with the same handle and a KNullablePropExpression
 * cast.
 */
@get:org.babyfish.jimmer.internal.GeneratedBy(type = cn.drabedor.authenticate.entity.common.BaseEntity::class)
val org.babyfish.jimmer.sql.kt.ast.table.KNullableProps<cn.drabedor.authenticate.entity.common.BaseEntity>.modifiedTime: org.babyfish.jimmer.sql.kt.ast.expression.KNullablePropExpression<LocalDateTime>
    get() = get<LocalDateTime>(cn.drabedor.authenticate.entity.common.BaseEntityProps.MODIFIED_TIME.unwrap()) as org.babyfish.jimmer.sql.kt.ast.expression.KNullablePropExpression<LocalDateTime>
