package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.content.Context

import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

/**
 * The horizontal row of selected tag chips. Epoxy generates CatalogFiltersCarouselModel_ from it,
 * with Carousel's models and padding.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CatalogFiltersCarousel(context: Context) : Carousel(context)
