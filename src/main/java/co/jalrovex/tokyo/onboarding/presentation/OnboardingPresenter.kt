/*
 * Loads one onboarding, shows its slides and tracks which slide is current. The fragment reports
 * swipes and button taps back to it. Every exit goes through the flow router, and all but the
 * load-failure path first mark the type as seen.
 */
package co.jalrovex.tokyo.onboarding.presentation

import co.jalrovex.core.mvp.navigation.FlowRouter
import co.jalrovex.core.mvp.presentation.BasePresenter
import co.jalrovex.tokyo.onboarding.data.OnboardingDataRepository
import co.jalrovex.tokyo.onboarding.domain.entities.OnboardingType
import co.jalrovex.tokyo.onboarding.presentation.mapper.OnboardingItemModelMapper
import co.jalrovex.tokyo.onboarding.presentation.models.OnboardingItemModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Shows the slides one by one; the last one (or skipping) marks the onboarding as seen and leaves.
 * With no slides, or when they can't be loaded, it leaves at once.
 */
class OnboardingPresenter @Inject constructor(
    private val type: OnboardingType,
    private val router: FlowRouter,
    private val onboardingRepository: OnboardingDataRepository,
    private val onboardingItemModelMapper: OnboardingItemModelMapper
) : BasePresenter<OnboardingView>() {

    /**
     * Stays empty until a load returns at least one slide. Until then index checks fail, and Next
     * finishes because lastIndex is -1.
     */
    private var slides: List<OnboardingItemModel> = emptyList()
    private var currentIndex = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The loader shows while the request runs. An error exits without marking, so
        // isOnboardingShown stays false. An empty Maybe or an empty slide list finishes and marks
        // the type as seen. Otherwise the list goes to the view and slide 0 is selected.
        onboardingRepository.getOnboarding(type)
            .map { onboarding -> onboarding.items.map(onboardingItemModelMapper::map) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                { items ->
                    if (items.isEmpty()) {
                        finish()
                    } else {
                        slides = items
                        viewState.showSlides(items)
                        showSlide(0)
                    }
                },
                { router.exit() },
                { finish() }
            )
            .disposeOnDestroy()
    }

    fun onSlideSelected(index: Int) {
        // Ignores repeats and out-of-range positions, such as the -1 the fragment sends when no
        // slide is fully visible.
        if (index != currentIndex && index in slides.indices) showSlide(index)
    }

    fun onNextClicked() {
        // With three slides, lastIndex is 2: Next from slide 0 or 1 moves on, and from slide 2 it
        // finishes.
        if (currentIndex < slides.lastIndex) showSlide(currentIndex + 1) else finish()
    }

    fun onSkipClicked() {
        finish()
    }

    fun onBackPressed() {
        finish()
    }

    private fun showSlide(index: Int) {
        currentIndex = index
        viewState.showSlide(index, slides[index], index == slides.lastIndex)
    }

    private fun finish() {
        onboardingRepository.setOnboardingShown(type)
        router.exit()
    }
}
