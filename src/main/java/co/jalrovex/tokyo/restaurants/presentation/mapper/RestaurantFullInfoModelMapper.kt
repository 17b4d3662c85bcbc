/*
 * Builds the full info model of one restaurant page from a RestaurantEntity. Labels come from
 * string resources through ResourceManager, promotions are reduced to id and title image, and each
 * exclusive dish is converted by RestaurantExclusiveDishModelMapper. The image, gallery, menu URL
 * and booking site URL are copied unchanged, and cards is always empty.
 */
package co.jalrovex.tokyo.restaurants.presentation.mapper

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.tokyo.promotions_core.presentation.models.PromotionImageModel
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantFullInfoModel
import co.jalrovex.tokyo.restaurants_core.domain.entities.RestaurantEntity
import co.jalrovex.tokyo.utils.presentation.model.TitleDescriptionModel

import javax.inject.Inject

class RestaurantFullInfoModelMapper @Inject constructor(
    private val resourceManager: ResourceManager,
    private val restaurantExclusiveDishModelMapper: RestaurantExclusiveDishModelMapper
) {

    /**
     * The details list holds the address, the phone and, for restaurants bringing orders to the
     * car, that phone too; the long pickup text is added when the restaurant has one.
     */
    fun map(restaurant: RestaurantEntity) = RestaurantFullInfoModel(
        details = listOfNotNull(
            TitleDescriptionModel(
                resourceManager.getString(R.string.label_restaurant_info_address),
                restaurant.address
            ),
            TitleDescriptionModel(
                resourceManager.getString(R.string.label_restaurant_info_phone),
                restaurant.phone
            ),
            TitleDescriptionModel(
                resourceManager.getString(R.string.label_restaurant_info_phone_take_to_car),
                restaurant.phoneTakeToCar
            ).takeIf { restaurant.supportsTakeToCar && restaurant.phoneTakeToCar.isNotBlank() },
            restaurant.longAccessMessage?.takeIf { it.isNotBlank() }?.let {
                // A row is built only from a non-null, non-blank long access message; otherwise
                // this yields null, which listOfNotNull drops. The address and phone rows are
                // always kept, so a restaurant with neither a take-to-car phone nor a pickup text
                // gets exactly two rows.
                TitleDescriptionModel(
                    resourceManager.getString(R.string.label_restaurant_info_pickup),
                    it
                )
            }
        ),
        promotions = restaurant.promotions.map { PromotionImageModel(id = it.id, image = it.titleImage) },
        exclusiveDishes = restaurant.exclusiveDishes.map(restaurantExclusiveDishModelMapper::map),
        image = restaurant.image,
        gallery = restaurant.gallery,
        cards = emptyList(),
        menuUrl = restaurant.menuUrl,
        restoplaceUrl = restaurant.restoplaceUrl
    )
}
