/*
 * Keeps the current city in a BehaviorSubject seeded from local storage, and the city list in a
 * memory cache filled by the first successful request. With no city stored,
 * getCurrentCityObservable loads the list and makes its first entry current through
 * setCurrentCity, which writes storage before emitting.
 */
package co.jalrovex.tokyo.city.data

import co.jalrovex.tokyo.city.data.remote.CityApi
import co.jalrovex.tokyo.city.data.remote.mapper.CityEntityMapper
import co.jalrovex.tokyo.city.domain.CityRepository
import co.jalrovex.tokyo.city.domain.entities.CityEntity
import co.jalrovex.tokyo.utils.data.local.LocalStorageFactory

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Keeps the picked city in the "city" local storage; the city list is loaded once per app run.
 * Bind it as a singleton: every screen must see the same current city.
 */
class CityDataRepository @Inject constructor(
    private val cityApi: CityApi,
    private val cityEntityMapper: CityEntityMapper,
    localStorageFactory: LocalStorageFactory
) : CityRepository {

    companion object {
        private const val LOCAL_STORAGE_CITY = "city"
        private const val KEY_CITY_ID = "city_id"
        private const val KEY_CITY_NAME = "city_name"
        /**
         * Marks a missing stored id; a city is restored only when both id and name are present.
         */
        private const val NO_CITY = -1
    }

    private val localStorage = localStorageFactory.getLocalStorage(LOCAL_STORAGE_CITY)

    /**
     * Volatile so a list cached on a network thread is seen by readers on other threads.
     */
    @Volatile
    private var cachedCities: List<CityEntity>? = null

    private val currentCitySubject: BehaviorSubject<CityEntity> = BehaviorSubject.create<CityEntity>().apply {
        val id = localStorage.getInt(KEY_CITY_ID, NO_CITY)
        val name = localStorage.getString(KEY_CITY_NAME, null)
        // With nothing stored the subject starts empty, and subscribers wait for a first
        // setCurrentCity.
        if (id != NO_CITY && name != null) onNext(CityEntity(id, name))
    }

    /**
     * With no city picked yet, the first city of the list becomes the current one.
     */
    override fun getCurrentCityObservable(): Observable<CityEntity> {
        // Defer decides at subscription time, so a city set since creation is used directly.
        return Observable.defer {
            if (currentCitySubject.hasValue()) {
                currentCitySubject.hide()
            } else {
                // The subject is checked again after loading, since another subscriber may have
                // set a city meanwhile; an empty list sets nothing, and the result then emits
                // nothing until a city is set. Load errors reach the subscriber.
                getCities()
                    .flatMapCompletable { cities ->
                        cities.firstOrNull()
                            ?.takeIf { !currentCitySubject.hasValue() }
                            ?.let { setCurrentCity(it) }
                            ?: Completable.complete()
                    }
                    .andThen(currentCitySubject.hide())
            }
        }
    }

    override fun getCities(forceRefresh: Boolean): Single<List<CityEntity>> {
        val cached = cachedCities
        // Calls made before the first success each send their own request; a failed request leaves
        // the cache as it was.
        return if (cached != null && !forceRefresh) {
            Single.just(cached)
        } else {
            cityApi.getCities()
                .map { response -> response.items.map(cityEntityMapper::map) }
                .doOnSuccess { cachedCities = it }
        }
    }

    override fun setCurrentCity(city: CityEntity): Completable {
        return Completable.fromAction {
            localStorage.put(KEY_CITY_ID, city.id)
            localStorage.put(KEY_CITY_NAME, city.name)
            currentCitySubject.onNext(city)
        }
    }
}
