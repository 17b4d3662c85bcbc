/*
 * Binds one city row to a radio button showing the city's name and selection state. Any checked
 * change on that button reports the bound city entity through the click callback.
 */
package co.jalrovex.tokyo.city.ui.cityselection.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.city.R
import co.jalrovex.tokyo.city.domain.entities.CityEntity
import co.jalrovex.tokyo.city.presentation.models.CityModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass(
    layout = R.layout.list_item_city
)
abstract class CityEpoxyModel : BaseEpoxyModel<CityHolder>(R.layout.list_item_city) {

    @EpoxyAttribute
    lateinit var city: CityModel

    @EpoxyAttribute
    lateinit var clickListener: (CityEntity) -> Unit

    override fun bind(holder: CityHolder) {
        with(holder.binding) {
            // The old listener is removed before isChecked is set, so setting the state from the
            // model does not fire a click for the row's previous city.
            rbCity.setOnCheckedChangeListener(null)
            rbCity.isChecked = city.isSelected
            rbCity.text = city.city.name
            // This fires on checking and on unchecking alike, and it ignores the new value.
            rbCity.setOnCheckedChangeListener { _, _ ->
                clickListener(city.city)
            }
        }
    }

    /**
     * Clearing the listener stops a recycled view from calling this model's callback.
     */
    override fun unbind(holder: CityHolder) {
        holder.binding.rbCity.setOnCheckedChangeListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = CityHolder(parent)

}
