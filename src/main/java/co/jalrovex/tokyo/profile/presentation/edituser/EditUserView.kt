/*
 * View contract for the personal data form. Each setter fills one field, and each AddToEndSingle
 * command keeps its latest call to replay on a recreated view.
 */
package co.jalrovex.tokyo.profile.presentation.edituser

import co.jalrovex.tokyo.profile_core.domain.entities.Gender
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import org.joda.time.LocalDate

interface EditUserView : MvpView {

    @AddToEndSingle
    fun setFirstName(name: String)

    @AddToEndSingle
    fun setLastName(name: String)

    @AddToEndSingle
    fun setUserPhone(phone: String)

    @AddToEndSingle
    fun setUserEmail(email: String)

    /**
     * [enabled]: the birthday may still be entered (it can be set once).
     */
    @AddToEndSingle
    fun setUserBirthday(birthday: String, enabled: Boolean)

    @AddToEndSingle
    fun setGender(gender: Gender)

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showUserInfo()

    @AddToEndSingle
    fun showError(error: SimpleErrorModel)

    @AddToEndSingle
    fun showUpdateProgress(show: Boolean)

    /**
     * [maxDate] in epoch milliseconds.
     */
    @OneExecution
    fun showBirthdayDialog(maxDate: Long, selectedDate: LocalDate)

    /**
     * OneExecution runs once and is not replayed, so opening phone edit doesn't happen again when
     * the view is recreated.
     */
    @OneExecution
    fun showPhoneEdit()
}
