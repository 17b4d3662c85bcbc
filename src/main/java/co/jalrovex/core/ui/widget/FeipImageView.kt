package co.jalrovex.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnLayout
import co.jalrovex.core.ui.ImageVariant
import com.squareup.picasso.Picasso

/**
 * An ImageView that loads the best of several sizes of one image: the smallest variant at least as
 * wide as the view, or the widest one when all are narrower. The choice waits for the first
 * layout, when the view's width is known. The image is fitted to the view, cropped when the
 * scale type is centerCrop and letterboxed otherwise.
 */
class FeipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Only the latest call loads: a recycled view must not show an earlier image.
    private var images: List<ImageVariant> = emptyList()

    fun setImages(images: List<ImageVariant>) {
        this.images = images
        Picasso.get().cancelRequest(this)
        setImageDrawable(null)
        if (images.isEmpty()) return

        doOnLayout {
            if (this.images === images) load(pickVariant(images, width))
        }
    }

    private fun load(variant: ImageVariant) {
        val request = Picasso.get().load(variant.url).fit()
        if (scaleType == ScaleType.CENTER_CROP) request.centerCrop() else request.centerInside()
        request.into(this)
    }

    private fun pickVariant(images: List<ImageVariant>, viewWidth: Int): ImageVariant {
        return images.filter { it.width >= viewWidth }.minByOrNull { it.width }
            ?: images.maxBy { it.width }
    }
}
