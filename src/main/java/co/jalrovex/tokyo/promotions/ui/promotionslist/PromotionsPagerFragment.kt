/*
 * Shows two promotion pages, delivery and in-restaurant, in a ViewPager2 that changes only through
 * the sbPromotion tab listener, for either current or archived promotions. The archived flag comes
 * from the arguments set by newInstance, is bound into the injection scope as a PrimitiveWrapper,
 * and is passed to each page. Archive and back clicks go to the presenter.
 */
package co.jalrovex.tokyo.promotions.ui.promotionslist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.jalrovex.core.mvp.PrimitiveWrapper
import co.jalrovex.tokyo.promotions.R
import co.jalrovex.tokyo.promotions.databinding.FragmentPromotionPagerBinding
import co.jalrovex.tokyo.promotions.domain.entites.PromotionType
import co.jalrovex.tokyo.promotions.presentation.promotionlist.pager.PromotionPagerPresenter
import co.jalrovex.tokyo.promotions.presentation.promotionlist.pager.PromotionPagerView
import co.jalrovex.tokyo.resources.doOnApplyWindowInsets
import co.jalrovex.tokyo.resources.ui.BaseAnalyticFragment
import co.jalrovex.tokyo.resources.updatePadding
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.config.Module

class PromotionsPagerFragment :
    BaseAnalyticFragment<FragmentPromotionPagerBinding>(R.layout.fragment_promotion_pager),
    PromotionPagerView {

    private val presenter by moxyPresenter { scope.getInstance(PromotionPagerPresenter::class.java) }

    override var analyticScreenName: String = "SpecialOffers"

    override val bindingProvider: (View) -> FragmentPromotionPagerBinding =
        FragmentPromotionPagerBinding::bind

    /**
     * Lazy, so the arguments are read on first use; requireArguments throws when no arguments were
     * set, and a missing key reads as false.
     */
    private val archived by lazy { requireArguments().getBoolean(EXTRA_ARCHIVED) }


    /**
     * Reads archived here, so the arguments must already be set when the scope is built; instances
     * resolved from this scope can then inject the flag.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            init {
                bind(PrimitiveWrapper::class.java)
                    .toInstance(PrimitiveWrapper(archived))
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            vpPromotions.apply {
                setCurrentItem(0)
                // Swiping is off, so pages change only through the tab listener below.
                isUserInputEnabled = false
                // Uses childFragmentManager and viewLifecycleOwner, so it can only be created once
                // the view exists.
                adapter = PageAdapter(this@PromotionsPagerFragment, archived)
            }
            sbPromotion.setTabSelectionListener { binding.vpPromotions.currentItem = it }
            // Pads the app bar top by the status bar height and passes the insets on unchanged.
            appBarLayout.doOnApplyWindowInsets { v, insets, _ ->
                v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                insets
            }
            // In archive mode the archive button is hidden and a back arrow shown; otherwise the
            // navigation icon is removed.
            btnArchive.isGone = archived
            if (archived) {
                toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            } else {
                toolbar.navigationIcon = null
            }
            toolbar.setTitle(if (archived) R.string.title_promotions_archive else R.string.title_promotions)
        }

        binding.btnArchive.setOnClickListener { presenter.onArchiveClicked() }
        // Toolbar navigation goes through onBackPressed, so both back paths reach the presenter.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    companion object {

        private const val EXTRA_ARCHIVED = "archived"

        /**
         * Keeping the flag in arguments lets it survive fragment recreation.
         */
        fun newInstance(archived: Boolean): PromotionsPagerFragment = PromotionsPagerFragment().apply {
            arguments = bundleOf(EXTRA_ARCHIVED to archived)
        }
    }

    /**
     * Builds pages on demand: position 0 shows delivery promotions and any other position
     * in-restaurant ones, both with the same archived flag.
     */
    private class PageAdapter(fragment: Fragment, val archived: Boolean) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> PromotionsPageFragment.newInstance(PromotionType.DELIVERY, archived)
            else -> PromotionsPageFragment.newInstance(PromotionType.IN_RESTAURANT, archived)
        }
    }
}
