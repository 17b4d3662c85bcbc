/*
 * Renders one restaurant card from a RestaurantListModel. bind copies the title and description
 * and shows or hides the description and booking button from the model's flags. It has the image
 * view load an image variant through Picasso and routes both buttons to callbacks that receive the
 * restaurant. unbind sets null click listeners on both buttons so the card can be recycled for
 * another model.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurants.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.core.ui.gone
import co.jalrovex.core.ui.visible
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantListModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@EpoxyModelClass
abstract class RestaurantListInfoEpoxyModel :
        BaseEpoxyModel<RestaurantHolder>(R.layout.list_item_restaurant_list_info) {

    @EpoxyAttribute
    lateinit var restaurant: RestaurantListModel

    @EpoxyAttribute
    lateinit var aboutClickListener: (RestaurantListModel) -> Unit

    @EpoxyAttribute
    lateinit var bookingClickListener: (RestaurantListModel) -> Unit


    override fun bind(holder: RestaurantHolder) {
        val (binding) = holder

        binding.apply {
            tvRestaurantName.text = restaurant.title
            tvRestaurantDescription.text = restaurant.description

            // Both branches are needed, because a recycled view keeps whatever visibility the
            // previous model gave it.
            if (restaurant.showDescription) {
                tvRestaurantDescription.visible()
            } else {
                tvRestaurantDescription.gone()
            }

            if (restaurant.showBookingButton) {
                btnBooking.visible()
            } else {
                btnBooking.gone()
            }

            // The lambda turns the variant it is handed, which may be null, into a Picasso
            // request. fit() scales the image to the view's bounds and centerCrop fills them.
            // Corners are rounded by restaurant_image_corner_radius, in pixels, with a margin of
            // 0.
            ivRestaurantImage.setImageVariations(restaurant.image) { variant ->
                Picasso.get()
                        .load(variant?.url)
                        .fit()
                        .centerCrop()
                        .transform(
                                RoundedCornersTransformation(
                                        holder.binding.root.context.resources.getDimensionPixelOffset(R.dimen.restaurant_image_corner_radius),
                                        0
                                )
                        )
            }

            btnAbout.setOnClickListener {
                aboutClickListener(restaurant)
            }

            // Booking goes through the double-click guard while About uses a plain listener; each
            // passes the restaurant bound here.
            btnBooking.setPreventDoubleClickListener {
                bookingClickListener(restaurant)
            }
        }
    }

    override fun unbind(holder: RestaurantHolder) {
        with(holder.binding) {
            btnAbout.setOnClickListener(null)
            btnBooking.setOnClickListener(null)
        }
    }

    override fun createNewHolder(parent: ViewParent): RestaurantHolder = RestaurantHolder(parent)
}
