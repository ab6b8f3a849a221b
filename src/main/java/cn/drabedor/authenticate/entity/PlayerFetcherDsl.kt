package cn.drabedor.authenticate.entity

import org.babyfish.jimmer.internal.GeneratedBy
import org.babyfish.jimmer.kt.DslScope
import org.babyfish.jimmer.sql.fetcher.Fetcher

/**
 * Builder scope of the Player fetcher functions; it holds the fetcher that they start from.
 */
@DslScope
@GeneratedBy(type = Player::class)
public class PlayerFetcherDsl(
    private var fetcher: Fetcher<Player>
) {
    public fun internallyGetFetcher(): Fetcher<Player> = fetcher
}
