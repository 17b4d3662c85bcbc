package co.jalrovex.tokyo.cart.domain.usecase

import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.settings.domain.repository.SettingsRepository
import co.jalrovex.tokyo.utils.domain.entities.OrderType

import io.reactivex.Single

import javax.inject.Inject

/**
 * The share of the order (percent) that bonus points may pay, for the checkout's current order
 * type: pickup and courier orders have their own limits.
 */
class GetDiscountSizeForCurrentOrderTypeUseCase @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    private val settingsRepository: SettingsRepository
) {

    operator fun invoke(): Single<Int> {
        return placeOrderRepository.selectedOrderTypeObservable
            .firstOrError()
            .flatMap { orderType ->
                settingsRepository.getBonusDiscountSize().map { size ->
                    if (orderType == OrderType.PICKUP) size.pickupPercent else size.courierPercent
                }
            }
    }
}
