package co.jalrovex.tokyo.profile.di.provider

import co.jalrovex.login.data.repository.BaseLoginDataRepository
import co.jalrovex.login.domain.entity.ConfirmCodeWithTokenRequest
import co.jalrovex.login.domain.entity.LoginResult
import co.jalrovex.login.domain.entity.SendCodeRequest
import co.jalrovex.tokyo.profile.data.UserDataRepository
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import javax.inject.Inject
import javax.inject.Provider

/**
 * The phone change runs the login's phone and code steps against the app's [UserDataRepository],
 * which sends the change requests and updates the cached profile.
 */
class PhoneEditRepositoryProvider @Inject constructor(
    private val userRepository: UserRepository
) : Provider<BaseLoginDataRepository<SendCodeRequest, ConfirmCodeWithTokenRequest, LoginResult>> {

    override fun get(): BaseLoginDataRepository<SendCodeRequest, ConfirmCodeWithTokenRequest, LoginResult> {
        return userRepository as UserDataRepository
    }
}
