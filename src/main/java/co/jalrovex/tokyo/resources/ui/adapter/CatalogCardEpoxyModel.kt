/*
 * Shows one catalog card as a list row with an icon, a colored title and tap handling. bind writes
 * the card's resources into the holder's views and sends root taps to clickListener with the card.
 * unbind removes the root listener, so a recycled row can't report a card it no longer shows.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent

import androidx.core.content.ContextCompat

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.resources.presentation.models.CatalogCard
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CatalogCardEpoxyModel : BaseEpoxyModel<CatalogCardHolder>(R.layout.list_item_catalog_card) {

    @EpoxyAttribute
    lateinit var card: CatalogCard

    @EpoxyAttribute
    var cardIndex: Int = 0

    @EpoxyAttribute
    lateinit var clickListener: (CatalogCard) -> Unit

    override fun bind(holder: CatalogCardHolder) {
        holder.binding.run {
            ivIcon.setImageResource(card.icon)

            with(tvTitle) {
                text = card.title
                // titleColor is a color resource id, resolved against the row's context into an
                // actual color int before it is applied.
                setTextColor(ContextCompat.getColor(root.context, card.titleColor))
            }

            root.setPreventDoubleClickListener {
                clickListener(card)
            }
        }
    }

    override fun unbind(holder: CatalogCardHolder) {
        holder.binding.run {
            root.setOnClickListener(null)
        }
    }

    override fun createNewHolder(parent: ViewParent) = CatalogCardHolder(parent)

}
