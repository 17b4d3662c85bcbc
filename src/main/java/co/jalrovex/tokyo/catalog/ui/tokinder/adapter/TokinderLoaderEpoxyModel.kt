/*
 * Pairs the loader layout with TokinderLoaderHolder and runs the shimmer only while the card is
 * bound: bind starts it and unbind stops it.
 */
package co.jalrovex.tokyo.catalog.ui.tokinder.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R

import com.airbnb.epoxy.EpoxyModelClass

/**
 * A shimmering card while products load.
 */
@EpoxyModelClass
abstract class TokinderLoaderEpoxyModel :
    BaseEpoxyModel<TokinderLoaderHolder>(R.layout.list_item_tokinder_loader) {

    override fun bind(holder: TokinderLoaderHolder) {
        holder.binding.containerShimmer.startShimmer()
    }

    /**
     * Stopping here keeps a loader card that has left the list from animating on.
     */
    override fun unbind(holder: TokinderLoaderHolder) {
        holder.binding.containerShimmer.stopShimmer()
    }

    override fun createNewHolder(parent: ViewParent): TokinderLoaderHolder = TokinderLoaderHolder(parent)
}
