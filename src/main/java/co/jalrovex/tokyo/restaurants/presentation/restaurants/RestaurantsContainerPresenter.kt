/*
 * Keeps the container's city label in step with the current city stream for the whole life of the
 * presenter, and pops the flow on back.
 */
package co.jalrovex.tokyo.restaurants.presentation.restaurants

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.tokyo.city.domain.CityRepository
import javax.inject.Inject

/**
 * The list/map container: shows the current city and leaves on back.
 */
class RestaurantsContainerPresenter @Inject constructor(
    private val cityRepository: CityRepository,
    private val router: FlowRouter
) : BasePresenter<RestaurantsContainerView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each emitted city replaces the label text, and the subscription is disposed together
        // with the presenter.
        cityRepository.getCurrentCityObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { city -> viewState.setCurrentCityName(city.name) },
                { /* The label keeps its text */ }
            ).disposeOnDestroy()
    }

    fun onBackPressed() {
        router.exit()
    }
}
