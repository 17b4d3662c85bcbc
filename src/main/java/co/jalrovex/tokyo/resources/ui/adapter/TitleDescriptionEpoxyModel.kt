/*
 * Two-line row showing a title and a description. When a listener is given, a tap reports the
 * description text. bind always either sets or clears the root listener, and unbind clears it
 * again.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class TitleDescriptionEpoxyModel :
    BaseEpoxyModel<RestaurantInfoDescriptionHolder>(R.layout.list_item_title_description) {

    @EpoxyAttribute
    var title: CharSequence = ""

    @EpoxyAttribute
    var description: CharSequence = ""

    /**
     * When this is null, bind clears any listener left on the recycled root.
     */
    @EpoxyAttribute
    var clickListener: ((String) -> Unit)? = null

    override fun bind(holder: RestaurantInfoDescriptionHolder) {
        with(holder.binding) {
            tvTitle.text = title
            tvDescription.text = description
            if (clickListener != null) {
                holder.binding.root.setOnClickListener {
                    // Passes the description, not the title: a description of "Gate B" sends the
                    // string "Gate B".
                    clickListener!!.invoke(description.toString())
                }
            } else {
                holder.binding.root.setOnClickListener(null)
            }
        }
    }

    override fun unbind(holder: RestaurantInfoDescriptionHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = RestaurantInfoDescriptionHolder(parent)

}
