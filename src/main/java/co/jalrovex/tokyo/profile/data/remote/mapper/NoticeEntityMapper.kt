/*
 * Turns a network notice into a domain notice and resolves its link through the in-app link
 * mapper. It returns null when the notice type is unknown.
 */
package co.jalrovex.tokyo.profile.data.remote.mapper

import co.jalrovex.tokyo.profile.data.remote.models.NoticeNetworkModel
import co.jalrovex.tokyo.profile_core.domain.entities.NoticeEntity
import co.jalrovex.tokyo.utils.data.remote.mapper.InAppLinkEntityMapper
import toothpick.InjectConstructor

@InjectConstructor
class NoticeEntityMapper(
    private val inAppLinkEntityMapper: InAppLinkEntityMapper
) {

    fun invoke(notice: NoticeNetworkModel): NoticeEntity? {
        val type = try {
            // The type is upper-cased before lookup, so "x" is looked up as "X". A name with no
            // matching constant throws, and that gives null.
            NoticeEntity.Type.valueOf(notice.type.uppercase())
        } catch (e: IllegalArgumentException) {
            return null
        }
        return NoticeEntity(
            text = notice.text,
            type = type,
            link = inAppLinkEntityMapper.invoke(
                linkType = notice.linkType,
                linkEntityId = notice.linkId,
                linkUrl = notice.link
            )
        )
    }
}
