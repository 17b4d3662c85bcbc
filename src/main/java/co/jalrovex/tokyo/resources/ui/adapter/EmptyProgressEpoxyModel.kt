package co.jalrovex.tokyo.resources.ui.adapter

import android.view.ViewParent
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.resources.R
import com.airbnb.epoxy.EpoxyModelClass

/**
 * A list-wide loading spinner, shown while a list has nothing yet.
 */
@EpoxyModelClass
abstract class EmptyProgressEpoxyModel : BaseEpoxyModel<EmptyProgressHolder>(R.layout.list_item_empty_progress) {

    override fun createNewHolder(parent: ViewParent) = EmptyProgressHolder(parent)
}
