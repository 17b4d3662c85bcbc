/*
 * Shows an incoming chat message with the courier's position on a fixed map, plus text, time,
 * avatar and unread dot. A full bind resets the map, adds one marker, centres the camera and
 * starts the map view, which unbind stops again.
 */
package co.jalrovex.tokyo.chat.ui.chat.adapter

import android.graphics.Bitmap
import android.view.View
import android.view.ViewParent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import co.jalrovex.core.mvp.ui.adapter.BaseEpoxyModel
import co.jalrovex.tokyo.chat.R
import co.jalrovex.tokyo.chat.presentation.models.IncomingMapMessageModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.squareup.picasso.Picasso
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.image.ImageProvider
import jp.wasabeef.picasso.transformations.CropCircleTransformation

@EpoxyModelClass
abstract class IncomingMapMessageEpoxyModel: BaseEpoxyModel<IncomingMapMessageHolder>(R.layout.list_item_incoming_map_message) {

    @EpoxyAttribute
    lateinit var message: IncomingMapMessageModel

    /**
     * Marker icon source, built on the first full bind and reused by later binds of this model
     * instance.
     */
    private var imageProvider: ImageProvider? = null

    override fun createNewHolder(parent: ViewParent): IncomingMapMessageHolder {
        return IncomingMapMessageHolder(parent)
    }

    /**
     * When the new message equals the one bound before, the whole bind is skipped, including the
     * map reset and onStart.
     */
    override fun bind(holder: IncomingMapMessageHolder, previouslyBoundModel: EpoxyModel<*>) {
        if(message != (previouslyBoundModel as IncomingMapMessageEpoxyModel_).message()) {
            bind(holder)
        }
    }

    override fun bind(holder: IncomingMapMessageHolder) {
        val binding = holder.binding
        binding.tvText.text = message.text

        binding.tvTime.text = message.time
        binding.ivAvatar.setImageVariations(message.avatar) {
            Picasso
                .get()
                .load(it?.url)
                .transform(CropCircleTransformation())
                .fit()
                .centerCrop()
        }

        binding.ivUnread.visibility = if(message.isRead) View.GONE else View.VISIBLE

        // All gestures are off, so the map cannot be panned, zoomed, rotated or tilted.
        val map = binding.mapView.mapWindow.map
        map.isRotateGesturesEnabled = false
        map.isScrollGesturesEnabled = false
        map.isTiltGesturesEnabled = false
        map.isZoomGesturesEnabled = false
        // A recycled holder still has the previous message's placemark, so objects are cleared
        // before this marker is added.
        map.mapObjects.clear()

        if(imageProvider == null) {
            imageProvider = object: ImageProvider() {
                override fun getId() = "marker"
                // The bitmap is made from the courier marker drawable when asked for, using the
                // context of the holder from the first bind.
                override fun getImage(): Bitmap? {
                    return ContextCompat.getDrawable(
                        holder.binding.root.context,
                        R.drawable.ic_courier_marker
                    )?.toBitmap()
                }
            }
        }

        val placemark = map.mapObjects.addPlacemark()
        placemark.geometry = Point(
            message.courierPosition.latitude,
            message.courierPosition.longitude
        )
        placemark.setIcon(imageProvider!!)
        // Centres on the courier at zoom 14, with azimuth and tilt both 0.
        map.move(
            CameraPosition(
                Point(
                    message.courierPosition.latitude,
                    message.courierPosition.longitude
                ), 14f, 0f, 0f
            )
        )
        // Started here and stopped in unbind, so the map runs only while bound.
        binding.mapView.onStart()
    }

    override fun unbind(holder: IncomingMapMessageHolder) {
        holder.binding.mapView.onStop()
    }
}
