/*
 * Shows a single packaging row whose label comes from the model, and a tap anywhere on the row
 * root calls onPackagingClickListener.
 */
package co.jalrovex.tokyo.cart.ui.cart.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cart.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class PackingEpoxyModel : BaseEpoxyModel<PackingHolder>(R.layout.list_item_cart_packing) {

    @EpoxyAttribute lateinit var label: String
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var onPackagingClickListener: () -> Unit

    override fun bind(holder: PackingHolder) = with(holder.binding) {
        tvPacking.text = label
        // Each bind replaces the root's listener, so a recycled holder calls the lambda of the
        // model bound last.
        root.setOnClickListener { onPackagingClickListener() }
    }

    override fun createNewHolder(parent: ViewParent): PackingHolder = PackingHolder(parent)

}
