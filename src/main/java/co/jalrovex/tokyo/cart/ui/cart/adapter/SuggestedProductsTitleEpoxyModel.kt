package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.widget.TextView
import co.jalrovex.tokyo.cart.R
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

/**
 * The "add to your order" heading above the recommended products; its text is in the layout.
 */
@EpoxyModelClass
abstract class SuggestedProductsTitleEpoxyModel : EpoxyModel<TextView>() {

    override fun getDefaultLayout(): Int = R.layout.list_item_suggested_products_title
}
