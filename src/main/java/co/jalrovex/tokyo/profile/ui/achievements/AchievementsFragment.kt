/*
 * Hosts the achievements list on the profile list layout. The fragment passes presenter commands
 * straight to AchievementsController, which chooses between loader, error and list. It passes the
 * toolbar back button, pull-to-refresh and the controller's retry back to the presenter.
 */
package co.jalrovex.tokyo.profile.ui.achievements

import android.os.Bundle
import android.view.View

import co.jalrovex.tokyo.profile.R
import co.jalrovex.tokyo.profile.databinding.FragmentProfileListBinding
import co.jalrovex.tokyo.profile.presentation.achievements.AchievementsPresenter
import co.jalrovex.tokyo.profile.presentation.achievements.AchievementsView
import co.jalrovex.tokyo.profile.presentation.models.AchievementModel
import co.jalrovex.tokyo.profile.ui.achievements.adapter.AchievementsController
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment

import moxy.ktx.moxyPresenter

class AchievementsFragment : BaseAnalyticFragment<FragmentProfileListBinding>(R.layout.fragment_profile_list),
    AchievementsView {

    companion object {
        fun newInstance() = AchievementsFragment()
    }

    /**
     * Screen name given to BaseAnalyticFragment.
     */
    override var analyticScreenName = "Profile_Achievements"

    override val bindingProvider: (View) -> FragmentProfileListBinding = FragmentProfileListBinding::bind

    /**
     * Created through moxyPresenter from the DI scope, so the presenter outlives fragment
     * recreation and its view state replays into the new view.
     */
    private val presenter: AchievementsPresenter by moxyPresenter {
        scope.getInstance(AchievementsPresenter::class.java)
    }

    /**
     * Lazy, so each fragment instance has one controller, which keeps its state across view
     * recreation within that instance.
     */
    private val controller by lazy { AchievementsController(onRetryClicked = { presenter.onRetryClicked() }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setTitle(R.string.title_achievements)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.addSystemTopPadding()
            rvList.setController(controller)
            swipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        }
    }

    override fun showLoading() {
        controller.showLoading()
    }

    override fun showAchievements(achievements: List<AchievementModel>, tasksCount: Int) {
        controller.showAchievements(achievements, tasksCount)
    }

    override fun showError(message: String) {
        controller.showError(message)
    }

    /**
     * The only command that the fragment draws itself instead of passing it to the controller.
     */
    override fun showRefreshing(show: Boolean) {
        binding.swipeRefresh.isRefreshing = show
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
