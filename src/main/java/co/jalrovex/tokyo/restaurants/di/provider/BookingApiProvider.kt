/*
 * Turns the injected Retrofit instance into the BookingApi client; the restaurants module binds
 * this provider for that interface.
 */
package co.jalrovex.tokyo.restaurants.di.provider

import co.jalrovex.tokyo.restaurants.data.remote.BookingApi
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.Retrofit

class BookingApiProvider @Inject constructor(
    private val retrofit: Retrofit
) : Provider<BookingApi> {

    override fun get(): BookingApi = retrofit.create(BookingApi::class.java)
}
