/*
 * Shorthand scheduler switches for Observable, Single and Completable, so call chains name the
 * thread role instead of the scheduler. subscribeOnIo moves the subscription and upstream work
 * onto the io pool, while each observeOn variant moves only the operators and callbacks after it.
 */
package co.jalrovex.core.mvp

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// "Io" is Schedulers.io(), "Ui" is the Android main thread.

fun <T> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())

fun <T> Observable<T>.observeOnIo(): Observable<T> = observeOn(Schedulers.io())

/**
 * Place it after the io steps so that subscribers touching views run on the main thread.
 */
fun <T> Observable<T>.observeOnUi(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun <T> Single<T>.observeOnIo(): Single<T> = observeOn(Schedulers.io())

fun <T> Single<T>.observeOnUi(): Single<T> = observeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun Completable.observeOnIo(): Completable = observeOn(Schedulers.io())

fun Completable.observeOnUi(): Completable = observeOn(AndroidSchedulers.mainThread())
