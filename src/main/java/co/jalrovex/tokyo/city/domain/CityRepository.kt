package co.jalrovex.tokyo.city.domain

import co.jalrovex.tokyo.city.domain.entities.CityEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The cities and the one the user picked (kept on the device; the first city until the user picks
 * one).
 */
interface CityRepository {

    /**
     * The current city on subscription, then every change.
     */
    fun getCurrentCityObservable(): Observable<CityEntity>

    fun getCities(forceRefresh: Boolean = false): Single<List<CityEntity>>

    fun setCurrentCity(city: CityEntity): Completable
}
