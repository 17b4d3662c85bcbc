package co.jalrovex.core.mvp.ui.adapter

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * An Epoxy model whose layout comes from the constructor, so subclasses need no
 * `@EpoxyModelClass(layout = ...)`. createNewHolder stays abstract: the model or its generated
 * class supplies it.
 */
abstract class BaseEpoxyModel<H : EpoxyHolder>(
    @LayoutRes private val layoutResId: Int
) : EpoxyModelWithHolder<H>() {

    override fun getDefaultLayout(): Int = layoutResId
}
