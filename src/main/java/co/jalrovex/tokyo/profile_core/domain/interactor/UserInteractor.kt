/*
 * Thin domain access to the user's auth state: it passes the auth observable and the synchronous
 * check straight through to UserRepository.
 */
package co.jalrovex.tokyo.profile_core.domain.interactor

import co.jalrovex.tokyo.profile_core.domain.UserRepository

import io.reactivex.Observable

import javax.inject.Inject

class UserInteractor @Inject constructor(
    private val userRepository: UserRepository
) {

    fun authObservable(): Observable<Boolean> = userRepository.authObservable()

    fun isAuthenticated(): Boolean = userRepository.isAuthenticated()
}
