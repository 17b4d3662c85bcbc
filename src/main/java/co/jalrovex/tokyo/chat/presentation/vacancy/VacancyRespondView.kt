/*
 * Vacancy response sheet: the loader state is replayed on reattach, while success and error run
 * only once.
 */
package co.jalrovex.tokyo.chat.presentation.vacancy

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface VacancyRespondView : MvpView {

    @OneExecution
    fun showSuccess()

    @AddToEndSingle
    fun showLoading(show: Boolean)

    @OneExecution
    fun showError()
}
