/*
 * Epoxy model for one car row: bind writes the car's name and plate number and makes the edit
 * button call clickListener with the car's id. Unbind removes that listener, so a recycled row
 * view does not keep invoking the previous car's lambda.
 */
package co.jalrovex.tokyo.cars.ui.carslist.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cars.R
import co.jalrovex.tokyo.cars.presentation.models.CarModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CarEpoxyModel : BaseEpoxyModel<CarHolder>(R.layout.list_item_car) {

    @EpoxyAttribute
    lateinit var car: CarModel
    /**
     * DoNotHash leaves the lambda out of the model's equality, so a fresh listener instance alone
     * does not count as a change that forces a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: (Int) -> Unit

    override fun bind(holder: CarHolder) {
        with(holder.binding) {
            tvCarName.text = car.name
            tvPlateNumber.text = car.plateNumber
            btnEdit.setOnClickListener { clickListener.invoke(car.id) }
        }
    }

    override fun unbind(holder: CarHolder) {
        holder.binding.btnEdit.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): CarHolder = CarHolder(parent)
}
