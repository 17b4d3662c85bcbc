/*
 * Loads delivery info for the current order type. It then restores the time the checkout already
 * holds if the server still offers it, and tracks a choice of nearest time or a day plus a slot.
 * Days and times all come from availableDateTimes: days are derived from the slots, and each day's
 * times are filtered and sorted from them. One load runs at a time, held in loadDisposable and
 * disposed on retry and destroy. onDoneClicked writes the choice as the pickup or delivery time,
 * depending on the loaded order type.
 */
package co.jalrovex.tokyo.cart.presentation.placeorder.time

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.domain.entities.DeliveryTimeEntity
import co.jalrovex.tokyo.cart.domain.error.RequiredInfoNotSelected
import co.jalrovex.tokyo.cart.domain.repository.PlaceOrderRepository
import co.jalrovex.tokyo.cart.domain.usecase.OrderRequestFactory
import co.jalrovex.tokyo.cart.presentation.models.placeorder.DeliveryTimeModel
import co.jalrovex.tokyo.cart_core.domain.entities.OrderDeliveryInfoEntity
import co.jalrovex.tokyo.cart_core.domain.repository.OrderRepository
import co.jalrovex.tokyo.cart_core.domain.repository.TkyCartRepository
import co.jalrovex.tokyo.utils.domain.entities.DeliveryInfoRequestEntity
import co.jalrovex.tokyo.utils.domain.entities.OrderType
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter

import io.reactivex.disposables.Disposable


import org.joda.time.DateTime
import org.joda.time.LocalDate

import javax.inject.Inject

/**
 * The checkout's time: the nearest time, or a day and a time among the server's slots for the
 * chosen address (delivery) or restaurant (pickup). Done stores the choice in the checkout and goes
 * back.
 */
