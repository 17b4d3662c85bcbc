/*
 * Loads the catalog banners, resolving the selected restaurant first and mapping each returned
 * item to a slider entity. A failure to resolve the restaurant only drops the header. Errors from
 * the banner request itself reach the subscriber.
 */
package co.jalrovex.tokyo.catalog.data

import co.jalrovex.tokyo.catalog.data.remote.api.SliderApi
import co.jalrovex.tokyo.catalog.data.remote.mapper.SliderEntityMapper
import co.jalrovex.tokyo.catalog_core.domain.SliderRepository
import co.jalrovex.tokyo.catalog_core.domain.entities.SliderEntity
import co.jalrovex.tokyo.utils.domain.RestaurantIdProvider

import io.reactivex.Single

import javax.inject.Inject

internal class SliderDataRepository @Inject constructor(
    private val sliderApi: SliderApi,
    private val sliderEntityMapper: SliderEntityMapper,
    private val restaurantIdProvider: RestaurantIdProvider
) : SliderRepository {

    /**
     * Banners for the selected restaurant, or the backend's default ones while none is selected.
     */
    override fun getSliderList(): Single<List<SliderEntity>> =
        restaurantIdProvider.optionalRestaurantId()
            .flatMap { ids -> sliderApi.sliderList(ids.firstOrNull()) }
            .map { response -> response.items.map { sliderEntityMapper.map(it) } }
}
