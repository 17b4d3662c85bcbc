/*
 * Shows a white notice row in an Epoxy list. bind sets the notice's text and icon, and sends a tap
 * anywhere on the row to clickListener along with the notice. unbind removes that click handler.
 * The nested ViewHolder makes its binding with LayoutWhiteNoticeBinding.bind.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.LayoutWhiteNoticeBinding
import co.jalrovex.tokyo.catalog.presentation.model.NoticeModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class WhiteNoticeEpoxyModel
    : BaseEpoxyModel<WhiteNoticeEpoxyModel.ViewHolder>(R.layout.layout_white_notice) {

    @EpoxyAttribute
    lateinit var notice: NoticeModel.White

    // DoNotHash leaves the listener out of Epoxy's equality and hash checks, so a new lambda
    // instance on its own does not count as a model change.
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var clickListener: (NoticeModel) -> Unit

    override fun bind(holder: ViewHolder) = with(holder.binding) {
        root.setOnClickListener { clickListener(notice) }
        tvText.setText(notice.text)
        ivIcon.setImageResource(notice.icon)
    }

    // Only the row's click handler is cleared. The text and icon stay until the next bind writes
    // over them.
    override fun unbind(holder: ViewHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder(parent)

    class ViewHolder(viewParent: ViewParent) : BaseEpoxyHolder<LayoutWhiteNoticeBinding>(viewParent) {
        override fun bindingFactory(view: View) = LayoutWhiteNoticeBinding.bind(view)
    }

}
