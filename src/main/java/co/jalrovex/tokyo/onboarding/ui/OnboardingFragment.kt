/*
 * Displays an onboarding's slides in a horizontal list that snaps one slide at a time. Below the
 * list it shows the current slide's title and description, and the screen takes that slide's
 * colour. Swipes and button taps go to the presenter, which calls showSlide back to set the texts,
 * the buttons and the scroll position. The type is read from the fragment arguments and bound into
 * the injection scope, so the presenter receives it.
 */
package co.jalrovex.tokyo.onboarding.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import co.jalrovex.core.mvp.ui.fragment.BaseFragment
import co.jalrovex.tokyo.onboarding.R
import co.jalrovex.tokyo.onboarding.databinding.FragmentOnboardingBinding
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingType
import co.jalrovex.tokyo.onboarding.presentation.OnboardingPresenter
import co.jalrovex.tokyo.onboarding.presentation.OnboardingView
import co.jalrovex.tokyo.onboarding.presentation.models.OnboardingItemModel
import co.jalrovex.tokyo.onboarding.ui.adapter.OnboardingItemEpoxyModel_
import co.jalrovex.tokyo.resources.addSystemTopBottomPaddings

import moxy.ktx.moxyPresenter

import toothpick.Scope
import toothpick.config.Module

/**
 * Onboarding slides, swiped or stepped through with the button; the screen takes each slide's
 * colour.
 */
class OnboardingFragment : BaseFragment<FragmentOnboardingBinding>(R.layout.fragment_onboarding), OnboardingView {

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: OnboardingType) = OnboardingFragment().apply {
            arguments = bundleOf(ARG_TYPE to type)
        }
    }

    override val bindingProvider: (View) -> FragmentOnboardingBinding = FragmentOnboardingBinding::bind

    private val type: OnboardingType by lazy {
        // newInstance stores the enum as a Serializable. A fragment made without newInstance has
        // no arguments, and requireArguments then throws.
        requireArguments().getSerializable(ARG_TYPE) as OnboardingType
    }

    private val presenter: OnboardingPresenter by moxyPresenter {
        scope.getInstance(OnboardingPresenter::class.java)
    }

    /**
     * A single layout manager serves the list as well as the position queries in the scroll
     * listener and in showSlide.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            init {
                // Supplies the presenter's injected OnboardingType constructor argument with the
                // value from this fragment's arguments.
                bind(OnboardingType::class.java).toInstance(type)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            root.addSystemTopBottomPaddings()
            rvSlides.layoutManager = layoutManager
            // Makes each fling settle on a single slide.
            PagerSnapHelper().attachToRecyclerView(rvSlides)
            rvSlides.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Reports the slide only once scrolling stops. The query returns -1 when
                        // no slide is fully visible, and the presenter ignores that value.
                        presenter.onSlideSelected(layoutManager.findFirstCompletelyVisibleItemPosition())
                    }
                }
            })
            btnNext.setOnClickListener { presenter.onNextClicked() }
            btnSkip.setOnClickListener { presenter.onSkipClicked() }
        }
    }

    override fun showLoading(show: Boolean) {
        binding.pbLoading.isVisible = show
    }

    override fun showSlides(slides: List<OnboardingItemModel>) {
        // Builds one Epoxy model per slide, keyed by the slide's id so Epoxy can tell the slides
        // apart across rebuilds.
        binding.rvSlides.withModels {
            slides.forEach { slide ->
                OnboardingItemEpoxyModel_()
                    .id(slide.id.toLong())
                    .item(slide)
                    .addTo(this)
            }
        }
    }

    override fun showSlide(index: Int, slide: OnboardingItemModel, isLast: Boolean) {
        with(binding) {
            root.setBackgroundColor(slide.color)
            tvTitle.text = slide.title
            tvDescription.text = slide.description
            btnNext.setText(if (isLast) R.string.action_onboarding_done else R.string.action_onboarding_next)
            btnSkip.isVisible = !isLast
            // Skips scrolling when the slide is already in place, as after a swipe. A Next tap
            // does scroll here, but the idle report that follows carries the index the presenter
            // already has, so it is ignored.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() != index) {
                rvSlides.smoothScrollToPosition(index)
            }
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
