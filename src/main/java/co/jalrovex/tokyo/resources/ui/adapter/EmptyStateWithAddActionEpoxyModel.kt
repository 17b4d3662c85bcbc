/*
 * Empty-state row with a message and an add button. bind sets both texts and sends button taps to
 * addClickListener. unbind detaches the tap handler, so a recycled view can't call a stale
 * callback.
 */
package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EmptyStateWithAddActionEpoxyModel : BaseEpoxyModel<EmptyStateWithAddActionHolder>(
    R.layout.list_item_empty_state_add_action) {

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    lateinit var buttonText: String

    @EpoxyAttribute
    lateinit var addClickListener: () -> Unit

    override fun bind(holder: EmptyStateWithAddActionHolder) {
        with(holder.binding) {
            // A fresh listener is set on every bind, replacing any listener left by the model that
            // last used this holder.
            btnAdd.setOnClickListener {
                addClickListener()
            }

            btnAdd.text = buttonText
            tvTitle.text = text
        }
    }

    override fun unbind(holder: EmptyStateWithAddActionHolder) {
        holder.binding.btnAdd.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = EmptyStateWithAddActionHolder(parent)

}
