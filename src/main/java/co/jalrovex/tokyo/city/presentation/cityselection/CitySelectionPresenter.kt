/*
 * Builds the sheet's rows once, on first attach, from the city list combined with the current-city
 * stream, so each later change of the current city re-marks the rows. A load error closes the
 * sheet after its message; a click stores the city, then closes it.
 */
package co.jalrovex.tokyo.city.presentation.cityselection

import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.city.domain.CityRepository
import co.jalrovex.tokyo.city.domain.entities.CityEntity
import co.jalrovex.tokyo.city.presentation.models.CityModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

/**
 * The cities with the current one checked; picking another makes it current and closes the sheet.
 */
class CitySelectionPresenter @Inject constructor(
    private val cityRepository: CityRepository,
    private val errorHandler: ErrorHandler
) : BasePresenter<CitySelectionView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        // combineLatest emits only once both sources have a value; e.g. cities 1 and 2 with
        // current city 2 give row 1 unselected and row 2 selected.
        Observable
            .combineLatest(
                cityRepository.getCities().toObservable(),
                cityRepository.getCurrentCityObservable(),
                BiFunction { cities: List<CityEntity>, current: CityEntity ->
                    cities.map { CityModel(city = it, isSelected = it.id == current.id) }
                }
            )
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { viewState.showCities(it) },
                { error ->
                    errorHandler.proceed(error) { viewState.showToast(it) }
                    // Any load error closes the sheet, after errorHandler's message if it gives
                    // one.
                    viewState.exit()
                }
            )
            .disposeOnDestroy()
    }

    fun onCityClicked(city: CityEntity) {
        // A failed save is ignored and the sheet stays open; success closes it.
        cityRepository.setCurrentCity(city)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({ viewState.exit() }, { })
            .disposeOnDestroy()
    }
}
