/*
 * Epoxy model for one selectable row with a title, an optional description, a radio button and an
 * edit button. Selection reports go to clickListener and edit taps to editClickListener, both
 * receiving the bound model. bind sets the text and the checked state, then attaches the
 * listeners, and unbind detaches all three.
 */
package co.jalrovex.tokyo.resources.ui.selectiondialog.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import co.jalrovex.tokyo.resources.presentation.models.EditableRadioButtonModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EditableRadioButtonEpoxyModel
    : BaseEpoxyModel<EditableRadioButtonHolder>(R.layout.list_item_editable_radio_button) {

    @EpoxyAttribute
    lateinit var model: EditableRadioButtonModel

    @EpoxyAttribute
    lateinit var clickListener: (model: EditableRadioButtonModel) -> Unit

    @EpoxyAttribute
    lateinit var editClickListener: (model: EditableRadioButtonModel) -> Unit

    override fun bind(holder: EditableRadioButtonHolder) {
        with(holder.binding) {
            tvTitle.text = model.title
            tvDescription.text = model.description
            // Hidden for a null, empty or whitespace-only description: the safe call yields null
            // for a null description, and both null and true differ from false.
            tvDescription.visibility =
                    if (model.description?.isBlank() != false) View.GONE
                    else View.VISIBLE

            // Removing the old listener before setting isChecked keeps a recycled view from firing
            // clickListener while its state is restored.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = model.isSelected
            // Only a change to checked is reported, so unchecking never calls clickListener, while
            // a tap on the row root calls it whatever the state.
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) clickListener(model)
            }

            root.setOnClickListener { clickListener(model) }
            btnEdit.setOnClickListener { editClickListener(model) }
        }
    }

    override fun unbind(holder: EditableRadioButtonHolder) {
        with(holder.binding) {
            radioButton.setOnCheckedChangeListener(null)
            root.setOnClickListener(null)
            btnEdit.setOnClickListener(null)
        }
    }

    override fun createNewHolder(parent: ViewParent): EditableRadioButtonHolder {
        return EditableRadioButtonHolder(parent)
    }
}
