/*
 * Profile screen that acts as the passive view of ProfilePresenter. The presenter pushes the user,
 * bonus card state and menu through showProfile, and the fragment hands them to ProfileController
 * to render. List taps, pull-to-refresh, back and the delete-account confirmation all go straight
 * back to presenter methods. The delete-account dialog reports its confirmation through the
 * callback interface this fragment implements. The fragment's scope also gets a binding of
 * QrPixelsGenerator to ZxingQrPixelsGenerator, so anything resolved from that scope that needs a
 * QR generator receives the ZXing one.
 */
package co.jalrovex.tokyo.profile.ui.main

import android.os.Bundle
import android.view.View

import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.data.qr.ZxingQrPixelsGenerator
import co.jalrovex.tokyo.profile.databinding.FragmentProfileBinding
import co.jalrovex.tokyo.profile.presentation.main.ProfilePresenter
import co.jalrovex.tokyo.profile.presentation.main.ProfileView
import co.jalrovex.tokyo.profile.presentation.models.BonusCardStateModel
import co.jalrovex.tokyo.profile.presentation.models.ProfileMenuSectionModel
import co.jalrovex.tokyo.profile.presentation.models.UserModel
import co.jalrovex.tokyo.profile.ui.bonuscard.BonusCardDialogFragment
import co.jalrovex.tokyo.profile.ui.deleteaccount.DeleteAccountDialog
import co.jalrovex.tokyo.profile.ui.main.adapter.ProfileController
import co.jalrovex.tokyo.profile_core.domain.QrPixelsGenerator
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.config.Module

/**
 * The profile tab: who the user is, the bonus card, the menu and logout. The bonus card and the
 * delete-account sheets open as child dialogs, so they live in this fragment's scope.
 */
internal class ProfileFragment : BaseAnalyticFragment<FragmentProfileBinding>(R.layout.fragment_profile),
    ProfileView,
    DeleteAccountDialog.DeleteAccountDialogCallback {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    /**
     * Screen name reported by the analytic base fragment.
     */
    override var analyticScreenName = "Profile"

    override val bindingProvider: (View) -> FragmentProfileBinding = FragmentProfileBinding::bind

    /**
     * Resolved from this fragment's Toothpick scope; moxyPresenter runs the lambda only when it
     * needs to create the presenter and otherwise hands back the one it already holds.
     */
    private val presenter: ProfilePresenter by moxyPresenter {
        scope.getInstance(ProfilePresenter::class.java)
    }

    /**
     * Lazy, so the controller and its callback lambdas are built on first use in onViewCreated.
     * Each lambda only forwards to a presenter method.
     */
    private val controller by lazy {
        ProfileController(
            onRankInfoClick = { presenter.onRankInfoClicked() },
            onQrCodeClick = { presenter.onQrCodeClicked() },
            onTransactionsClick = { presenter.onTransactionsClicked() },
            onSocialNetworksClick = { presenter.onSocialNetworksCardClicked() },
            onMenuItemClick = { presenter.onMenuItemClicked(it) },
            onLogoutClick = { presenter.onLogoutClicked() }
        )
    }

    /**
     * Super runs first so the base modules are in place before the QR binding is added on top of
     * them.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            init {
                bind(QrPixelsGenerator::class.java).to(ZxingQrPixelsGenerator::class.java)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemTopPadding()
        // Rows come only from the controller. Nothing is drawn until the presenter's first
        // showProfile triggers a model build.
        binding.rvProfile.setController(controller)
        binding.swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun showProfile(user: UserModel, bonusCard: BonusCardStateModel, menu: List<ProfileMenuSectionModel>) {
        controller.setProfile(user, bonusCard, menu)
    }

    /**
     * Turns the pull-to-refresh spinner on or off; the presenter decides when a refresh has
     * finished.
     */
    override fun showRefreshing(show: Boolean) {
        binding.swipeRefresh.isRefreshing = show
    }

    /**
     * Shown on childFragmentManager under a fixed tag, so the dialog belongs to this fragment.
     */
    override fun showBonusCard() {
        BonusCardDialogFragment.newInstance().show(childFragmentManager, BonusCardDialogFragment.TAG)
    }

    override fun showDeleteAccountDialog() {
        DeleteAccountDialog.newInstance().show(childFragmentManager, DeleteAccountDialog.TAG)
    }

    /**
     * Called by DeleteAccountDialog once the user confirms; the presenter performs the deletion.
     */
    override fun onDeleteConfirmClicked() {
        presenter.onDeleteAccountConfirmed()
    }

    /**
     * Back navigation is left to the presenter rather than the fragment.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
