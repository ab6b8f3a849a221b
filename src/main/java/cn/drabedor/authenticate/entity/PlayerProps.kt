/*
 * Gives typed access to Player's properties in Jimmer's Kotlin query DSL. PlayerProps holds one
 * typed scalar descriptor per property. The extension properties below unwrap those descriptors to
 * look up column expressions, then cast each result to a non-null or nullable expression depending
 * on whether the receiver is KNonNullProps or KNullableProps. Remote references expose only the
 * id, and fetchBy turns a fetcher block into a selection for a table.
 */
package cn.drabedor.authenticate.entity

import java.time.LocalDateTime
import java.util.UUID

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.toImmutableProp
import org.babyfish.jimmer.meta.TypedProp
import org.babyfish.jimmer.sql.ast.Selection
import org.babyfish.jimmer.sql.kt.ast.expression.KNonNullPropExpression
import org.babyfish.jimmer.sql.kt.ast.expression.KNullablePropExpression
import org.babyfish.jimmer.sql.kt.ast.table.KNonNullProps
import org.babyfish.jimmer.sql.kt.ast.table.KNonNullTable
import org.babyfish.jimmer.sql.kt.ast.table.KNullableProps
import org.babyfish.jimmer.sql.kt.ast.table.KNullableTable
import org.babyfish.jimmer.sql.kt.ast.table.KProps
import org.babyfish.jimmer.sql.kt.ast.table.KRemoteRef
import org.babyfish.jimmer.sql.kt.ast.table.impl.KRemoteRefImplementor
import org.babyfish.jimmer.sql.kt.fetcher.newFetcher

/**
 * Each entry turns a Kotlin property reference of Player into Jimmer's immutable property
 * metadata, so the extensions below and any query can name properties without strings.
 */
@GeneratedBy(type = Player::class)
public object PlayerProps {
    public val ID: TypedProp.Scalar<Player, UUID> = TypedProp.scalar(Player::id.toImmutableProp())

    public val CREATED_TIME: TypedProp.Scalar<Player, LocalDateTime> =
        TypedProp.scalar(Player::createdTime.toImmutableProp())

    public val MODIFIED_TIME: TypedProp.Scalar<Player, LocalDateTime> =
        TypedProp.scalar(Player::modifiedTime.toImmutableProp())

    public val UUID: TypedProp.Scalar<Player, UUID> = TypedProp.scalar(Player::uuid.toImmutableProp())

    public val PASSWORD: TypedProp.Scalar<Player, String> = TypedProp.scalar(Player::password.toImmutableProp())

    public val BANNED: TypedProp.Scalar<Player, LocalDateTime> = TypedProp.scalar(Player::banned.toImmutableProp())
}

/**
 * This is paired with the KNullableProps version that follows. The receiver type picks which one
 * applies, and each casts the same lookup to the matching expression kind.
 */
@GeneratedBy(type = Player::class)
public val KNonNullProps<Player>.id: KNonNullPropExpression<UUID>
    get() = get<UUID>(PlayerProps.ID.unwrap()) as KNonNullPropExpression<UUID>

@GeneratedBy(type = Player::class)
public val KNullableProps<Player>.id: KNullablePropExpression<UUID>
    get() = get<UUID>(PlayerProps.ID.unwrap()) as KNullablePropExpression<UUID>

@GeneratedBy(type = Player::class)
public val KNonNullProps<Player>.createdTime: KNonNullPropExpression<LocalDateTime>
    get() = get<LocalDateTime>(PlayerProps.CREATED_TIME.unwrap()) as KNonNullPropExpression<LocalDateTime>

@GeneratedBy(type = Player::class)
public val KNullableProps<Player>.createdTime: KNullablePropExpression<LocalDateTime>
    get() = get<LocalDateTime>(PlayerProps.CREATED_TIME.unwrap()) as KNullablePropExpression<LocalDateTime>

@GeneratedBy(type = Player::class)
public val KNonNullProps<Player>.modifiedTime: KNonNullPropExpression<LocalDateTime>
    get() = get<LocalDateTime>(PlayerProps.MODIFIED_TIME.unwrap()) as KNonNullPropExpression<LocalDateTime>

@GeneratedBy(type = Player::class)
public val KNullableProps<Player>.modifiedTime: KNullablePropExpression<LocalDateTime>
    get() = get<LocalDateTime>(PlayerProps.MODIFIED_TIME.unwrap()) as KNullablePropExpression<LocalDateTime>

@GeneratedBy(type = Player::class)
public val KNonNullProps<Player>.uuid: KNonNullPropExpression<UUID>
    get() = get<UUID>(PlayerProps.UUID.unwrap()) as KNonNullPropExpression<UUID>

@GeneratedBy(type = Player::class)
public val KNullableProps<Player>.uuid: KNullablePropExpression<UUID>
    get() = get<UUID>(PlayerProps.UUID.unwrap()) as KNullablePropExpression<UUID>

@GeneratedBy(type = Player::class)
public val KNonNullProps<Player>.password: KNonNullPropExpression<String>
    get() = get<String>(PlayerProps.PASSWORD.unwrap()) as KNonNullPropExpression<String>

@GeneratedBy(type = Player::class)
public val KNullableProps<Player>.password: KNullablePropExpression<String>
    get() = get<String>(PlayerProps.PASSWORD.unwrap()) as KNullablePropExpression<String>

/**
 * Unlike the other properties, banned has a single extension on KProps, so it yields a nullable
 * expression from either table side.
 */
@GeneratedBy(type = Player::class)
public val KProps<Player>.banned: KNullablePropExpression<LocalDateTime>
    get() = get<LocalDateTime>(PlayerProps.BANNED.unwrap()) as KNullablePropExpression<LocalDateTime>

/**
 * On a remote reference only the id is readable. The reference implementor supplies it, and the
 * cast again follows the NonNull or Nullable side.
 */
@GeneratedBy(type = Player::class)
public val KRemoteRef.NonNull<Player>.id: KNonNullPropExpression<UUID>
    get() = (this as KRemoteRefImplementor<*>).id<UUID>() as KNonNullPropExpression<UUID>

@GeneratedBy(type = Player::class)
public val KRemoteRef.Nullable<Player>.id: KNullablePropExpression<UUID>
    get() = (this as KRemoteRefImplementor<*>).id<UUID>() as KNullablePropExpression<UUID>

/**
 * Builds a fetcher from the block through the by extension defined for PlayerFetcherDsl and passes
 * it to fetch, so the query returns Player objects shaped by that fetcher.
 */
@GeneratedBy(type = Player::class)
public fun KNonNullTable<Player>.fetchBy(block: PlayerFetcherDsl.() -> Unit): Selection<Player> =
    fetch(newFetcher(Player::class).by(block))

/**
 * This works the same way, but the element type is nullable Player to match the nullable table.
 */
@GeneratedBy(type = Player::class)
public fun KNullableTable<Player>.fetchBy(block: PlayerFetcherDsl.() -> Unit): Selection<Player?> =
    fetch(newFetcher(Player::class).by(block))
