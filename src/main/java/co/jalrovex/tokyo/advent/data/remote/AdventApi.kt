package co.jalrovex.tokyo.advent.data.remote

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.advent.data.remote.models.AdventCalendarNetworkModel
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The advent calendar of the logged-in user. A present is a JSON object whose "type"
 * (bonus_points, promo_bonus_points, promo_category, promo_product) decides its other fields.
 */
interface AdventApi {

    @FeipGet
    @GET("api/advent/calendar")
    fun calendar(): Single<AdventCalendarNetworkModel>

    /**
     * Opens today's cell (body: cell_id) and returns its present.
     */
    @POST("api/advent/open")
    fun openPresent(@Body request: JsonObject): Single<JsonObject>

    /**
     * The present of an already opened cell.
     */
    @FeipGet
    @GET("api/advent/present")
    fun present(@Query("cell_id") cellId: Int): Single<JsonObject>
}
