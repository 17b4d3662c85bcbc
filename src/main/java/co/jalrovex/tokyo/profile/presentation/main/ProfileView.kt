/*
 * View contract for the profile tab; its AddToEndSingle state is replayed on a recreated view.
 */
package co.jalrovex.tokyo.profile.presentation.main

import co.jalrovex.tokyo.profile.presentation.models.BonusCardStateModel
import co.jalrovex.tokyo.profile.presentation.models.ProfileMenuSectionModel
import co.jalrovex.tokyo.profile.presentation.models.UserModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ProfileView : MvpView {

    @AddToEndSingle
    fun showProfile(user: UserModel, bonusCard: BonusCardStateModel, menu: List<ProfileMenuSectionModel>)

    @AddToEndSingle
    fun showRefreshing(show: Boolean)

    @AddToEndSingle
    fun showOverlayProgress(show: Boolean)

    /**
     * The card and the delete dialog are OneExecution commands, so neither reopens by itself when
     * the view is recreated.
     */
    @OneExecution
    fun showBonusCard()

    @OneExecution
    fun showDeleteAccountDialog()
}
