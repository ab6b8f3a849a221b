/*
 * Builds Jimmer fetchers for Player through a DSL. Each by call wraps a starting fetcher in
 * PlayerFetcherDsl, runs the block to choose fields, and returns the fetcher that results.
 */
package cn.drabedor.authenticate.entity

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.sql.fetcher.Fetcher
import org.babyfish.jimmer.sql.fetcher.impl.FetcherImpl
import org.babyfish.jimmer.sql.kt.fetcher.FetcherCreator

private val emptyPlayerFetcher: Fetcher<Player> = FetcherImpl(Player::class.java)

@GeneratedBy(type = Player::class)
public fun FetcherCreator<Player>.by(block: PlayerFetcherDsl.() -> Unit): Fetcher<Player> =
    PlayerFetcherDsl(emptyPlayerFetcher).apply(block).internallyGetFetcher()

/**
 * When base is null, this overload falls back to the shared empty fetcher, just like the
 * one-argument overload.
 */
@GeneratedBy(type = Player::class)
public fun FetcherCreator<Player>.by(
    base: Fetcher<Player>?,
    block: PlayerFetcherDsl.() -> Unit
): Fetcher<Player> =
    PlayerFetcherDsl(base ?: emptyPlayerFetcher).apply(block).internallyGetFetcher()
