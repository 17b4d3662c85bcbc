/*
 * View contract for the feedback form: prefilled fields, separate loading flags for the profile
 * fetch and the send, and a one-time success sheet.
 */
package co.jalrovex.tokyo.profile.presentation.feedback

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FeedbackView : MvpView {

    @AddToEndSingle
    fun setName(name: String)

    @AddToEndSingle
    fun setPhone(phone: String)

    @AddToEndSingle
    fun showLoading(show: Boolean)

    @AddToEndSingle
    fun showSubmitLoading(show: Boolean)

    @OneExecution
    fun showSuccessModal()
}
