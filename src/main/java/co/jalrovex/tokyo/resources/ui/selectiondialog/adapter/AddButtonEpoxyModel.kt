/*
 * Epoxy model that shows one button from the list_item_selection_dialog_add layout, labelled with
 * buttonText and calling clickListener on each tap. unbind removes the listener, so a recycled
 * view holds no reference to the old lambda.
 */
package co.jalrovex.tokyo.resources.ui.selectiondialog.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class AddButtonEpoxyModel
    : BaseEpoxyModel<AddButtonHolder>(R.layout.list_item_selection_dialog_add) {

    @EpoxyAttribute
    lateinit var buttonText: String

    // Both attributes are lateinit and must be set before bind runs, or reading them throws.
    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: AddButtonHolder) {
        with(holder.binding) {
            btnAdd.setOnClickListener { clickListener() }
            btnAdd.text = buttonText
        }
    }

    override fun unbind(holder: AddButtonHolder) {
        with(holder.binding) {
            btnAdd.setOnClickListener(null)
        }
    }

    override fun createNewHolder(parent: ViewParent): AddButtonHolder {
        return AddButtonHolder(parent)
    }

}
