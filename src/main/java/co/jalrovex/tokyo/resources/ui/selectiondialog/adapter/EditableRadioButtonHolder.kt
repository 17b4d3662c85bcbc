/*
 * Supplies BaseEpoxyHolder with a bindingFactory that wraps a row's view in
 * ListItemEditableRadioButtonBinding, so the radio row's views are reached through typed fields.
 */
package co.jalrovex.tokyo.resources.ui.selectiondialog.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemEditableRadioButtonBinding

class EditableRadioButtonHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemEditableRadioButtonBinding>(parent) {
    override fun bindingFactory(view: View): ListItemEditableRadioButtonBinding = ListItemEditableRadioButtonBinding.bind(view)
}
