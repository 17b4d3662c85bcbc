package co.jalrovex.tokyo.catalog_core.domain

import co.jalrovex.tokyo.catalog_core.domain.entities.SliderEntity

import io.reactivex.Single

interface SliderRepository {
    /**
     * The catalog banners, in the backend's order.
     */
    fun getSliderList(): Single<List<SliderEntity>>
}
