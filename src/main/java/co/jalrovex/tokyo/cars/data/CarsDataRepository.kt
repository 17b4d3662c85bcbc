/*
 * Wraps CarsApi for the car list and car edits, and announces each successful add, update and
 * remove on a shared PublishSubject that screens observe through carsUpdateObservable. Events fire
 * only after the server call succeeds. A PublishSubject does not replay, so an observer sees only
 * edits made after it subscribed.
 */
package co.jalrovex.tokyo.cars.data

import co.jalrovex.tokyo.cars.data.remote.CarsApi
import co.jalrovex.tokyo.cars.data.remote.mapper.CarEntityMapper
import co.jalrovex.tokyo.cars.domain.CarsRepository
import co.jalrovex.tokyo.cars.domain.entities.CarEntity
import co.jalrovex.tokyo.cars.domain.entities.CarsUpdateEvent

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Bind it as a singleton, so all screens share one update stream.
 */
class CarsDataRepository @Inject constructor(
    private val carsApi: CarsApi,
    private val carEntityMapper: CarEntityMapper
) : CarsRepository {

    private val carsUpdateSubject = PublishSubject.create<CarsUpdateEvent>()

    override fun getCars(): Single<List<CarEntity>> {
        return carsApi.getCars().map { response -> response.items.map(carEntityMapper::map) }
    }

    /**
     * hide stops callers from casting the stream back to the subject and emitting their own
     * events.
     */
    override fun carsUpdateObservable(): Observable<CarsUpdateEvent> = carsUpdateSubject.hide()

    override fun addCar(number: String, color: String, model: String?): Single<CarEntity> {
        // A blank model is sent and stored as null, so the request body and the emitted event
        // agree; for example, a model of three spaces becomes null.
        val normalizedModel = model?.takeIf { it.isNotBlank() }
        return carsApi.addCar(carBody(number, color, normalizedModel))
            .map { CarEntity(id = it.id, model = normalizedModel, number = number, color = color) }
            .doOnSuccess { carsUpdateSubject.onNext(CarsUpdateEvent.Add(it.id, it.number, it.color, it.model)) }
    }

    override fun updateCar(id: Int, number: String, color: String, model: String?): Completable {
        val normalizedModel = model?.takeIf { it.isNotBlank() }
        return carsApi.updateCar(id, carBody(number, color, normalizedModel))
            .doOnComplete { carsUpdateSubject.onNext(CarsUpdateEvent.Update(id, number, color, normalizedModel)) }
    }

    override fun removeCar(id: Int): Completable {
        return carsApi.removeCar(id)
            .doOnComplete { carsUpdateSubject.onNext(CarsUpdateEvent.Remove(id)) }
    }

    private fun carBody(number: String, color: String, model: String?) = JsonObject().apply {
        addProperty("number", number)
        addProperty("color", color)
        // When model is null, Gson's addProperty stores a JSON null for this key in the object.
        addProperty("model", model)
    }
}
