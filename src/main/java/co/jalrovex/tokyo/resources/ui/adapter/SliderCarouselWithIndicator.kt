/*
 * Same indicator setup as the one-by-one variant, applied to SliderCarousel. bind adds a
 * SliderItemDecoration after super.bind. unbind removes one SliderItemDecoration before
 * super.unbind, so a reused carousel keeps a single indicator.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import androidx.core.content.ContextCompat

import co.jalrovex.tokyo.resources.R

class SliderCarouselWithIndicator : SliderCarouselModel_() {

    override fun bind(carousel: SliderCarousel) {
        super.bind(carousel)

        carousel.setPadding(null)

        // Colors and pixel sizes are resolved on every bind from the carousel's context, so they
        // follow its current resources.
        carousel.addItemDecoration(
            SliderItemDecoration(
                ContextCompat.getColor(carousel.context, R.color.color_white),
                ContextCompat.getColor(carousel.context, R.color.color_white_50),
                ContextCompat.getColor(carousel.context, R.color.color_black_30),
                carousel.context.resources.getDimensionPixelSize(R.dimen.circle_indicator_radius),
                carousel.context.resources.getDimensionPixelSize(R.dimen.circle_indicator_spacing),
                carousel.context.resources.getDimensionPixelSize(R.dimen.circle_bottom_margin)
            )
        )
    }

    override fun unbind(carousel: SliderCarousel) {
        // Stops after the first match, because removing a decoration shifts the indexes of the
        // ones after it.
        for (i in 0 until carousel.itemDecorationCount) {
            if (carousel.getItemDecorationAt(i) is SliderItemDecoration) {
                carousel.removeItemDecorationAt(i)
                break
            }
        }
        super.unbind(carousel)
    }

    /**
     * Asks Epoxy to keep the carousel's view state, such as its scroll position, when the view is
     * recycled.
     */
    override fun shouldSaveViewState() = true
}
