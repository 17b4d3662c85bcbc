/*
 * Shows a colored notice row whose background, text and icon all come from the bound
 * NoticeModel.Colored. A tap on the row passes that notice to clickListener. The nested ViewHolder
 * creates the LayoutColoredNoticeBinding from the inflated view, and bind and unbind use it
 * through holder.binding.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import com.airbnb.epoxy.EpoxyModelClass
import android.view.View
import android.view.ViewParent

import androidx.core.content.ContextCompat

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyHolder
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.databinding.LayoutColoredNoticeBinding
import co.jalrovex.tokyo.catalog.presentation.model.NoticeModel

import com.airbnb.epoxy.EpoxyAttribute

@EpoxyModelClass
abstract class ColoredNoticeEpoxyModel : BaseEpoxyModel<ColoredNoticeEpoxyModel.ViewHolder>(R.layout.layout_colored_notice) {

    /**
     * The listener accepts any NoticeModel, but this row only ever passes the Colored notice it
     * shows.
     */
    @EpoxyAttribute
    lateinit var clickListener: (NoticeModel) -> Unit

    @EpoxyAttribute
    lateinit var notice: NoticeModel.Colored

    override fun bind(holder: ViewHolder) = with(holder.binding) {
        // notice.background is a drawable resource id, resolved with the row's context on every
        // bind.
        root.background = ContextCompat.getDrawable(root.context, notice.background)
        root.setOnClickListener { clickListener(notice) }
        tvText.text = notice.text
        ivIcon.setImageResource(notice.icon)
    }

    override fun unbind(holder: ViewHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) =
        ViewHolder(parent)

    class ViewHolder(viewParent: ViewParent) :
        BaseEpoxyHolder<LayoutColoredNoticeBinding>(viewParent) {
        // Builds the typed binding from the view inflated from layout_colored_notice.
        override fun bindingFactory(view: View) =
            LayoutColoredNoticeBinding.bind(view)
    }
}
