/*
 * A closed set of notice variants that share an optional in-app link through the base property.
 * White has an icon and text, and Colored adds a background value.
 */
package co.jalrovex.tokyo.catalog.presentation.model

import co.jalrovex.tokyo.utils.domain.entities.InAppLinkEntity

sealed class NoticeModel(
    open val link: InAppLinkEntity?
) {
    data class White(
        val icon: Int,
        val text: String,
        override val link: InAppLinkEntity?
    ) : NoticeModel(link)

    data class Colored(
        val background: Int,
        val icon: Int,
        val text: String,
        override val link: InAppLinkEntity?
    ) : NoticeModel(link)
}
