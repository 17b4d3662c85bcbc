/*
 * Shows the text attribute as the content of a TextView inflated from
 * layout_restaurant_unavailability_message.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import android.widget.TextView
import co.jalrovex.tokyo.restaurants.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class RestaurantUnavailabilityTextEpoxyModel : EpoxyModel<TextView>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun bind(view: TextView) {
        with(view) {
            // The qualified this is required, because inside with(view) a bare text would resolve
            // to the TextView's own text.
            setText(this@RestaurantUnavailabilityTextEpoxyModel.text)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_restaurant_unavailability_message
}
