/*
 * Builds the labels from scratch on every call: one horizontal row, in list order, holding a
 * white-text tag for each text label and a fixed square image for each image label. Cart rows and
 * recommended cards call it on each bind, so the same container is refilled many times.
 */
package co.jalrovex.tokyo.cart.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import co.jalrovex.tokyo.cart.R
import co.jalrovex.tokyo.catalog_core.presentation.models.DishLabelModel
import co.jalrovex.tokyo.resources.TokyoImageView
import co.jalrovex.tokyo.resources.getDpToPx
import co.jalrovex.tokyo.resources.presentation.models.Image

/**
 * Shows a product's labels in a row inside this container (replacing the ones shown before): text
 * labels as small tags, image labels as their small image. Hidden without labels.
 */
internal fun ViewGroup.showDishLabels(labels: List<DishLabelModel>) {
    // Clearing first stops labels of a recycled row from piling up on rebind.
    removeAllViews()
    isVisible = labels.isNotEmpty()
    if (labels.isEmpty()) return

    val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    // 4 dp is the margin after each label and, doubled and halved, gives the tag its 8 dp side and
    // 2 dp vertical padding.
    val spacing = 4.getDpToPx().toInt()
    val imageSize = 20.getDpToPx().toInt()
    labels.forEach { label ->
        val view = when (label) {
            is DishLabelModel.TextModel -> TextView(context).apply {
                text = label.text
                setTextColor(context.getColor(R.color.color_white))
                setBackgroundResource(R.drawable.bg_cart_label)
                textSize = 11f
                setPadding(spacing * 2, spacing / 2, spacing * 2, spacing / 2)
            }
            is DishLabelModel.ImageLabel -> TokyoImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                when (val image = label.small) {
                    is Image.Resource -> setImageResource(image.resource)
                    is Image.Variants -> setImageVariations(image.variants)
                }
            }
        }
        // Images get a 20 dp square; text tags size to their text.
        val params = if (label is DishLabelModel.ImageLabel) {
            LinearLayout.LayoutParams(imageSize, imageSize)
        } else {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        params.marginEnd = spacing
        row.addView(view, params)
    }
    addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}
