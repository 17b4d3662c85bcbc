/*
 * Drives the delivery address picker sheet. The address list stream and the selected-address
 * stream are combined, so the rows are redrawn whenever either changes, and the row whose id
 * equals the selected id is marked. The latest list is kept in addresses so that a clicked row
 * model can be matched back to its entity. A pick selects through the interactor and closes the
 * sheet; edit and add close it first and then navigate.
 */
package co.jalrovex.tokyo.delivery_address.presentation.addressselection

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.delivery_address.domain.DeliveryAddressRepository
import co.jalrovex.tokyo.delivery_address.domain.entities.DeliveryAddressEntity
import co.jalrovex.tokyo.delivery_address.domain.interactor.DeliveryAddressInteractor
import co.jalrovex.tokyo.delivery_address.domain.usecase.SelectDeliveryAddressUseCase
import co.jalrovex.tokyo.delivery_address.navigation.screens.EditDeliveryAddressScreen
import co.jalrovex.tokyo.delivery_address.navigation.screens.NewShortDeliveryAddressScreen
import co.jalrovex.tokyo.delivery_address.presentation.mapper.DeliveryAddressAdditionalInfoFormatter
import co.jalrovex.tokyo.resources.presentation.models.EditableRadioButtonModel
import co.jalrovex.tokyo.resources.presentation.selectiondialog.EditableListSelectionPresenter
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.domain.entities.Data
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

/**
 * The delivery address sheet: the user's addresses (loaded afresh) with the chosen one marked; a
 * pick chooses it and closes the sheet, edit and add open their screens.
 */
class DeliveryAddressSelectionPresenter @Inject constructor(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val deliveryAddressInteractor: DeliveryAddressInteractor,
    private val selectDeliveryAddressUseCase: SelectDeliveryAddressUseCase,
    private val additionalInfoFormatter: DeliveryAddressAdditionalInfoFormatter,
    private val router: FlowRouter,
    private val errorHandler: ErrorHandler,
    private val systemMessageNotifier: SystemMessageNotifier
) : EditableListSelectionPresenter<DeliveryAddressSelectionView>() {

    /**
     * The last non-null list received; until one arrives it is empty, so row clicks find nothing
     * and are ignored.
     */
    private var addresses: List<DeliveryAddressEntity> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // combineLatest emits only after both streams have emitted once, and then on each change
        // from either. The Optional becomes a nullable id, and null marks no row.
        Observable.combineLatest(
            deliveryAddressRepository.addressListObservable(true),
            selectDeliveryAddressUseCase.selectedDeliveryAddressObservable,
            BiFunction<Data<List<DeliveryAddressEntity>>, Optional<DeliveryAddressEntity>, Pair<Data<List<DeliveryAddressEntity>>, Long?>> { data, selected ->
                data to selected.orElseGet { null }?.id
            }
        )
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { (data, selectedId) ->
                viewState.showLoading(data.isLoading && data.value == null)
                // The cache and the rows are replaced together, so a click always matches against
                // the list currently shown.
                data.value?.let { list ->
                    addresses = list
                    // Example: with a selected id of 7, only the row with id 7 gets isSelected
                    // true; if no row has id 7, none is marked.
                    viewState.showItems(list.map { address -> map(address, selectedId) })
                }
                // Errors carried in the data go through the handler to the notifier, and the
                // stream keeps delivering.
                data.error?.let { error -> errorHandler.proceed(error) { systemMessageNotifier.error(it) } }
            }
            .disposeOnDestroy()
    }

    override fun onItemClicked(item: EditableRadioButtonModel) {
        // If the id is not in the cached list, the click returns early and the sheet stays open.
        val address = addresses.firstOrNull { it.id == item.id } ?: return
        // The interactor stores the choice; the selected-address stream can then re-emit and
        // redraw the marks.
        deliveryAddressInteractor.selectAddress(address)
        viewState.close()
    }

    override fun onEditClicked(item: EditableRadioButtonModel) {
        // The sheet is closed before navigating, so it is not left open over the edit screen.
        viewState.close()
        router.navigateTo(EditDeliveryAddressScreen(item.id))
    }

    override fun onAddClicked() {
        viewState.close()
        // Adding from the sheet uses the short form, which takes only street and house.
        router.navigateTo(NewShortDeliveryAddressScreen)
    }

    /**
     * The description is null when entrance, floor and apartment are all blank.
     */
    private fun map(address: DeliveryAddressEntity, selectedId: Long?) = EditableRadioButtonModel(
        id = address.id,
        title = address.formattedAddress,
        description = additionalInfoFormatter.format(
            entry = address.entry,
            floor = address.floor,
            apartment = address.apartment
        ),
        isSelected = address.id == selectedId
    )
}
