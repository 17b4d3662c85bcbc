package co.jalrovex.tokyo.profile.data.remote

import co.jalrovex.tokyo.profile.data.remote.models.AchievementNetworkModel
import co.jalrovex.tokyo.profile.data.remote.models.PhoneChangeCodeNetworkModel
import co.jalrovex.tokyo.profile.data.remote.models.SocialNetworkLoginUrlNetworkModel
import co.jalrovex.tokyo.profile.data.remote.models.TransactionNetworkModel
import co.jalrovex.tokyo.profile.data.remote.models.UserNetworkModel
import co.jalrovex.tokyo.utils.data.remote.BaseResponse

import com.google.gson.JsonObject

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The logged-in user's profile. Amounts (bonus balance, points) are in hundredths.
 */
interface ProfileApi {

    @GET("api/profile")
    fun getProfileDetails(): Single<UserNetworkModel>

    /**
     * Changes only the fields present in the body and returns the whole profile.
     */
    @POST("api/profile")
    fun updateProfile(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<UserNetworkModel>

    @POST("api/auth/logout")
    fun logout(): Completable

    @DELETE("api/profile")
    fun deleteAccount(): Completable

    @GET("api/profile/transactions")
    fun getUserTransactions(): Single<BaseResponse<TransactionNetworkModel>>

    @GET("api/profile/achievements")
    fun getAchievements(): Single<BaseResponse<AchievementNetworkModel>>

    @GET("api/profile/social_networks/{type}/login_url")
    fun getSocialNetworkLoginUrl(
        @Path("type") type: String,
        @Query("success_url") successUrl: String,
        @Query("failure_url") failureUrl: String
    ): Single<SocialNetworkLoginUrlNetworkModel>

    /**
     * Body: "card_code" and "pin_code".
     */
    @POST("api/profile/card/request_activation")
    fun requestCardActivationCode(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Completable

    /**
     * Body: "code" from the SMS.
     */
    @POST("api/profile/card/confirm_activation")
    fun confirmCardActivation(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Completable

    /**
     * Body: "name", "phone" and "text".
     */
    @POST("api/feedback")
    fun sendFeedback(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Completable

    /**
     * Body: "new_phone" and, when the server asked for one, "captcha_token".
     */
    @POST("api/profile/phone/request_code")
    fun requestPhoneChangeCode(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Single<PhoneChangeCodeNetworkModel>

    /**
     * Body: "new_phone", "code" and optionally "cart_token".
     */
    @POST("api/profile/phone/confirm")
    fun confirmCodeChange(
        @Body body: @JvmSuppressWildcards JsonObject
    ): Completable
}
