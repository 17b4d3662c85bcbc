/*
 * Runs the personal data form. It listens to the repository's profile stream, fills the fields
 * from the first profile it gets, checks the typed birthday and sends the edited fields through
 * updateProfile. fillForm sets isFormFilled and canEditBirthday together, and later stream values,
 * the birthday picker and save all read them. Because of this, save can send a birthday only after
 * the form has been filled. Retry only starts a profile refresh; the stream subscription turns
 * each result into the form, an error or the loader.
 */
package co.jalrovex.tokyo.profile.presentation.edituser

import co.jalrovex.core.mvp.ResourceManager
import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.observeOnUi
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.core.mvp.subscribeOnIo
import co.jalrovex.core.ui.notifier.SystemMessageNotifier
import co.jalrovex.network.error.handler.ErrorHandler
import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile_core.domain.UserRepository
import co.jalrovex.tokyo.profile_core.domain.entities.Gender
import co.jalrovex.tokyo.profile_core.domain.entities.UserEntity
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import javax.inject.Inject

/**
 * The user's personal data form. The form is filled once from the profile; later profile changes
 * (a new phone after the phone change) update only the phone. The birthday can be set only while
 * the profile has none.
 */
class EditUserPresenter @Inject constructor(
    private val router: FlowRouter,
    private val userRepository: UserRepository,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val messageNotifier: SystemMessageNotifier
) : BasePresenter<EditUserView>() {

    /**
     * Showing and parsing use the same pattern, so a printed birthday parses back; for example,
     * 1990-06-15 prints as 15.06.1990.
     */
    private val birthdayFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")

    private var isFormFilled = false
    /**
     * Stays false until fillForm runs, so a save before the profile arrives never sends a
     * birthday.
     */
    private var canEditBirthday = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeProfile()
    }

    fun onSaveClicked(email: String, firstName: String, lastName: String, birthday: String, gender: Gender?) {
        // A blank field or a locked birthday sends null. A non-blank field that fails parsing
        // stops the save with an error message and makes no request.
        val birthdayDate = if (canEditBirthday && birthday.isNotBlank()) {
            parseBirthday(birthday) ?: run {
                messageNotifier.error(resourceManager.getString(R.string.error_edit_user_birthday))
                return
            }
        } else {
            null
        }

        userRepository.updateProfile(
            email = email,
            firstName = firstName,
            lastName = lastName,
            birthday = birthdayDate,
            gender = gender
        )
            .subscribeOnIo()
            .observeOnUi()
            .doOnSubscribe { viewState.showUpdateProgress(true) }
            .doFinally { viewState.showUpdateProgress(false) }
            .subscribe(
                {
                    messageNotifier.done(resourceManager.getString(R.string.label_edit_user_saved))
                    router.exit()
                },
                { error -> errorHandler.proceed(error) { messageNotifier.error(it) } }
            )
            .disposeOnDestroy()
    }

    fun onRetryClicked() {
        viewState.showLoading()
        // Errors of the refresh itself are ignored here; the screen leaves the loader only through
        // values that observeProfile receives.
        userRepository.refreshProfile()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe({ }, { })
            .disposeOnDestroy()
    }

    /**
     * [month] counts from 0, as the date picker gives it.
     */
    fun onBirthDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        // The picker counts January as 0, so (1990, 5, 15) becomes 1990-06-15 and shows as
        // 15.06.1990.
        val date = LocalDate(year, month + 1, dayOfMonth)
        viewState.setUserBirthday(birthdayFormatter.print(date), canEditBirthday)
    }

    fun onPhoneClicked() {
        viewState.showPhoneEdit()
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun observeProfile() {
        userRepository.profileObservable()
            .subscribeOnIo()
            .observeOnUi()
            .subscribe { data ->
                val user = data.value
                val error = data.error
                // Order matters. A value fills the form only once; later values update only the
                // phone, so the user's typed edits survive. An error is shown only when there is
                // no value, and a state with neither shows the loader.
                when {
                    user != null && !isFormFilled -> fillForm(user)
                    user != null -> viewState.setUserPhone(user.phone)
                    error != null -> errorHandler.proceed(error) {
                        viewState.showError(SimpleErrorModel(visible = true, description = it))
                    }
                    else -> viewState.showLoading()
                }
            }
            .disposeOnDestroy()
    }

    private fun fillForm(user: UserEntity) {
        isFormFilled = true
        canEditBirthday = user.birthday == null
        viewState.setFirstName(user.firstName.orEmpty())
        viewState.setLastName(user.lastName.orEmpty())
        viewState.setUserPhone(user.phone)
        viewState.setUserEmail(user.email.orEmpty())
        viewState.setUserBirthday(user.birthday?.let { birthdayFormatter.print(it) }.orEmpty(), canEditBirthday)
        viewState.setGender(user.gender)
        viewState.showUserInfo()
    }

    private fun parseBirthday(birthday: String): LocalDate? {
        return try {
            // Joda throws IllegalArgumentException for text that doesn't match the pattern or
            // names no real date, such as 31.02.2000. A real date after today becomes null through
            // takeIf, so both cases count as invalid.
            birthdayFormatter.parseLocalDate(birthday).takeIf { !it.isAfter(LocalDate.now()) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
