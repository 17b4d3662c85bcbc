package co.jalrovex.tokyo.cart.domain.usecase

import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.profile_core.domain.UserRepository

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Saves to the profile the contact details the checkout asked for because the profile lacked
 * them. Fields the profile already had, or left empty, are not sent; with nothing to send no
 * request is made.
 */
class UpdateProfileInfoFromPlaceOrderUseCase @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    private val userRepository: UserRepository
) {

    operator fun invoke(): Completable = Completable.defer {
        val needUpdate = placeOrderRepository.profileNeedUpdate
        val info = placeOrderRepository.userInfo

        val name = info.name?.takeIf { needUpdate.needUpdateName && it.isNotBlank() }
        val email = info.email?.takeIf { needUpdate.needUpdateEmail && it.isNotBlank() }
        val birthday = info.birthday
            ?.takeIf { needUpdate.needUpdateBirthday }
            ?.let { ProfileDateFormat.parse(it) }

        if (name == null && email == null && birthday == null) {
            Completable.complete()
        } else {
            userRepository.updateProfile(
                email = email,
                firstName = name,
                lastName = null,
                birthday = birthday,
                gender = null
            )
        }
    }
}
