/*
 * Builds the unavailable presents sheet: a title and a subtitle from string resources, then one
 * row per present. setProducts replaces the stored list and asks Epoxy to rebuild, so every change
 * has to go through it. buildModels reads only that stored list.
 */
package co.jalrovex.tokyo.cart.ui.placeorder.unavailable_present.adapter

import android.content.res.Resources
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.cart.presentation.models.placeorder.UnavailablePresentModel
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetSubtitleEpoxyModel_
import co.jalrovex.tokyo.resources.ui.adapter.BottomSheetTitleEpoxyModel_
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

/**
 * The unavailable presents sheet: title, explanation, then one row per present.
 */
class UnavailablePresentsController(private val resources: Resources) : EpoxyController() {

    /**
     * Epoxy creates auto models and gives them their own ids, so the title and subtitle need no id
     * here.
     */
    @AutoModel
    lateinit var title: BottomSheetTitleEpoxyModel_

    @AutoModel
    lateinit var subtitle: BottomSheetSubtitleEpoxyModel_

    private var products: List<UnavailablePresentModel> = emptyList()

    fun setProducts(products: List<UnavailablePresentModel>) {
        this.products = products
        requestModelBuild()
    }

    override fun buildModels() {
        title
            .title(resources.getString(R.string.title_unavailable_present))
            .addTo(this)
        subtitle
            .subtitle(resources.getString(R.string.label_unavailable_present_description))
            .addTo(this)
        // Each row is keyed by its present's id, letting Epoxy match rows across rebuilds.
        products.forEach { present ->
            UnavailablePresentEpoxyModel_()
                .id("present", present.id.toLong())
                .present(present)
                .addTo(this)
        }
    }
}
