/*
 * Epoxy model for a tappable banner row. bind routes clicks on the whole item to clickListener
 * through setPreventDoubleClickListener, and unbind clears the root's click listener so a recycled
 * view drops the lambda. clickListener is lateinit and throws if it is still unset when a tap
 * invokes it.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.resources.setPreventDoubleClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class AdventBannerEpoxyModel : BaseEpoxyModel<AdventBannerHolder>(R.layout.list_item_advent_banner) {

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    override fun bind(holder: AdventBannerHolder) = with(holder.binding) {
        root.setPreventDoubleClickListener { clickListener() }
    }

    override fun unbind(holder: AdventBannerHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): AdventBannerHolder {
        return AdventBannerHolder(parent)
    }
}
