/*
 * Shows a category description by writing text straight into the TextView that Epoxy inflates from
 * the description layout.
 */
package co.jalrovex.tokyo.catalog.ui.productslist.adapter

import android.widget.TextView
import co.jalrovex.tokyo.catalog.R
import com.airbnb.epoxy.EpoxyModel

/**
 * Category description model
 */
abstract class CategoryDescriptionEpoxyModel: EpoxyModel<TextView>() {
    /**
     * Must be set before bind, or reading it throws.
     */
    lateinit var text: String

    override fun getDefaultLayout(): Int {
        return R.layout.list_item_category_description
    }

    override fun bind(view: TextView) {
        view.text = text
    }
}
