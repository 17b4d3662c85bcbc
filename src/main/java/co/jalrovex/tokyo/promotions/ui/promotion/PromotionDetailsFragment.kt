/*
 * Hosts the promotion details screen and renders the presenter's states through an Epoxy
 * controller. installModules binds the promotion id from the fragment arguments into the scope,
 * and the presenter is resolved from that scope, so the arguments set by newInstance must be
 * present. Each state method clears the other two states before setting its own, so no rebuild
 * between the setters shows loader, error and content together.
 */
package co.jalrovex.tokyo.promotions.ui.promotion

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.databinding.FragmentPromotionBinding
import co.jalrovex.tokyo.promotions.presentation.model.PromotionDetailsModel
import co.jalrovex.tokyo.promotions.presentation.promotion.PromotionDetailsPresenter
import co.jalrovex.tokyo.promotions.presentation.promotion.PromotionDetailsView
import co.jalrovex.tokyo.promotions.ui.promotion.adapter.PromotionDetailsController
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.utils.presentation.model.SimpleErrorModel
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.config.Module

/**
 * A promotion's page: image, title, dates, text and gallery.
 */
class PromotionDetailsFragment :
    BaseFragment<FragmentPromotionBinding>(R.layout.fragment_promotion),
    PromotionDetailsView {

    /**
     * Moxy keeps the presenter across configuration changes, so the load starts only on its first
     * view attach.
     */
    private val presenter by moxyPresenter { scope.getInstance(PromotionDetailsPresenter::class.java) }

    /**
     * Lazy, so the bound reference to the presenter is taken only when first used; retry taps go
     * straight to the presenter.
     */
    private val controller by lazy { PromotionDetailsController(presenter::onRetryClicked) }

    override val bindingProvider: (View) -> FragmentPromotionBinding = FragmentPromotionBinding::bind

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            init {
                // Bound by raw class, so every PrimitiveWrapper request in this scope gets this
                // instance; e.g. newInstance(42) gives the presenter the value 42.
                bind(PrimitiveWrapper::class.java)
                    .toInstance(PrimitiveWrapper(requireArguments().getLong(EXTRA_PROMOTION_ID)))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar padding follows the status bar insets.
        binding.toolbar.addSystemTopPadding()
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rvPromotionDetails.setController(controller)
    }

    override fun showLoading() {
        controller.promotion = null
        controller.error = SimpleErrorModel(false)
        controller.showLoading = true
    }

    override fun showError(error: SimpleErrorModel) {
        controller.promotion = null
        controller.showLoading = false
        controller.error = error
    }

    override fun showPromotion(promotion: PromotionDetailsModel) {
        controller.showLoading = false
        controller.error = SimpleErrorModel(false)
        controller.promotion = promotion
        // The toolbar title is set only on success and is left as it is while loading or on error.
        binding.toolbar.title = promotion.description.title
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {
        private const val EXTRA_PROMOTION_ID = "promotion_id"

        fun newInstance(promotionId: Long) = PromotionDetailsFragment().apply {
            arguments = bundleOf(EXTRA_PROMOTION_ID to promotionId)
        }
    }
}
