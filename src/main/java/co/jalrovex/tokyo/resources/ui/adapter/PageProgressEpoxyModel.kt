package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A small spinner row, e.g. below a list while its next page or its items load.
 */
@EpoxyModelClass
abstract class PageProgressEpoxyModel : BaseEpoxyModel<PageProgressHolder>(R.layout.list_item_page_progress) {

    override fun createNewHolder(parent: ViewParent) = PageProgressHolder(parent)
}
