/*
 * Keeps the signed-in user's profile cached in a DataStateDelegate under one key, and routes
 * notification and age settings to an authenticated or a guest SettingsHolder depending on whether
 * a token is present. Reads go through the delegate, whose loader also copies the fetched
 * notification settings into the active holder. Profile edits send a partial JSON body to
 * ProfileApi and write the server's returned user back into the cache. Phone changes reuse the
 * base login flow: sendCodeRequest asks for a code, retrying once with a captcha token when the
 * server demands one, and sendConfirmRequest posts the code and then patches the cached phone.
 * Logout and account deletion clear the cache, the token and both holders.
 */
package co.jalrovex.tokyo.profile.data

import co.jalrovex.core.mvp.observeOnIo
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.login.data.repository.BaseLoginDataRepository
import co.jalrovex.login.domain.entity.ConfirmCodeWithTokenRequest
import co.jalrovex.login.domain.entity.LoginResult
import co.jalrovex.login.domain.entity.SendCodeRequest
import co.jalrovex.login.domain.error.CaptchaTokenRequiredError
import co.jalrovex.network.AuthHolder
import co.jalrovex.tokyo.profile.data.remote.ProfileApi
import co.jalrovex.tokyo.profile.data.remote.mapper.TransactionEntityMapper
import co.jalrovex.tokyo.profile.data.remote.mapper.UserEntityMapper
import co.jalrovex.tokyo.profile_core.domain.SettingsHolder
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.profile_core.domain.entities.AgeConfirmationState
import co.jalrovex.tokyo.profile_core.domain.entities.Gender
import co.jalrovex.tokyo.profile_core.domain.entities.NotificationSettingsEntity
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType
import co.jalrovex.tokyo.profile_core.domain.entities.TransactionEntity
import co.jalrovex.tokyo.profile_core.domain.entities.UserEntity
import co.jalrovex.tokyo.utils.data.DataStateDelegate
import co.jalrovex.tokyo.utils.data.remote.mapper.LocalDateMapper
import co.jalrovex.tokyo.utils.domain.entities.Data
import co.jalrovex.tokyo.utils.system.captcha.CaptchaVerifier
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.LocalDate

