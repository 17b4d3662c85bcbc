package co.jalrovex.tokyo.resources.ui.adapter

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

/**
 * A freely scrolling carousel (no snapping). [setTimestamp] lets a controller force a rebind when
 * only the items' content changed.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ScrollableCarousel(context: Context) : Carousel(context) {

    private var timestamp: Long = 0L

    @ModelProp
    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    override fun getSnapHelperFactory(): SnapHelperFactory? = null
}
