/*
 * Epoxy model that renders one onboarding page: Epoxy sets the item attribute, then bind loads the
 * page image through Picasso.
 */
package co.jalrovex.tokyo.onboarding.ui.adapter

import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.onboarding.R
import co.jalrovex.tokyo.onboarding.presentation.models.OnboardingItemModel
import co.jalrovex.tokyo.resources.dpToPx
import co.jalrovex.tokyo.utils.getScreenSize
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@EpoxyModelClass
abstract class OnboardingItemEpoxyModel : BaseEpoxyModel<OnboardingItemHolder>(R.layout.list_item_onboarding) {

    /**
     * Must be assigned before bind runs, since reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var item: OnboardingItemModel

    override fun bind(holder: OnboardingItemHolder) {
        with (holder.binding) {
            ivImage.apply {
                // Clips drawing to the view's outline.
                clipToOutline = true
                // The lambda builds the Picasso request for whichever variant is picked, which may
                // be null. A height of 0 scales the image to the screen width while keeping its
                // aspect ratio, and the corners are rounded by 8 dp.
                setImageVariations(item.image) { variant ->
                    Picasso.get().load(variant?.url)
                        .resize(holder.binding.root.context.getScreenSize().x, 0)
                        .centerInside()
                        .transform(RoundedCornersTransformation(8.dpToPx.toInt(), 0))
                }
            }
        }
    }
}
