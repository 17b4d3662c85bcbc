package co.jalrovex.tokyo.resources.ui.adapter

import android.content.Context
import co.jalrovex.tokyo.resources.SnapHelperOneByOne
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

/**
 * A slider that moves one item per swipe, however fast the fling.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SliderCarouselOneByOne(context: Context) : Carousel(context) {

    override fun getSnapHelperFactory(): SnapHelperFactory = object : SnapHelperFactory() {
        override fun buildSnapHelper(context: Context?) = SnapHelperOneByOne()
    }
}
