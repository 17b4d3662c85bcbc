package co.jalrovex.tokyo.restaurants.data.remote

import com.google.gson.JsonObject
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface BookingApi {

    /**
     * Requests a table. The body holds restaurant_id, date (yyyy-MM-dd), time (morning, day or
     * evening), number_of_persons, name, phone and note (JSON null when absent).
     */
    @POST("api/booking/create")
    fun createBooking(@Body request: JsonObject): Completable
}
