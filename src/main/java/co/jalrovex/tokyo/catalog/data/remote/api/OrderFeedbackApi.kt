package co.jalrovex.tokyo.catalog.data.remote.api

import co.jalrovex.network.retrofit.annotation.FeipGet
import co.jalrovex.tokyo.catalog.data.remote.models.OrderFeedbackResponseNetworkModel
import co.jalrovex.tokyo.catalog.data.remote.models.OrderFeedbackTagsListNetworkModel

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

internal interface OrderFeedbackApi {

    /**
     * The tags a rating of an order can be given with.
     */
    @FeipGet
    @GET("api/order/feedback/tags")
    fun feedbackTags(@Query("order_number") orderNumber: Int): Single<OrderFeedbackTagsListNetworkModel>

    /**
     * Sends the rating of an order; tag ids and photos are repeated parts ("tag_ids[]",
     * "photos[]").
     */
    @Multipart
    @POST("api/order/feedback")
    fun sendFeedback(
        @Part("order_number") orderNumber: RequestBody,
        @Part("rating") rating: RequestBody,
        @Part("comment") comment: RequestBody,
        @Part("should_call_to_customer") shouldCallToCustomer: RequestBody,
        @Part tagIds: List<MultipartBody.Part>,
        @Part photos: List<MultipartBody.Part>
    ): Single<OrderFeedbackResponseNetworkModel>
}
