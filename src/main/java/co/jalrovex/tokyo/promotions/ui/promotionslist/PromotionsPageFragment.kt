/*
 * Passes a page's type and archived flag through the fragment arguments into the scope as
 * PromotionsPageParams for the presenter. Row taps, retry and pull to refresh are forwarded to the
 * presenter, and its states are rendered through PromotionsController. Each state method clears
 * the other two states before setting its own, so loader, error and rows never show together.
 */
package co.jalrovex.tokyo.promotions.ui.promotionslist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.databinding.FragmentPromotionPageBinding
import co.jalrovex.tokyo.promotions.domain.entites.PromotionType
import co.jalrovex.tokyo.promotions.presentation.model.ShortPromotionModel
import co.jalrovex.tokyo.promotions.presentation.promotionlist.page.PromotionsPageParams
import co.jalrovex.tokyo.promotions.presentation.promotionlist.page.PromotionsPagePresenter
import co.jalrovex.tokyo.promotions.presentation.promotionlist.page.PromotionsPageView
import co.jalrovex.tokyo.promotions.ui.promotionslist.adapter.PromotionsController
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.config.Module

/**
 * One page of [PromotionsPagerFragment]: the promotions of one type, pull to refresh.
 */
class PromotionsPageFragment :
    BaseFragment<FragmentPromotionPageBinding>(R.layout.fragment_promotion_page),
    PromotionsPageView {

    private val presenter by moxyPresenter { scope.getInstance(PromotionsPagePresenter::class.java) }

    /**
     * Rows report their position, which the presenter resolves against its own list.
     */
    private val controller by lazy {
        PromotionsController(
            promotionClickListener = presenter::onPromotionClicked,
            retryClickListener = presenter::onRetryClicked
        )
    }

    override val bindingProvider: (View) -> FragmentPromotionPageBinding = FragmentPromotionPageBinding::bind

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        val arguments = requireArguments()
        scope.installModules(object : Module() {
            init {
                // The type is stored by enum name and read back with valueOf, so a name that is
                // not a PromotionType constant throws here; a missing archived flag reads as
                // false.
                bind(PromotionsPageParams::class.java).toInstance(
                    PromotionsPageParams(
                        type = PromotionType.valueOf(arguments.getString(EXTRA_TYPE).orEmpty()),
                        archived = arguments.getBoolean(EXTRA_ARCHIVED)
                    )
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPromotions.setController(controller)
        // Pull to refresh reloads through the presenter, which shows and hides the spinner via
        // showRefreshing.
        binding.srlRefresh.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun showLoading() {
        controller.setPromotions(emptyList())
        controller.error = SimpleErrorModel(false)
        controller.showLoading = true
    }

    override fun showError(error: SimpleErrorModel) {
        controller.setPromotions(emptyList())
        controller.showLoading = false
        controller.error = error
    }

    override fun showPromotions(promotions: List<ShortPromotionModel>) {
        controller.showLoading = false
        controller.error = SimpleErrorModel(false)
        controller.setPromotions(promotions)
    }

    override fun showRefreshing(show: Boolean) {
        // Drives the spinner directly; the presenter turns it off when any load ends or is
        // cancelled.
        binding.srlRefresh.isRefreshing = show
    }

    companion object {
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_ARCHIVED = "archived"

        /**
         * For example, newInstance(type, true) stores type.name under "type" and true under
         * "archived", and installModules rebuilds the same params from them.
         */
        fun newInstance(type: PromotionType, archived: Boolean) = PromotionsPageFragment().apply {
            arguments = bundleOf(
                EXTRA_TYPE to type.name,
                EXTRA_ARCHIVED to archived
            )
        }
    }
}
