package co.jalrovex.tokyo.utils.data

import co.jalrovex.tokyo.utils.domain.entities.Data

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the loading state of data of type [T] per key [K]: the last value, the last error and
 * whether a load runs. [loader] fetches the value of a key.
 */
class DataStateDelegate<T : Any, K : Any>(
    private val loader: (K) -> Single<T>
) {

    private val states = ConcurrentHashMap<K, BehaviorSubject<Data<T>>>()

    private fun stateSubject(key: K): BehaviorSubject<Data<T>> =
        states.getOrPut(key) { BehaviorSubject.createDefault(Data()) }

    /**
     * The state of [key]; subscribing starts a load when nothing is loaded or loading yet.
     */
    fun dataObservable(key: K): Observable<Data<T>> =
        stateSubject(key)
            .doOnSubscribe {
                val state = stateSubject(key).value
                if (state?.value == null && state?.isLoading != true) {
                    refreshData(key).subscribe({}, {})
                }
            }

    /**
     * The loaded value of [key], loading it when there is none yet or [forceRefresh] is set.
     */
    fun dataSingle(key: K, forceRefresh: Boolean = false): Single<T> {
        val current = currentData(key)
        return if (current != null && !forceRefresh) Single.just(current) else refreshData(key)
    }

    /**
     * Loads [key] again; the state shows the load and then its value or error (keeping the last
     * value).
     */
    fun refreshData(key: K): Single<T> = Single.defer {
        val subject = stateSubject(key)
        subject.onNext(Data(value = subject.value?.value, isLoading = true))
        loader(key)
            .doOnSuccess { subject.onNext(Data(value = it)) }
            .doOnError { subject.onNext(Data(value = subject.value?.value, error = it)) }
            .doOnDispose {
                if (subject.value?.isLoading == true) subject.onNext(Data(value = subject.value?.value))
            }
    }

    fun updateDataState(key: K, value: T) {
        stateSubject(key).onNext(Data(value = value))
    }

    fun clearData(key: K) {
        stateSubject(key).onNext(Data())
    }

    fun currentData(key: K): T? = states[key]?.value?.value
}
