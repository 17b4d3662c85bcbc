/*
 * Shows a slider banner image with rounded corners and passes the slider's deep link to
 * onSliderClickListener when the row is tapped. The image is given to setImageVariations on
 * ivImage together with a function that turns a chosen variant into a Picasso request. unbind
 * removes only the row click listener.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.ViewParent

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.SliderDeepLinkModel
import co.jalrovex.tokyo.catalog.presentation.model.SliderModel
import co.jalrovex.tokyo.resources.dpToPx

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@EpoxyModelClass
abstract class SliderEpoxyModel : BaseEpoxyModel<SliderHolder>(R.layout.list_item_catalog_slider) {

    @EpoxyAttribute
    lateinit var slider: SliderModel

    @EpoxyAttribute
    lateinit var onSliderClickListener: (SliderDeepLinkModel) -> Unit

    override fun bind(holder: SliderHolder) = with(holder.binding) {
        root.setOnClickListener { onSliderClickListener(slider.deepLink) }
        // The variant can be null, and then its url is passed to load as null. fit with centerCrop
        // scales the image to the measured view bounds and crops the overflow. The corner radius
        // is 10 dp in pixels, truncated to Int, with 0 margin.
        ivImage.setImageVariations(slider.image) { variant ->
            Picasso.get()
                .load(variant?.url)
                .fit()
                .centerCrop()
                .transform(RoundedCornersTransformation(10.dpToPx.toInt(), 0))
        }
    }

    override fun unbind(holder: SliderHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent) = SliderHolder(parent)
}
