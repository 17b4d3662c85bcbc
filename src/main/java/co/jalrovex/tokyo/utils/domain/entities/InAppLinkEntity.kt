/*
 * Models in-app link targets as a closed set, so a `when` expression over them can be exhaustive
 * without an else branch.
 */
package co.jalrovex.tokyo.utils.domain.entities

sealed class InAppLinkEntity {
    object BonusClubRules : InAppLinkEntity()

    data class CatalogCategory(val id: Long) : InAppLinkEntity()

    data class Product(val id: Long) : InAppLinkEntity()

    object Profile : InAppLinkEntity()

    data class Promotion(val id: Long) : InAppLinkEntity()

    object Promotions : InAppLinkEntity()

    data class RateOrder(val orderNumber: Long) : InAppLinkEntity()

    data class Restaurant(val id: Long) : InAppLinkEntity()

    object RestaurantsMap : InAppLinkEntity()

    /**
     * The only case holding text rather than a numeric key.
     */
    data class Url(val link: String) : InAppLinkEntity()
}
