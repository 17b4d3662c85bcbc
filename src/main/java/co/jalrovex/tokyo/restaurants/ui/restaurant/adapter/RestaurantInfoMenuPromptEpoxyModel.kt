/*
 * Epoxy model for the menu prompt row, built on the booking-details prompt layout. bind fills in
 * this prompt's image, text and button listener, unbind removes the listener, and the nested
 * Holder supplies the binding.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.databinding.ListItemBookingDetailsPromptBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

/**
 * "Order your dishes ahead of the visit" with a button to the restaurant's pre-order menu.
 */
@EpoxyModelClass
abstract class RestaurantInfoMenuPromptEpoxyModel :
    BaseEpoxyModel<RestaurantInfoMenuPromptEpoxyModel.Holder>(R.layout.list_item_booking_details_prompt) {

    /**
     * DoNotHash keeps a recreated lambda from counting as a model change, so a rebuild with a
     * fresh listener does not rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: () -> Unit

    override fun bind(holder: Holder) {
        with(holder.binding) {
            // Image and text come from this model rather than the layout, and are written on every
            // bind.
            ivImage.setImageResource(R.drawable.ic_restaurant_menu_prompt)
            tvPrompt.setText(R.string.label_restaurant_menu_prompt)
            btnCheckMenu.setPreventDoubleClickListener { clickListener() }
        }
    }

    /**
     * The listener is removed on unbind so a recycled button no longer calls this model's
     * listener.
     */
    override fun unbind(holder: Holder) {
        holder.binding.btnCheckMenu.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = Holder(parent)

    class Holder(parent: ViewParent) : BaseEpoxyHolder<ListItemBookingDetailsPromptBinding>(parent) {
        override fun bindingFactory(view: View) = ListItemBookingDetailsPromptBinding.bind(view)
    }
}
