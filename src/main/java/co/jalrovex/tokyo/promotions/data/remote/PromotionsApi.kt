/*
 * Retrofit declarations of the promotions endpoints: the list filtered by type and archive flag,
 * and one promotion's details looked up by id.
 */
package co.jalrovex.tokyo.promotions.data.remote

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.promotions.data.remote.model.PromotionDetailsNetworkModel
import co.jalrovex.tokyo.promotions.data.remote.model.PromotionsListNetworkModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PromotionsApi {

    /**
     * type is "delivery" or "in_restaurant"; archived=true lists finished promotions.
     */
    @FeipGet
    @GET("api/promotion/list")
    fun promotionsList(
        @Query("type") type: String,
        @Query("archived") archived: Boolean
    ): Single<PromotionsListNetworkModel>

    /**
     * The id goes in the "id" query parameter; one request returns one promotion.
     */
    @FeipGet
    @GET("api/promotion/details")
    fun promotionDetails(@Query("id") promotionId: Long): Single<PromotionDetailsNetworkModel>
}
