package co.jalrovex.tokyo.utils.system.captcha

import io.reactivex.Single

/**
 * Lets the user pass a captcha and gives its token, which a retried request sends to the server.
 */
interface CaptchaVerifier {
    fun verifyCaptcha(): Single<String>
}
