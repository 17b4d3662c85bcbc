package co.jalrovex.tokyo.resources.ui.adapter

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

/**
 * A horizontal slider of full-width items that snaps to the nearest one.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SliderCarousel(context: Context) : Carousel(context)