class UserDataRepository(
    private val profileApi: ProfileApi,
    private val userEntityMapper: UserEntityMapper,
    private val authHolder: AuthHolder,
    private val captchaVerifier: CaptchaVerifier,
    private val localDateMapper: LocalDateMapper,
    private val transactionEntityMapper: TransactionEntityMapper,
    private val authSettingsHolder: SettingsHolder,
    private val guestSettingsHolder: SettingsHolder
) : BaseLoginDataRepository<SendCodeRequest, ConfirmCodeWithTokenRequest, LoginResult>(), UserRepository {

    companion object {
        private const val KEY_PROFILE_INFO = "profile"
    }

    /**
     * Every successful fetch overwrites the local notification settings with the server's values,
     * so the server wins over anything stored locally whenever the profile is reloaded.
     */
    private val profileStateDelegate = DataStateDelegate<UserEntity, String> {
        profileApi.getProfileDetails()
            .map { userEntityMapper.map(it) }
            .doOnSuccess { notificationSettings = it.notificationSettings }
    }

    /**
     * Chosen anew on every access from the token state, so clearing the token makes all later
     * reads and writes go to the guest holder.
     */
    private val settingsHolder: SettingsHolder
        get() = if (isAuthenticated()) {
            authSettingsHolder
        } else {
            guestSettingsHolder
        }

    override var notificationSettings: NotificationSettingsEntity
        get() = settingsHolder.notificationSettings
        set(value) {
            settingsHolder.notificationSettings = value
        }

    override val ageConfirmationState: AgeConfirmationState
        get() = settingsHolder.ageConfirmationState

    override fun setAgeConfirmed(isAgeConfirmed: Boolean) {
        settingsHolder.setAgeConfirmed(isAgeConfirmed)
    }

    override fun authObservable(): Observable<Boolean> {
        return authHolder.authObservable
    }

    override fun profileObservable(): Observable<Data<UserEntity>> {
        return profileStateDelegate.dataObservable(KEY_PROFILE_INFO)
    }

    override fun profileSingle(forceRefresh: Boolean): Single<UserEntity> {
        return profileStateDelegate.dataSingle(KEY_PROFILE_INFO, forceRefresh)
    }

    override fun refreshProfile(): Single<UserEntity> {
        return profileStateDelegate.refreshData(KEY_PROFILE_INFO)
    }

    override fun updateProfile(
        email: String?,
        firstName: String?,
        lastName: String?,
        birthday: LocalDate?,
        gender: Gender?
    ): Completable {
        // Starts from the cached or freshly loaded profile without forcing a refresh, because the
        // birthday check below needs the current stored value.
        return profileStateDelegate.dataSingle(KEY_PROFILE_INFO, false)
            .flatMap { user ->
                profileApi.updateProfile(
                    JsonObject().apply {
                        // Only non-null arguments are added, so null leaves a field untouched on
                        // the server, while a blank string is sent as an explicit JSON null; for
                        // example, email "  " becomes "email": null.
                        email?.let {
                            addProperty(
                                "email",
                                if (email.isBlank()) null else email
                            )
                        }
                        firstName?.let {
                            addProperty(
                                "first_name",
                                if (firstName.isBlank()) null else firstName
                            )
                        }
                        lastName?.let {
                            addProperty(
                                "last_name",
                                if (lastName.isBlank()) null else lastName
                            )
                        }
                        // The birthday is sent only when it differs from the profile's current
                        // one; passing the same date omits the field entirely.
                        birthday?.let {
                            birthday
                                .takeIf { it != user.birthday }
                                ?.let { localDateMapper.mapToString(it) }
                                ?.let { addProperty("birthday", it) }
                        }
                        gender?.let {
                            // Sent as the enum constant's name in lower case.
                            addProperty("gender", it.name.lowercase())
                        }
                    }
                )
            }
            .map(userEntityMapper::map)
            .doOnSuccess { userEntity ->
                profileStateDelegate.updateDataState(KEY_PROFILE_INFO, userEntity)
            }.ignoreElement()
    }

    override fun updateNotificationSettings(notificationSettings: NotificationSettingsEntity): Completable {
        // Optimistic update: the local settings and the cached profile change before the request,
        // and the doOnError branch puts both back from the pre-change userEntity. The error still
        // propagates, so callers see the failure.
        return profileStateDelegate.dataSingle(KEY_PROFILE_INFO)
            .flatMapCompletable { userEntity ->
                this.notificationSettings = notificationSettings
                // Wrapped in fromCallable so the cache write happens at subscription, in order
                // before the request starts, not when the chain is built.
                Completable.fromCallable {
                    profileStateDelegate.updateDataState(
                        KEY_PROFILE_INFO,
                        userEntity.copy(notificationSettings = notificationSettings)
                    )
                }.andThen(
                    profileApi.updateProfile(
                        JsonObject().apply {
                            addProperty(
                                "send_push_notifications_ads",
                                notificationSettings.adsPushEnabled
                            )
                            addProperty(
                                "send_push_notifications_order_status",
                                notificationSettings.orderStatusPushEnabled
                            )
                            // These three flags are always sent as false, whatever the entity
                            // holds.
                            addProperty("send_email_notifications_ads", false)
                            addProperty("send_push_notifications_feedback_status", false)
                            addProperty("send_email_notifications_feedback_status", false)
                        }
                    )
                        .subscribeOnIo()
                        .map { userEntityMapper.map(it) }
                        .doOnSuccess { profileStateDelegate.updateDataState(KEY_PROFILE_INFO, it) }
                        .doOnError {
                            this.notificationSettings = userEntity.notificationSettings
                            profileStateDelegate.updateDataState(KEY_PROFILE_INFO, userEntity)
                        }
                        .ignoreElement()
                )
            }
    }

    override fun isAuthenticated(): Boolean {
        // Authentication is judged only by whether a token is stored; no server check is made.
        return authHolder.token != null
    }

    override fun saveAuthData(authData: LoginResult) {
    }

    /**
     * onErrorComplete lets the local cleanup run even when the server logout call fails, so the
     * user is always signed out locally.
     */
    override fun logout(): Completable = profileApi.logout()
        .onErrorComplete()
        .doOnComplete {
            profileStateDelegate.clearData(KEY_PROFILE_INFO)
            authHolder.token = null
            clearSettings()
        }

    /**
     * Unlike logout, a failed server call skips the cleanup, leaving the token, cache and settings
     * in place.
     */
    override fun deleteAccount(): Completable = profileApi.deleteAccount()
        .doOnComplete {
            profileStateDelegate.clearData(KEY_PROFILE_INFO)
            authHolder.token = null
            clearSettings()
        }

    override val codeResendDelay: Long = 60L

    /**
     * Each element of the response's items list is mapped in order into a TransactionEntity.
     */
    override fun getTransactions(): Single<List<TransactionEntity>> = profileApi.getUserTransactions()
        .map { baseResponse ->
            baseResponse.items.map(transactionEntityMapper::map)
        }

    override fun getSocialNetworkLoginUrl(
        type: SocialNetworkType,
        successUrl: String,
        failureUrl: String
    ): Single<String> {
        // The social network type is passed as its lowercased string form, and only the redirect
        // URL of the response is returned.
        return profileApi.getSocialNetworkLoginUrl(
            type.toString().lowercase(),
            successUrl,
            failureUrl
        )
            .map { it.redirectUrl }
    }

    override fun requestCardActivationCode(cardNumber: Long, pin: Long): Completable {
        return profileApi.requestCardActivationCode(
            JsonObject().apply {
                addProperty("card_code", cardNumber)
                addProperty("pin_code", pin)
            }
        )
    }

    override fun confirmCardActivation(code: String): Completable {
        return profileApi.confirmCardActivation(
            JsonObject().apply {
                addProperty("code", code)
            }
        )
    }

    override fun sendFeedback(name: String, phone: String, text: String): Completable {
        return profileApi.sendFeedback(
            JsonObject().apply {
                addProperty("name", name)
                addProperty("phone", phone)
                addProperty("text", text)
            }
        )
    }

    /**
     * On CaptchaTokenRequiredError it obtains a captcha token and repeats the request once with
     * it; any other error, or a failure of the retry, reaches the caller unchanged. Results switch
     * to the UI scheduler before the captcha step and back to IO before the retry. The caller
     * receives the response's resendDelay.
     */
    override fun sendCodeRequest(sendCode: SendCodeRequest): Single<Long> {
        return requestPhoneChangeCode(sendCode)
            .subscribeOnIo()
            .observeOnUi()
            .onErrorResumeNext { error ->
                if (error is CaptchaTokenRequiredError) {
                    captchaVerifier.verifyCaptcha()
                        .observeOnIo()
                        .flatMap { requestPhoneChangeCode(sendCode, it) }
                } else {
                    Single.error(error)
                }
            }
            .map { it.resendDelay }
    }

    private fun requestPhoneChangeCode(
        sendCode: SendCodeRequest,
        captchaToken: String? = null
    ) = profileApi.requestPhoneChangeCode(
        JsonObject().apply {
            addProperty("new_phone", sendCode.phone)
            // The first attempt omits captcha_token; it is added only on the retry after
            // verification.
            if (captchaToken != null) {
                addProperty("captcha_token", captchaToken)
            }
        }
    )

    override fun sendConfirmRequest(confirmCode: ConfirmCodeWithTokenRequest): Single<LoginResult> {
        return profileApi.confirmCodeChange(
            JsonObject().apply {
                confirmCode.cartToken?.let { addProperty("cart_token", it) }
                // The new phone comes from codeSentToDetails inherited from the base login
                // repository, not from confirmCode; if that is null the field is sent as JSON
                // null.
                addProperty("new_phone", codeSentToDetails?.phone)
                addProperty("code", confirmCode.code)
            }
        )
            .andThen(Single.just(LoginResult()))
            .doOnSuccess {
                // The confirm call yields no body, so a default LoginResult is emitted. The cached
                // phone is patched only when both a cached profile and phoneInfo exist; otherwise
                // the cache is left as it was.
                val currentProfileInfo = profileStateDelegate.currentData(KEY_PROFILE_INFO)
                    ?: return@doOnSuccess
                val phoneInfo = phoneInfo ?: return@doOnSuccess
                profileStateDelegate.updateDataState(
                    KEY_PROFILE_INFO,
                    currentProfileInfo.copy(phone = phoneInfo.phone)
                )
            }
    }

    /**
     * Both holders are cleared regardless of the current auth state, since settingsHolder would
     * reach only one of them.
     */
    override fun clearSettings() {
        authSettingsHolder.clearSettings()
        guestSettingsHolder.clearSettings()
    }
}
