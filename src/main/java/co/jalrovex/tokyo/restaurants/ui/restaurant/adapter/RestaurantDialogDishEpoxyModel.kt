/*
 * Fills one dialog list row with an exclusive dish. Epoxy builds a generated subclass of this
 * abstract model, sets dish, gets a holder from createNewHolder and then calls bind. bind hands
 * the dish image to setImageVariations with a lambda that turns the chosen variant into a Picasso
 * request, then copies the name, price and measure unit into the row's text views.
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
abstract class RestaurantDialogDishEpoxyModel :
    BaseEpoxyModel<RestaurantDishHolder>(R.layout.list_item_restaurant_dish) {

    /**
     * Has no default, so it must be set before bind runs, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var dish: RestaurantExclusiveDishModel

    override fun bind(holder: RestaurantDishHolder) {
        holder.binding.apply {
            // variant is nullable, so the URL given to Picasso may be null.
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

            tvDishName.text = dish.name
            tvDishPrice.text = dish.price
            tvDishSize.text = dish.measureUnit
        }
    }

    override fun createNewHolder(parent: ViewParent): RestaurantDishHolder =
        RestaurantDishHolder(parent)
}
