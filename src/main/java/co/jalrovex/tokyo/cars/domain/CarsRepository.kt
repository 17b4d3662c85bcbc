package co.jalrovex.tokyo.cars.domain

import co.jalrovex.tokyo.cars.domain.entities.CarEntity
import co.jalrovex.tokyo.cars.domain.entities.CarsUpdateEvent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's cars. Every change made through it is also published on [carsUpdateObservable], so
 * lists elsewhere (the cars screen, the checkout's car picker) follow it.
 */
interface CarsRepository {

    fun getCars(): Single<List<CarEntity>>

    fun carsUpdateObservable(): Observable<CarsUpdateEvent>

    /**
     * A blank [model] is sent as none.
     */
    fun addCar(number: String, color: String, model: String?): Single<CarEntity>

    fun updateCar(id: Int, number: String, color: String, model: String?): Completable

    fun removeCar(id: Int): Completable
}
