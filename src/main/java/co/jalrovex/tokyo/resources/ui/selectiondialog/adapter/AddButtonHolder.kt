/*
 * Hands BaseEpoxyHolder a bindingFactory that binds a row's view as
 * ListItemSelectionDialogAddBinding, giving typed access to the add-button row's views.
 */
package co.jalrovex.tokyo.resources.ui.selectiondialog.adapter

import android.view.View
import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.tokyo.resources.databinding.ListItemSelectionDialogAddBinding

class AddButtonHolder(parent: ViewParent) : BaseEpoxyHolder<ListItemSelectionDialogAddBinding>(parent) {
    override fun bindingFactory(view: View): ListItemSelectionDialogAddBinding = ListItemSelectionDialogAddBinding.bind(view)
}
