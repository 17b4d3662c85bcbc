package co.jalrovex.tokyo.promotions_core.ui.adapter

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

/**
 * A horizontal row of promotion images (catalog home, restaurant page). Epoxy generates
 * PromotionsCarouselModel_ from it, with Carousel's models and padding.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PromotionsCarousel(context: Context) : Carousel(context)
