package co.jalrovex.tokyo.system.captcha

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.network.error.ApiError
import co.jalrovex.tokyo.R
import co.jalrovex.tokyo.utils.system.captcha.CaptchaVerifier

import io.reactivex.Single

import javax.inject.Inject

/**
 * This build ships no captcha service, so a captcha the backend asks for can't be passed: the
 * request fails with a message to try again later.
 */
class UnavailableCaptchaVerifier @Inject constructor(
    private val resourceManager: ResourceManager
) : CaptchaVerifier {
    override fun verifyCaptcha(): Single<String> =
        Single.error(ApiError(resourceManager.getString(R.string.error_captcha_unavailable)))
}
