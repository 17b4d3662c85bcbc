package co.jalrovex.tky.ongoing_order.di

import co.jalrovex.tky.ongoing_order.presentation.ServiceStateManager

/**
 * Implemented by the Application: gives [OngoingOrderStatusService][co.jalrovex.tky.ongoing_order.presentation.OngoingOrderStatusService]
 * the manager that decides what it shows.
 */
interface ServiceStateManagerProvider {
    fun provideServiceStateManager(
        serviceController: ServiceStateManager.ServiceController
    ): ServiceStateManager
}
