package co.jalrovex.tokyo.profile_core.domain

import co.jalrovex.tokyo.profile_core.domain.entities.AgeConfirmationState
import co.jalrovex.tokyo.profile_core.domain.entities.Gender
import co.jalrovex.tokyo.profile_core.domain.entities.NotificationSettingsEntity
import co.jalrovex.tokyo.profile_core.domain.entities.SocialNetworkType
import co.jalrovex.tokyo.profile_core.domain.entities.TransactionEntity
import co.jalrovex.tokyo.profile_core.domain.entities.UserEntity
import co.jalrovex.tokyo.utils.domain.entities.Data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import org.joda.time.LocalDate

/**
 * The logged-in user: auth state, profile (cached), profile changes and the user's local settings.
 */
interface UserRepository {

    /**
     * Kept locally: for the user while logged in, for the guest otherwise.
     */
    var notificationSettings: NotificationSettingsEntity

    val ageConfirmationState: AgeConfirmationState

    fun setAgeConfirmed(isAgeConfirmed: Boolean)

    /**
     * The current auth state on subscription, then every change.
     */
    fun authObservable(): Observable<Boolean>

    fun isAuthenticated(): Boolean

    /**
     * The cached profile with its loading and error state, loading it on first subscription.
     */
    fun profileObservable(): Observable<Data<UserEntity>>

    fun profileSingle(forceRefresh: Boolean = false): Single<UserEntity>

    fun refreshProfile(): Single<UserEntity>

    /**
     * A null argument leaves that field as it is; a blank string clears it.
     */
    fun updateProfile(
        email: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        birthday: LocalDate? = null,
        gender: Gender? = null
    ): Completable

    fun updateNotificationSettings(notificationSettings: NotificationSettingsEntity): Completable

    /**
     * Logs out on the server and forgets the token, the profile and the local settings.
     */
    fun logout(): Completable

    fun deleteAccount(): Completable

    fun getTransactions(): Single<List<TransactionEntity>>

    /**
     * The page where the user logs in to [type]; it redirects to [successUrl] or [failureUrl].
     */
    fun getSocialNetworkLoginUrl(
        type: SocialNetworkType,
        successUrl: String,
        failureUrl: String
    ): Single<String>

    fun requestCardActivationCode(cardNumber: Long, pin: Long): Completable

    fun confirmCardActivation(code: String): Completable

    fun sendFeedback(name: String, phone: String, text: String): Completable

    fun clearSettings()
}
