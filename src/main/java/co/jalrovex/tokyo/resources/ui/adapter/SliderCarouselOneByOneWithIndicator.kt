/*
 * Adds a dot page indicator to the one-by-one slider carousel model. bind adds a
 * SliderItemDecoration after the generated binding runs. unbind removes it before calling super,
 * so repeated bind and unbind cycles don't stack decorations on a reused carousel.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import androidx.core.content.ContextCompat

import co.jalrovex.tokyo.resources.R

class SliderCarouselOneByOneWithIndicator : SliderCarouselOneByOneModel_() {

    override fun bind(carousel: SliderCarouselOneByOne) {
        super.bind(carousel)

        carousel.setPadding(null)

        // Three colors plus the indicator radius, spacing and bottom margin in pixels, all read
        // from the carousel's context.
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

    override fun unbind(carousel: SliderCarouselOneByOne) {
        // Removes only the first SliderItemDecoration it finds and stops, because removal shifts
        // the later indexes.
        for (i in 0 until carousel.itemDecorationCount) {
            if (carousel.getItemDecorationAt(i) is SliderItemDecoration) {
                carousel.removeItemDecorationAt(i)
                break
            }
        }
        super.unbind(carousel)
    }

    /**
     * Epoxy saves and restores this carousel's view state, such as its scroll position, across
     * recycling.
     */
    override fun shouldSaveViewState() = true
}
