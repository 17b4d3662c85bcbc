/*
 * Builds the sheet's rows from a nullable list: null means loading and shows a progress row, a
 * list shows one radio row per city. Both setters store and request a rebuild, and the title
 * always comes first.
 */
package co.jalrovex.tokyo.city.ui.cityselection.adapter

import co.jalrovex.tokyo.city.domain.entities.CityEntity
import co.jalrovex.tokyo.city.presentation.models.CityModel
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.PageProgressEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * The sheet's title, then a loader or one radio row per city.
 */
class CitiesController(
    private val titleText: String,
    private val onCityClicked: (CityEntity) -> Unit
) : EpoxyController() {

    @AutoModel
    lateinit var emptyProgress: PageProgressEpoxyModel_

    @AutoModel
    lateinit var title: BottomSheetTitleEpoxyModel_

    private var cities: List<CityModel>? = null

    fun showLoading() {
        cities = null
        requestModelBuild()
    }

    fun showCities(cities: List<CityModel>) {
        this.cities = cities
        requestModelBuild()
    }

    override fun buildModels() {
        title
            .title(titleText)
            .addTo(this)

        // A local copy lets the null check smart-cast the mutable property.
        val cities = cities
        if (cities == null) {
            emptyProgress.addTo(this)
            return
        }
        // An empty list shows the title alone, with no loader.
        cities.forEach { city ->
            CityEpoxyModel_()
                .id(city.city.id.toLong())
                .city(city)
                .clickListener(onCityClicked)
                .addTo(this)
        }
    }
}
