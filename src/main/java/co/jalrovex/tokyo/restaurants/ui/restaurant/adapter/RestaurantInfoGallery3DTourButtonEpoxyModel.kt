/*
 * Makes a clickable button row for a 3D tour in the info gallery. bind attaches a listener that
 * forwards taps to clickListener, and unbind removes it before the view is recycled.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.restaurants.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class RestaurantInfoGallery3DTourButtonEpoxyModel :
    BaseEpoxyModel<RestaurantInfoGallery3DTourButtonHolder>(R.layout.button_restaurant_info_gallery_3d_tour) {

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: RestaurantInfoGallery3DTourButtonHolder) {
        holder.binding.root.setOnClickListener {
            clickListener()
        }
    }

    /**
     * Clearing the listener stops a recycled view from invoking the lambda of a model it no longer
     * shows.
     */
    override fun unbind(holder: RestaurantInfoGallery3DTourButtonHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): RestaurantInfoGallery3DTourButtonHolder =
        RestaurantInfoGallery3DTourButtonHolder(parent)
}
