package co.jalrovex.login.data.remote

import co.jalrovex.login.data.remote.models.CodeLifetimeNetworkModel
import co.jalrovex.login.data.remote.models.LoginResultNetworkModel

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Login by phone: a code is sent by SMS, and the code confirmed gives the auth token.
 */
internal interface LoginApi {

    /**
     * Body: "phone", and "captcha_token" when the server asked for a captcha
     * (captcha_token_required).
     */
    @POST("api/auth/send_code")
    fun sendCode(@Body body: JsonObject): Single<CodeLifetimeNetworkModel>

    /**
     * Body: "phone", "code" and, for a guest with a cart, "cart_token".
     */
    @POST("api/auth/login")
    fun login(@Body body: JsonObject): Single<LoginResultNetworkModel>
}
