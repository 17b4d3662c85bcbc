/*
 * Epoxy model for a catalog category tile. bind loads the category image, fills in the name and
 * product count, and sends taps on the tile to clickListener with the bound category. unbind
 * clears the tile's click listener so a recycled view stops reporting this category.
 */
package co.jalrovex.tokyo.catalog.ui.catalog.adapter

import android.view.View
import android.view.ViewParent
import com.squareup.picasso.Picasso
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.catalog.R
import co.jalrovex.tokyo.catalog.presentation.model.CatalogCategoryModel
import co.jalrovex.tokyo.utils.getDimension
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@EpoxyModelClass
abstract class CatalogCategoryEpoxyModel : BaseEpoxyModel<CatalogCategoryHolder>(R.layout.list_item_catalog_category) {
    @EpoxyAttribute lateinit var category: CatalogCategoryModel
    @EpoxyAttribute var categoryIndex: Int = 0
    @EpoxyAttribute lateinit var clickListener: (CatalogCategoryModel) -> Unit

    override fun bind(holder: CatalogCategoryHolder) = with(holder.binding) {
        val imageVariations = category.image
        // setImageVariations calls this lambda with an image variant that may be null. The lambda
        // returns a Picasso request that is sized to the view by fit, cropped by centerCrop and
        // rounded with the catalog corner radius and a zero margin.
        ivImage.setImageVariations(imageVariations) { variant ->
            Picasso.get().load(variant?.url).fit().centerCrop()
                .transform(
                    RoundedCornersTransformation(
                        root.getDimension(R.dimen.catalog_promotion_corner_radius), 0
                    )
                )
        }
        tvCategoryName.text = category.name
        tvResultsCount.text = category.productsCount
        // Visibility comes from the text after it is assigned, so a count that leaves the label
        // empty hides it instead of showing a blank label.
        tvResultsCount.visibility = if (tvResultsCount.text.isNotEmpty()) View.VISIBLE else View.GONE
        root.setOnClickListener { clickListener(category) }
    }

    override fun unbind(holder: CatalogCategoryHolder) = with(holder.binding) {
        root.setOnClickListener(null)
    }

    override fun createNewHolder(parent: ViewParent): CatalogCategoryHolder {
        return CatalogCategoryHolder(parent)
    }
}
