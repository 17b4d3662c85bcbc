/*
 * Fills one row of a vertical dish list on the restaurant info screen. It reuses the holder type
 * of the horizontal model and differs from it only in the layout resource handed to the base
 * class, so both bind the same image and text fields in the same order.
 */
package co.jalrovex.tokyo.restaurants.ui.restaurant.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.resources
import co.jalrovex.tokyo.restaurants.R
import co.jalrovex.tokyo.restaurants.presentation.models.RestaurantExclusiveDishModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@EpoxyModelClass
abstract class RestaurantInfoDishVerticalEpoxyModel :
    BaseEpoxyModel<RestaurantInfoDishHorizontalHolder>(R.layout.list_item_restaurant_info_dish_vertical) {

    @EpoxyAttribute
    lateinit var dish: RestaurantExclusiveDishModel

    override fun bind(holder: RestaurantInfoDishHorizontalHolder) {
        holder.binding.apply {
            // Rounded corners use a dimension resource converted to whole pixels, and the zero
            // second argument is the margin.
            ivDishImage.setImageVariations(dish.image) { variant ->
                Picasso.get()
                        .load(variant?.url)
                        .fit()
                        .centerCrop()
                        .transform(
                                RoundedCornersTransformation(
                                        holder.resources.getDimensionPixelOffset(
                                                R.dimen.exclusive_dish_image_corner_radius
                                        ),
                                        0
                                )
                        )
            }

            // The text fields take the model values unchanged; nothing here formats the price or
            // unit.
            tvDishName.text = dish.name
            tvDishPrice.text = dish.price
            tvDishSize.text = dish.measureUnit
        }
    }

    override fun createNewHolder(parent: ViewParent): RestaurantInfoDishHorizontalHolder =
        RestaurantInfoDishHorizontalHolder(parent)
}
