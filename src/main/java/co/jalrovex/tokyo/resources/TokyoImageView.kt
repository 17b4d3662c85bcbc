package co.jalrovex.tokyo.resources

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnLayout
import co.jalrovex.core.ui.ImageVariant
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * An ImageView that loads the best of several sizes of one image: the smallest variant at least as
 * wide as the view, or the widest when all are narrower. The choice waits for the first layout,
 * when the width is known. [setImageVariations] may shape the request (transformations, a local
 * image when there are no variants); by default the variant is fitted and center-cropped.
 */
class TokyoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Only the latest call loads: a recycled view must not show an earlier image.
    private var images: List<ImageVariant>? = null

    fun setImageVariations(
        images: List<ImageVariant>,
        requestCreator: ((ImageVariant?) -> RequestCreator)? = null
    ) {
        this.images = images
        Picasso.get().cancelRequest(this)
        setImageDrawable(null)

        doOnLayout {
            if (this.images !== images) return@doOnLayout
            val variant = pickVariant(images, width)
            val request = when {
                requestCreator != null -> requestCreator(variant)
                variant != null -> Picasso.get().load(variant.url).fit().centerCrop()
                else -> null
            }
            request?.into(this)
        }
    }

    private fun pickVariant(images: List<ImageVariant>, viewWidth: Int): ImageVariant? {
        return images.filter { it.width >= viewWidth }.minByOrNull { it.width }
            ?: images.maxByOrNull { it.width }
    }
}
