/*
 * Builds the JSON bodies of the two login calls and adapts their replies for the base repository:
 * a code reply becomes its resend delay, a login reply becomes a LoginResultEntity. The captcha
 * retry is attached with onErrorResumeNext, so only the first request's error can start it. Any
 * error from the captcha or the retry reaches the caller unchanged.
 */
package co.jalrovex.login.data.repository

import co.jalrovex.core.mvp.observeOnIo
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.login.data.remote.LoginApi
import co.jalrovex.login.domain.entity.ConfirmCodeWithTokenRequest
import co.jalrovex.login.domain.entity.LoginResult
import co.jalrovex.login.domain.entity.LoginResultEntity
import co.jalrovex.login.domain.entity.SendCodeRequest
import co.jalrovex.login.domain.error.CaptchaTokenRequiredError
import co.jalrovex.network.AuthHolder
import co.jalrovex.tokyo.utils.system.captcha.CaptchaVerifier

import com.google.gson.JsonObject

import io.reactivex.Single

import toothpick.Lazy
import toothpick.InjectConstructor

/**
 * Login by phone: the confirmed code gives the token, which [AuthHolder] keeps. A code request
 * the server answers with captcha_token_required is retried once with a captcha token.
 */
@InjectConstructor
internal class LoginDataRepository(
    private val loginApi: LoginApi,
    private val authHolder: AuthHolder,
    // Asked for only when the server wants a captcha.
    private val captchaVerifier: Lazy<CaptchaVerifier>,
) : BaseLoginDataRepository<SendCodeRequest, ConfirmCodeWithTokenRequest, LoginResult>() {

    /**
     * Fixed at 60 here, apart from the resendDelay the server returns for each code request.
     */
    override val codeResendDelay: Long = 60L

    override fun sendCodeRequest(sendCode: SendCodeRequest): Single<Long> {
        return requestCode(sendCode.phone)
            .subscribeOnIo()
            .observeOnUi()
            .onErrorResumeNext { error ->
                if (error is CaptchaTokenRequiredError) {
                    // The captcha is shown on the UI thread; the retry goes back to IO.
                    captchaVerifier.get().verifyCaptcha()
                        .observeOnIo()
                        .flatMap { requestCode(sendCode.phone, it) }
                } else {
                    // Any other failure, such as a network error, goes to the caller as it is,
                    // with no retry.
                    Single.error(error)
                }
            }
            .map { it.resendDelay }
    }

    /**
     * The first request and the captcha retry both build their body here, so the only difference
     * between them is the optional captcha_token field.
     */
    private fun requestCode(phone: String, captchaToken: String? = null) = loginApi.sendCode(
        JsonObject().apply {
            addProperty("phone", phone)
            // A null token, the default, leaves the field out instead of sending it as JSON null.
            if (captchaToken != null) {
                addProperty("captcha_token", captchaToken)
            }
        }
    )

    /**
     * The phone is taken from codeSentToDetails, not from confirmCode, which carries only the code
     * and the cart token.
     */
    override fun sendConfirmRequest(confirmCode: ConfirmCodeWithTokenRequest): Single<LoginResult> {
        // The reply's newUser flag becomes isNewUser. The token is not stored here; saveAuthData
        // stores it later.
        return loginApi.login(
            JsonObject().apply {
                addProperty("phone", codeSentToDetails?.phone)
                addProperty("code", confirmCode.code)
                // A guest without a cart sends no cart_token field at all.
                confirmCode.cartToken?.let { addProperty("cart_token", it) }
            }
        )
            .map { LoginResultEntity(token = it.token, isNewUser = it.newUser) }
    }

    override fun saveAuthData(authData: LoginResult) {
        // Any other LoginResult, such as the bare base class, has no token, so the stored token
        // stays as it was.
        if (authData is LoginResultEntity) {
            authHolder.token = authData.token
        }
    }
}
