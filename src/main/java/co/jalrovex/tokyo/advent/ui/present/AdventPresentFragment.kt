/*
 * Shows one present. installModules reads the cell id and open flag from the arguments and binds
 * them in the fragment's scope as AdventPresentParams, from which the presenter is built.
 * showState switches between the progress bar and the content, and showPresent fills the shared
 * views and then the fields specific to the present's variant, including the image and the action
 * label. Promocode and action-button taps go to the presenter; copying writes the promocode to the
 * system clipboard and confirms with a toast.
 */
package co.jalrovex.tokyo.advent.ui.present

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import co.jalrovex.tokyo.advent.R
import co.jalrovex.tokyo.advent.databinding.FragmentAdventPresentBinding
import co.jalrovex.tokyo.advent.presentation.models.PresentDetailsUiModel
import co.jalrovex.tokyo.advent.presentation.present.AdventPresentParams
import co.jalrovex.tokyo.advent.presentation.present.AdventPresentPresenter
import co.jalrovex.tokyo.advent.presentation.present.AdventPresentState
import co.jalrovex.tokyo.advent.presentation.present.AdventPresentView
import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.resources.addSystemTopPadding
import co.jalrovex.tokyo.resources.presentation.models.Image
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.config.Module

/**
 * A present of the advent calendar: what it is, its promocode (tap to copy) and its conditions.
 */
class AdventPresentFragment :
    BaseFragment<FragmentAdventPresentBinding>(R.layout.fragment_advent_present),
    AdventPresentView {

    private val presenter by moxyPresenter { scope.getInstance(AdventPresentPresenter::class.java) }

    override val bindingProvider: (View) -> FragmentAdventPresentBinding = FragmentAdventPresentBinding::bind

    /**
     * The params binding must be in the scope before the presenter is resolved from it, because
     * the presenter's constructor takes AdventPresentParams; requireArguments throws
     * IllegalStateException if no arguments were set.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        val arguments = requireArguments()
        scope.installModules(object : Module() {
            init {
                bind(AdventPresentParams::class.java).toInstance(
                    AdventPresentParams(
                        cellId = arguments.getInt(EXTRA_CELL_ID),
                        open = arguments.getBoolean(EXTRA_OPEN)
                    )
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.addSystemTopPadding()
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The strike-through flag is added once here alongside any existing paint flags, since
        // only the text changes from one present to the next.
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvPromocode.setOnClickListener { presenter.onPromocodeClicked() }
        binding.btnAction.setOnClickListener { presenter.onActionClicked() }
    }

    override fun showState(state: AdventPresentState) {
        val present = state.adventPresent
        // A null adventPresent shows the progress bar and hides the content; a non-null present
        // shows the content and fills it.
        binding.progressBar.isVisible = present == null
        binding.containerContent.isVisible = present != null
        if (present != null) showPresent(present)
    }

    override fun copyPromocode(promocode: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The promocode is used as both the clip label and the clip text.
        clipboard.setPrimaryClip(ClipData.newPlainText(promocode, promocode))
        showToast(getString(R.string.label_advent_promocode_copied))
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    private fun showPresent(present: PresentDetailsUiModel) = with(binding) {
        tvName.text = present.name
        tvConditions.text = present.conditions
        // Blank conditions hide the view just as null ones do.
        tvConditions.isVisible = !present.conditions.isNullOrBlank()
        tvPromocode.isVisible = present is PresentDetailsUiModel.Coupon
        // Non-coupon presents set null text, clearing any promocode left from earlier content.
        tvPromocode.text = (present as? PresentDetailsUiModel.Coupon)?.promocode
        tvOldPrice.isVisible = present is PresentDetailsUiModel.Coupon.ProductDiscount
        tvDiscountPercentage.isVisible = present is PresentDetailsUiModel.Coupon.ProductDiscount

        // Only the discount variants set an image; both bonus variants leave it null, which hides
        // the image view.
        var image: Image? = null
        // Each branch sets the value text and the action label for one of the four present
        // variants: bonuses get the done label, and discounts get a label leading to the category
        // or the product.
        when (present) {
            is PresentDetailsUiModel.Bonuses -> {
                tvValue.text = present.points
                btnAction.setText(R.string.action_advent_present_done)
            }
            is PresentDetailsUiModel.Coupon.BonusesForOrder -> {
                tvValue.text = present.points
                btnAction.setText(R.string.action_advent_present_done)
            }
            is PresentDetailsUiModel.Coupon.CategoryDiscount -> {
                tvValue.text = present.discount
                image = present.image
                btnAction.setText(R.string.action_advent_present_to_category)
            }
            is PresentDetailsUiModel.Coupon.ProductDiscount -> {
                tvValue.text = present.discount
                tvOldPrice.text = present.oldPrice
                tvDiscountPercentage.text = present.discountPercentage
                image = present.image
                btnAction.setText(R.string.action_advent_present_to_product)
            }
        }

        ivImage.isVisible = image != null
        when (image) {
            is Image.Variants -> ivImage.setImages(image.variants)
            is Image.Resource -> ivImage.setImageResource(image.resource)
            null -> ivImage.setImages(emptyList())
        }
    }

    companion object {
        private const val EXTRA_CELL_ID = "cell_id"
        private const val EXTRA_OPEN = "open"

        /**
         * Fragment arguments survive recreation, so installModules can rebuild the params from
         * them each time.
         */
        fun newInstance(cellId: Int, open: Boolean) = AdventPresentFragment().apply {
            arguments = bundleOf(
                EXTRA_CELL_ID to cellId,
                EXTRA_OPEN to open
            )
        }
    }
}
