/*
 * Builds the user repository by handing the injected API, mappers, auth holder and captcha
 * verifier to UserDataRepository. It also passes two settings stores opened from the context under
 * different names. Each get call constructs a new repository with new stores, so sharing one
 * instance depends on how the binding is scoped.
 */
package co.jalrovex.tokyo.profile.di.provider

import android.content.Context

import co.jalrovex.network.AuthHolder
import co.jalrovex.tokyo.profile.data.UserDataRepository
import co.jalrovex.tokyo.profile.data.local.PrefsSettingsHolder
import co.jalrovex.tokyo.profile.data.remote.ProfileApi
import co.jalrovex.tokyo.profile.data.remote.mapper.TransactionEntityMapper
import co.jalrovex.tokyo.profile.data.remote.mapper.UserEntityMapper
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.utils.data.remote.mapper.LocalDateMapper
import co.jalrovex.tokyo.utils.system.captcha.CaptchaVerifier

import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the [UserDataRepository] with its two settings stores: one for the logged-in user, one
 * for the guest. Bind UserRepository (and UserDataRepository) to it with providesSingleton(): the
 * repository caches the profile and the phone-change state.
 */
class UserRepositoryProvider @Inject constructor(
    private val context: Context,
    private val profileApi: ProfileApi,
    private val userEntityMapper: UserEntityMapper,
    private val authHolder: AuthHolder,
    private val captchaVerifier: CaptchaVerifier,
    private val localDateMapper: LocalDateMapper,
    private val transactionEntityMapper: TransactionEntityMapper
) : Provider<UserRepository> {

    /**
     * The two names must differ so that the logged-in user's settings and the guest's settings
     * live in separate stores.
     */
    companion object {
        private const val PREFS_AUTH_SETTINGS = "user_settings"
        private const val PREFS_GUEST_SETTINGS = "guest_settings"
    }

    override fun get(): UserRepository {
        // authSettingsHolder and guestSettingsHolder have the same type. The named arguments keep
        // the user store and the guest store from being swapped.
        return UserDataRepository(
            profileApi = profileApi,
            userEntityMapper = userEntityMapper,
            authHolder = authHolder,
            captchaVerifier = captchaVerifier,
            localDateMapper = localDateMapper,
            transactionEntityMapper = transactionEntityMapper,
            authSettingsHolder = PrefsSettingsHolder(context, PREFS_AUTH_SETTINGS),
            guestSettingsHolder = PrefsSettingsHolder(context, PREFS_GUEST_SETTINGS)
        )
    }
}
