/*
 * Shows the user's delivery addresses as list rows and sends taps on to the edit, add and back
 * routes. On the first view attach it subscribes to the repository's address list stream (asked
 * for with true) and keeps that subscription until the presenter is destroyed. Each emitted list
 * is mapped to DeliveryAddressModel rows: the formatted address, an entrance, floor and apartment
 * line from the formatter, and the raw additional info as the comment. The click methods only
 * navigate and read no state of the presenter.
 */
package co.jalrovex.tokyo.delivery_address.presentation.addresslist

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.delivery_address.navigation.screens.EditDeliveryAddressScreen
import co.jalrovex.tokyo.delivery_address.navigation.screens.NewDeliveryAddressScreen
import co.jalrovex.tokyo.delivery_address.presentation.mapper.DeliveryAddressAdditionalInfoFormatter
import co.jalrovex.tokyo.delivery_address.presentation.models.DeliveryAddressModel
import javax.inject.Inject

/**
 * The user's addresses, loaded afresh when the screen opens and kept up to date with later changes
 * (an address edited, added or removed from here).
 */
class DeliveryAddressListPresenter @Inject constructor(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val additionalInfoFormatter: DeliveryAddressAdditionalInfoFormatter,
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val systemMessageNotifier: SystemMessageNotifier
) : BasePresenter<DeliveryAddressListView>() {

    /**
     * Moxy runs this once per presenter, not on each re-attach, so one subscription feeds every
     * view that attaches later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // An emission can carry a loading flag, a value and an error at once. The spinner shows
        // only while loading with no list yet: isLoading true with a null value shows it, while
        // isLoading true over an old list hides it, so a reload leaves the list visible.
        deliveryAddressRepository.addressListObservable(true)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { data ->
                viewState.showLoading(data.isLoading && data.value == null)
                // A null value leaves the last list on screen, and an empty list is shown as
                // empty.
                data.value?.let { addresses ->
                    viewState.showAddresses(
                        addresses.map { address ->
                            DeliveryAddressModel(
                                id = address.id,
                                mainInfo = address.formattedAddress,
                                additionalInfo = additionalInfoFormatter.format(
                                    entry = address.entry,
                                    floor = address.floor,
                                    apartment = address.apartment
                                ),
                                comment = address.additionalInfo
                            )
                        }
                    )
                }
                // Only an error carried inside the emitted data is handled here; the handler turns
                // it into a message for the notifier.
                data.error?.let { error -> errorHandler.proceed(error) { systemMessageNotifier.error(it) } }
            }
            .disposeOnDestroy()
    }

    /**
     * Opens the edit screen for the row's id.
     */
    fun onAddressClicked(addressId: Long) {
        router.navigateTo(EditDeliveryAddressScreen(addressId))
    }

    /**
     * Opens the full new-address form, not the short one used by the selection sheet.
     */
    fun onAddClicked() {
        router.navigateTo(NewDeliveryAddressScreen)
    }

    fun onBackPressed() {
        router.exit()
    }
}
