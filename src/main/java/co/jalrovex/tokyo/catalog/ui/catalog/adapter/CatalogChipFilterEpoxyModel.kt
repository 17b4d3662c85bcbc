/*
 * Epoxy model for a removable filter chip. bind shows the tag's name and makes the close icon pass
 * the tag to removeClickListener. unbind detaches the icon's listener when the view is recycled.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.utils.domain.entities.TagEntity
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class CatalogChipFilterEpoxyModel : BaseEpoxyModel<CatalogFilterHolder>(R.layout.list_item_catalog_filter_category) {

    @EpoxyAttribute
    lateinit var tag: TagEntity

    @EpoxyAttribute
    lateinit var removeClickListener: (TagEntity) -> Unit

    override fun bind(holder: CatalogFilterHolder) = with(holder.binding) {
        tvFilterName.text = tag.name
        // The lambda reads tag at tap time, so the callback gets the tag held by this model, and
        // never one from another model that later reuses the view.
        ivClose.setOnClickListener { removeClickListener(tag) }
    }

    override fun unbind(holder: CatalogFilterHolder) = with(holder.binding) {
        ivClose.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): CatalogFilterHolder {
        return CatalogFilterHolder(parent)
    }
}
