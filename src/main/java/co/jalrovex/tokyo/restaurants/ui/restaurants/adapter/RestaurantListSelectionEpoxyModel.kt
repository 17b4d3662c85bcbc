/*
 * Renders a selectable restaurant row from a RestaurantListSelectionModel. bind fills the name and
 * description, tints the exclusive label, and sets the selection marker and label visibility from
 * the model's flags. It also makes the whole row call clickListener with the restaurant, and
 * unbind clears that handler. The controller passes it as the first model of each restaurant
 * group.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.invisible
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.resources.applyGradientColor
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListSelectionModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class RestaurantListSelectionEpoxyModel :
        BaseEpoxyModel<RestaurantListSelectionHolder>(R.layout.layout_restaurant_info_selection) {

    @EpoxyAttribute
    lateinit var restaurant: RestaurantListSelectionModel

    @EpoxyAttribute
    lateinit var clickListener: (RestaurantListSelectionModel) -> Unit

    override fun bind(holder: RestaurantListSelectionHolder) {
        with(holder.binding) {
            tvRestaurantName.text = restaurant.title
            tvRestaurantDescription.text = restaurant.description

            // The gradient is applied on every bind, even when the label then ends up gone.
            tvExclusiveLabel.applyGradientColor()

            // invisible() keeps the marker's space in the layout whether or not the row is
            // selected, while the label below uses gone() and frees its space.
            if (restaurant.isSelected) {
                ivSelectionIndicator.visible()
            } else {
                ivSelectionIndicator.invisible()
            }

            if (restaurant.showExclusiveDishes) {
                tvExclusiveLabel.visible()
            } else {
                tvExclusiveLabel.gone()
            }

            root.setOnClickListener {
                clickListener(restaurant)
            }
        }
    }

    override fun unbind(holder: RestaurantListSelectionHolder) {
        with(holder.binding) {
            root.setOnClickListener(null)
        }
    }

    override fun createNewHolder(parent: ViewParent): RestaurantListSelectionHolder =
            RestaurantListSelectionHolder(parent)
}
