/*
 * Describes a notice: its text, a category from Type, and an in-app link that may be null.
 */
package co.jalrovex.tokyo.profile_core.domain.entities

import co.jalrovex.tokyo.utils.domain.entities.InAppLinkEntity

data class NoticeEntity(
    val text: String,
    val type: Type,
    val link: InAppLinkEntity?
) {
    enum class Type {
        ALERT,
        BIRTHDAY,
        INFO,
        PROMOTION,
        WARNING,
        FIFTEEN_YEARS
    }
}
