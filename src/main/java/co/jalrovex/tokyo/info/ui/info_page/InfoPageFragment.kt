/*
 * Shows one text page. The page type from the arguments is bound into the fragment's scope for the
 * presenter and picks the toolbar title, and the presenter's loading, parts and error calls are
 * passed on to InfoPageController.
 */
package co.jalrovex.tokyo.info.ui.info_page

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.info.R
import co.jalrovex.tokyo.info.databinding.FragmentInfoPageBinding
import co.jalrovex.tokyo.info.domain.entities.InfoPageType
import co.jalrovex.tokyo.info.presentation.info_page.InfoPagePresenter
import co.jalrovex.tokyo.info.presentation.info_page.InfoPageView
import co.jalrovex.tokyo.info.presentation.models.InfoPagePartModel
import co.jalrovex.tokyo.info.ui.info_page.adapter.InfoPageController
import co.jalrovex.tokyo.resources.addSystemTopPadding

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.config.Module

/**
 * A text page (rules, terms, policy) as titled HTML parts.
 */
class InfoPageFragment : BaseFragment<FragmentInfoPageBinding>(R.layout.fragment_info_page), InfoPageView {

    companion object {
        private const val ARG_TYPE = "type"

        /**
         * The enum goes into the bundle as a Serializable and is read back under the same key.
         */
        fun newInstance(type: InfoPageType) = InfoPageFragment().apply {
            arguments = bundleOf(ARG_TYPE to type)
        }
    }

    override val bindingProvider: (View) -> FragmentInfoPageBinding = FragmentInfoPageBinding::bind

    /**
     * Lazy because the arguments can be read only once newInstance has set them; a missing or
     * wrong argument throws on first access.
     */
    private val type: InfoPageType by lazy {
        requireArguments().getSerializable(ARG_TYPE) as InfoPageType
    }

    private val presenter: InfoPagePresenter by moxyPresenter {
        scope.getInstance(InfoPagePresenter::class.java)
    }

    /**
     * Lazy so that getString is called only once the fragment is attached to a context.
     */
    private val controller by lazy {
        InfoPageController(
            emptyText = getString(R.string.label_info_page_empty),
            onRetryClicked = { presenter.onRetryClicked() }
        )
    }

    /**
     * Binding the type here lets InfoPagePresenter receive it through its constructor, so this has
     * to happen before the presenter is fetched from the scope.
     */
    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            init {
                bind(InfoPageType::class.java).toInstance(type)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The when covers every InfoPageType, so adding a type without a title fails to
            // compile.
            toolbar.title = getString(
                when (type) {
                    InfoPageType.BONUS_CLUB -> R.string.title_info_page_bonus_club
                    InfoPageType.ORDER_TERMS -> R.string.title_info_page_order_terms
                    InfoPageType.PRIVACY_POLICY -> R.string.title_info_page_privacy_policy
                    InfoPageType.ADVENT_TERMS -> R.string.title_info_page_advent_terms
                }
            )
            // Toolbar back goes through the presenter, the same as system back.
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.addSystemTopPadding()
            rvParts.setController(controller)
        }
    }

    override fun showLoading() {
        controller.showLoading()
    }

    override fun showParts(parts: List<InfoPagePartModel>) {
        controller.showParts(parts)
    }

    override fun showError(message: String) {
        controller.showError(message)
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
