/*
 * Maps server error pairs to typed ApiError subclasses. The first element of the pair is matched
 * against known codes and the second is passed to the constructor. Unmatched codes fall through to
 * DefaultApiThrowableMapper.
 */
package co.jalrovex.tokyo.data.network.error

import co.jalrovex.login.domain.error.CaptchaTokenRequiredError
import co.jalrovex.network.error.ApiError
import co.jalrovex.network.error.handler.DefaultApiThrowableMapper
import co.jalrovex.tokyo.advent.domain.error.AdventPromoNotActive
import co.jalrovex.tokyo.cart.domain.error.CartContainsUnavailableGifts
import co.jalrovex.tokyo.cart.domain.error.CartContainsUnavailablePositions
import co.jalrovex.tokyo.domain.error.OutdatedPlatformVersion
import co.jalrovex.tokyo.utils.domain.error.CanOnlyBeSetOnce
import co.jalrovex.tokyo.utils.domain.error.TooBig
import javax.inject.Inject

class TkyApiThrowableMapper @Inject constructor() : DefaultApiThrowableMapper() {

    /**
     * Only TooBig and CanOnlyBeSetOnce also receive key. For example, ("too_big", x) with key k
     * becomes TooBig(x, k), while an unlisted code goes to super.map unchanged.
     */
    override fun map(key: String, error: Pair<String, String>): ApiError = when (error.first) {
        CAPTCHA_TOKEN_REQUIRED -> CaptchaTokenRequiredError(error.second)
        ADVENT_PROMO_NOT_ACTIVE -> AdventPromoNotActive(error.second)
        OUTDATED_PLATFORM_VERSION -> OutdatedPlatformVersion(error.second)
        TOO_BIG -> TooBig(error.second, key)
        CAN_ONLY_BE_SET_ONCE -> CanOnlyBeSetOnce(error.second, key)
        CART_CONTAINS_UNAVAILABLE_GIFTS -> CartContainsUnavailableGifts(error.second)
        CART_CONTAINS_UNAVAILABLE_POSITIONS -> CartContainsUnavailablePositions(error.second)
        else -> super.map(key, error)
    }

    /**
     * Codes are compared by exact, case-sensitive string equality in the when above.
     */
    companion object {
        private const val CAPTCHA_TOKEN_REQUIRED = "captcha_token_required"
        private const val ADVENT_PROMO_NOT_ACTIVE = "advent_promo_not_active"
        private const val OUTDATED_PLATFORM_VERSION = "outdated_platform_version"
        private const val TOO_BIG = "too_big"
        private const val CAN_ONLY_BE_SET_ONCE = "can_only_be_set_once"
        private const val CART_CONTAINS_UNAVAILABLE_GIFTS = "cart_contains_unavailable_gifts"
        private const val CART_CONTAINS_UNAVAILABLE_POSITIONS = "cart_contains_unavailable_positions"
    }

}
