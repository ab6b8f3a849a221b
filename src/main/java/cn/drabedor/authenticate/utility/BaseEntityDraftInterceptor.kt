/*
 * Stamps BaseEntity drafts with the current time before Jimmer saves them, filling modification
 * time and, for new entities, creation time, unless the caller already set these fields.
 */
package cn.drabedor.authenticate.utility

import cn.drabedor.authenticate.entity.common.BaseEntity
import cn.drabedor.authenticate.entity.common.BaseEntityDraft
import java.time.LocalDateTime
import org.babyfish.jimmer.kt.isLoaded
import org.babyfish.jimmer.sql.DraftInterceptor

class BaseEntityDraftInterceptor : DraftInterceptor<BaseEntity, BaseEntityDraft> {

    override fun beforeSave(draft: BaseEntityDraft, original: BaseEntity?) {
        if (!isLoaded(draft, BaseEntity::modifiedTime)) {
            draft.modifiedTime = LocalDateTime.now()
        }
        // A null original marks an insert, so this interceptor never sets creation time when an
        // existing row is updated.
        if (original == null && !isLoaded(draft, BaseEntity::createdTime)) {
            draft.createdTime = LocalDateTime.now()
        }
    }
}