class TimeSelectionPresenter @Inject constructor(
    private val router: FlowRouter,
    private val placeOrderRepository: PlaceOrderRepository,
    private val orderRequestFactory: OrderRequestFactory,
    private val orderRepository: OrderRepository,
    private val cartRepository: TkyCartRepository,
    private val dateTimeFormatter: DateTimeFormatter,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<TimeSelectionView>() {

    /**
     * Held separately so a retry can cancel a load still in flight. onDestroy disposes it.
     */
    private var loadDisposable: Disposable? = null

    private var orderType: OrderType = OrderType.DELIVERY
    private var deliveryInfo: OrderDeliveryInfoEntity? = null

    /**
     * Any future pick clears this flag. Nearest is only restored from the checkout, never set
     * here.
     */
    private var isNearestSelected = false
    /**
     * Can be set without selectedTime after a day is picked.
     */
    private var selectedDate: LocalDate? = null
    private var selectedTime: DateTime? = null

    /**
     * Recomputed on each read as the distinct days of the slots, in slot order. Empty before a
     * load.
     */
    private val availableDates: List<LocalDate>
        get() = deliveryInfo?.availableDateTimes.orEmpty().map { it.toLocalDate() }.distinct()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadDeliveryInfo()
    }

    override fun onDestroy() {
        loadDisposable?.dispose()
        super.onDestroy()
    }

    fun onRetryClicked() {
        loadDeliveryInfo()
    }

    fun onDateClicked() {
        val dates = availableDates
        if (dates.isEmpty()) return
        // Opens on the selected day if it is still offered, otherwise on the first offered day.
        viewState.showDatePicker(dates, selectedDate?.takeIf { it in dates } ?: dates.first())
    }

    fun onDatePicked(date: LocalDate) {
        selectedDate = date
        // A time of another day no longer fits.
        if (selectedTime?.toLocalDate() != date) selectedTime = null
        isNearestSelected = false
        // Passes true even when the day has no time left, so a chosen date shows without a time.
        showSelectedTime(isFutureSelected = true)
    }

    fun onTimeClicked() {
        // Without a picked day, the first offered day is used. With no slots at all, nothing
        // opens.
        val date = selectedDate ?: availableDates.firstOrNull() ?: return
        val times = timesOf(date)
        if (times.isEmpty()) return
        val selected = selectedTime?.takeIf { it in times } ?: times.first()
        // Minutes are offered only if some slot is off the hour. Slots 12:00 and 12:30 show them;
        // 12:00 and 13:00 don't.
        viewState.showTimePicker(times, selected, times.any { it.minuteOfHour != 0 })
    }

    fun onTimePicked(time: DateTime) {
        val date = time.toLocalDate()
        // Matching uses hour and minute within the picked day. With slots 12:00, 12:30 and 13:00,
        // a picked 12:10 gives 12:30 and 13:40 falls to the last slot, 13:00. A day with no slots
        // leaves no time.
        val times = timesOf(date)
        // The picker offers only the slots, so the picked time is one of them; otherwise the
        // nearest later slot of that day is taken.
        selectedTime = times.firstOrNull { it.hourOfDay == time.hourOfDay && it.minuteOfHour == time.minuteOfHour }
            ?: times.firstOrNull { !it.isBefore(time) }
            ?: times.lastOrNull()
        selectedDate = date
        isNearestSelected = false
        showSelectedTime(isFutureSelected = true)
    }

    fun onDoneClicked(nearest: Boolean) {
        // Does nothing before the first successful load.
        val info = deliveryInfo ?: return
        val time = if (nearest) {
            // Nearest uses the server's soonest time and message, not any user pick.
            DeliveryTimeEntity.Nearest(info.soonDeliveryTime, info.soonTimeMessage)
        } else {
            val future = selectedTime
            if (future == null) {
                messageNotifier.error(resourceManager.getString(R.string.error_time_selection_select_time))
                return
            }
            DeliveryTimeEntity.Future(future)
        }
        // Uses the order type read by the last load.
        if (orderType == OrderType.PICKUP) {
            placeOrderRepository.setPickupTime(time)
        } else {
            placeOrderRepository.setDeliveryTime(time)
        }
        router.exit()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun loadDeliveryInfo() {
        loadDisposable?.dispose()
        // The order type is read once per load. The request builder may throw
        // RequiredInfoNotSelected inside flatMap, which becomes the error branch.
        loadDisposable = placeOrderRepository.selectedOrderTypeObservable
            .firstOrError()
            .flatMap { type ->
                orderType = type
                orderRepository.getOrderDeliveryInfo(deliveryInfoRequest(type), true, cartRepository.cartToken)
            }
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                { info ->
                    deliveryInfo = info
                    // Runs before the view calls below, which read the restored fields.
                    restoreSelection(info)
                    // Specific times are enabled only when allowed and at least one slot exists.
                    viewState.setEnabledTimes(
                        info.soonTimeAccess,
                        info.specificTimeAccess && info.availableDateTimes.isNotEmpty(),
                        info.soonTimeAccessMessage,
                        info.specificTimeAccessMessage
                    )
                    viewState.setTimeNotes(info.soonTimeNote, info.specificTimeNote)
                    // A restored future slot marks the future option. Restored nearest or nothing
                    // leaves it unmarked.
                    showSelectedTime(isFutureSelected = !isNearestSelected && selectedTime != null)
                    viewState.showSelection()
                },
                { error ->
                    if (error is RequiredInfoNotSelected) {
                        viewState.showError(resourceManager.getString(R.string.error_time_selection_no_address))
                    } else {
                        errorHandler.proceed(error) { message -> viewState.showError(message) }
                    }
                }
            )
    }

    /**
     * Starts from the time the checkout holds, if it is still offered.
     */
    private fun restoreSelection(info: OrderDeliveryInfoEntity) {
        // blockingFirst reads the stored value synchronously on the thread of the success handler.
        val current = (
            if (orderType == OrderType.PICKUP) placeOrderRepository.selectedPickupTimeObservable
            else placeOrderRepository.selectedDeliveryTimeObservable
        ).blockingFirst().orElseGet { null }

        // A stored nearest time counts only if the server still allows nearest.
        isNearestSelected = current is DeliveryTimeEntity.Nearest && info.soonTimeAccess
        // A stored future time is kept only if it equals an offered slot, and its day follows from
        // it. Otherwise both become null.
        selectedTime = (current as? DeliveryTimeEntity.Future)?.dateTime?.takeIf { it in info.availableDateTimes }
        selectedDate = selectedTime?.toLocalDate()
    }

    private fun showSelectedTime(isFutureSelected: Boolean) {
        val info = deliveryInfo ?: return
        viewState.showSelectedTime(
            DeliveryTimeModel(
                nearestTime = dateTimeFormatter.formatString(info.soonDeliveryTime, TIME_PATTERN),
                isNearestSelected = isNearestSelected,
                isNearestAvailable = info.soonTimeAccess,
                selectedFutureDate = selectedDate?.let { dateTimeFormatter.formatString(it, DATE_PATTERN) },
                selectedFutureTime = selectedTime?.let { dateTimeFormatter.formatString(it, TIME_PATTERN) },
                isFutureSelected = isFutureSelected
            )
        )
    }

    /**
     * Slots of one day, sorted ascending whatever order the server sends them in.
     */
    private fun timesOf(date: LocalDate): List<DateTime> =
        deliveryInfo?.availableDateTimes.orEmpty().filter { it.toLocalDate() == date }.sorted()

    private fun deliveryInfoRequest(orderType: OrderType): DeliveryInfoRequestEntity =
        orderRequestFactory.deliveryInfoRequest(orderType) ?: throw RequiredInfoNotSelected("delivery_parameters")

    private companion object {
        // Two-digit hour and minute, so 9:05 shows as 09:05.
        const val TIME_PATTERN = "HH:mm"
        // Day of month, full month name and full weekday name.
        const val DATE_PATTERN = "d MMMM, EEEE"
    }
}
