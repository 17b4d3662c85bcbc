// Stand-in for the captcha service (an outside service, not rebuilt): no challenge is shown, every captcha is
// passed at once with [StandInCaptcha.TOKEN], the one token the backend stand-in takes as a passed captcha.
package captcha

import co.jalrovex.tokyo.utils.system.captcha.CaptchaVerifier
import io.reactivex.Single

object StandInCaptcha : CaptchaVerifier {
    const val TOKEN = "stand-in-captcha-passed"

    override fun verifyCaptcha(): Single<String> = Single.just(TOKEN)
}
