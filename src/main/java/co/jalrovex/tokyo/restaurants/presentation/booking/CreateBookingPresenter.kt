package co.jalrovex.tokyo.restaurants.presentation.booking

import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.restaurant_analytics.RestaurantAnalyticsInteractor
import co.jalrovex.tokyo.restaurants.domain.entities.BookingTime
import co.jalrovex.tokyo.restaurants.domain.interactor.CreateBookingInteractor
import co.jalrovex.tokyo.restaurants.presentation.mapper.BookingTimeModelMapper
import co.jalrovex.tokyo.utils.Optional
import co.jalrovex.tokyo.utils.presentation.mapper.DateTimeFormatter
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * The table booking form. Date and time live in the booking repository (the time is picked in a
 * separate dialog); the other fields are read from the view when the request is sent.
 */
class CreateBookingPresenter @Inject constructor(
    private val restaurantId: PrimitiveWrapper<Long>,
    private val createBookingInteractor: CreateBookingInteractor,
    private val userRepository: UserRepository,
    private val bookingTimeModelMapper: BookingTimeModelMapper,
    private val dateTimeFormatter: DateTimeFormatter,
    private val restaurantAnalyticsInteractor: RestaurantAnalyticsInteractor,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<CreateBookingView>() {

    private var selectedDate: LocalDate? = null

    /**
     * Only a time still bookable on the selected date counts as chosen.
     */
    private var selectedTime: BookingTime? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each form starts on the earliest bookable day.
        createBookingInteractor.setSelectedDate(createBookingInteractor.getMinBookingDate())
        observeDateAndTime()
        loadUserInfo()
    }

    fun onDateClicked() {
        val minDate = createBookingInteractor.getMinBookingDate()
        viewState.showDatePicker(
            minDate,
            createBookingInteractor.getMaxBookingDate(),
            selectedDate ?: minDate
        )
    }

    fun onTimeClicked() {
        viewState.showTimePicker()
    }

    fun onDatePicked(date: LocalDate) {
        createBookingInteractor.setSelectedDate(date)
    }

    /**
     * A guest count that is not a number counts as missing, and so does a blank name or phone;
     * blank wishes are sent as no note.
     */
    fun onCreateBookingClicked(guestsCount: String, wishes: String, name: String, phone: String) {
        createBookingInteractor.createBooking(
            restaurantId = restaurantId.value,
            date = selectedDate,
            time = selectedTime,
            numberOfGuests = guestsCount.trim().toIntOrNull()?.takeIf { it > 0 },
            name = name.trim().takeIf { it.isNotEmpty() },
            phone = phone.trim().takeIf { it.isNotEmpty() },
            note = wishes.trim().takeIf { it.isNotEmpty() }
        )
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showCreateProgress(true) }
            .doFinally { viewState.showCreateProgress(false) }
            .subscribe(
                {
                    restaurantAnalyticsInteractor.logTableReservation(restaurantId.value)
                    viewState.showSuccessDialog()
                },
                { error -> errorHandler.proceed(error) { messageNotifier.send(it) } }
            ).disposeOnDestroy()
    }

    private fun observeDateAndTime() {
        Observable.combineLatest(
            createBookingInteractor.getSelectedDateObservable(),
            createBookingInteractor.getSelectedTimeObservable()
                .map { Optional.of(it) }
                .startWith(Optional.empty()),
            { date: LocalDate, time: Optional<BookingTime> -> date to time.orElseGet { null } }
        )
            .observeOnUi()
            .subscribe { (date, time) ->
                selectedDate = date
                selectedTime = time?.takeIf { it in createBookingInteractor.getAvailableTimesForDate(date) }
                viewState.setBookingDate(dateTimeFormatter.formatString(date, DATE_PATTERN))
                viewState.setBookingTime(selectedTime?.let(bookingTimeModelMapper::getTimeName))
            }.disposeOnDestroy()
    }

    /**
     * Prefills name and phone from the profile; without a profile the fields stay empty.
     */
    private fun loadUserInfo() {
        if (!userRepository.isAuthenticated()) return
        userRepository.profileSingle(false)
            .subscribeOnIo()
            .observeOnUi()
            .subscribe(
                { user ->
                    viewState.setName(user.firstName)
                    viewState.setPhone(user.phone)
                },
                { /* The user types them in */ }
            ).disposeOnDestroy()
    }

    private companion object {
        const val DATE_PATTERN = "d MMMM, EEEE"
    }
}
