package co.jalrovex.login.data.repository

import co.jalrovex.login.domain.entity.LoginResult
import co.jalrovex.login.domain.entity.PhoneInfo
import co.jalrovex.login.domain.entity.SendCodeRequest

import io.reactivex.Single

/**
 * The phone-and-code flow shared by login and phone change: a subclass makes the two requests,
 * this class remembers where the last code went and when it may be sent again, and hands a
 * confirmed result to [saveAuthData]. One instance serves both the phone step and the code step.
 */
abstract class BaseLoginDataRepository<S : SendCodeRequest, C, R : LoginResult> {

    /** The request the last code was sent for; null until a code is sent. */
    var codeSentToDetails: S? = null
        private set

    /** Where and when the last code went; null until a code is sent. */
    var phoneInfo: PhoneInfo? = null
        private set

    /** Seconds before a code may be sent again, when the server names no delay. */
    abstract val codeResendDelay: Long

    /** Asks the server for a code; gives the resend delay in seconds. */
    abstract fun sendCodeRequest(sendCode: S): Single<Long>

    abstract fun sendConfirmRequest(confirmCode: C): Single<R>

    /** Keeps what a confirmed code gave (e.g. the auth token). */
    abstract fun saveAuthData(authData: R)

    fun sendCode(sendCode: S): Single<Long> =
        sendCodeRequest(sendCode)
            .map { delay -> if (delay > 0) delay else codeResendDelay }
            .doOnSuccess { delay ->
                codeSentToDetails = sendCode
                phoneInfo = PhoneInfo(sendCode.phone, delay, System.currentTimeMillis())
            }

    /** Sends a code again to the phone of the last request. */
    fun resendCode(): Single<Long> =
        codeSentToDetails?.let(::sendCode)
            ?: Single.error(IllegalStateException("No code has been sent yet"))

    fun confirmCode(confirmCode: C): Single<R> =
        sendConfirmRequest(confirmCode)
            .doOnSuccess(::saveAuthData)

    /** Whole seconds left before a code may be sent again; 0 when it may be sent now. */
    fun resendTimeLeft(): Long {
        val info = phoneInfo ?: return 0
        val passedMillis = System.currentTimeMillis() - info.sentAtMillis
        return maxOf(0, info.resendDelay - passedMillis / 1000)
    }
}
