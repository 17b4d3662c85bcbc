package co.jalrovex.tokyo.cars.ui.carslist.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.cars.R
import co.jalrovex.tokyo.cars.presentation.models.CarModel

abstract class CarEpoxyModel : BaseEpoxyModel<CarHolder>(R.layout.list_item_car) {

    /**
     * Both properties must be set before bind, or accessing them throws.
     */
    lateinit var car: CarModel
    /**
     * Receives the id of the bound car.
     */
    lateinit var clickListener: (Int) -> Unit

    override fun bind(holder: CarHolder) {
        with(holder.binding) {
            tvCarName.text = car.name
            tvPlateNumber.text = car.plateNumber
            btnEdit.setOnClickListener { clickListener.invoke(car.id) }
        }
    }

    override fun unbind(holder: CarHolder) {
        holder.binding.root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): CarHolder = CarHolder(parent)
}
