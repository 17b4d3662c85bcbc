// Stand-in for the Yandex MapKit SDK (not served by a registry): only the members this app calls; nothing is drawn.
package com.yandex.mapkit.map

import android.graphics.PointF
import android.view.View
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.GeoObjectTapEvent
import com.yandex.mapkit.layers.GeoObjectTapListener
import com.yandex.runtime.image.ImageProvider
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

data class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

enum class CameraUpdateReason { GESTURES, APPLICATION }

fun interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}

/** Returns true when it consumed the tap. */
fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

/** Icon placement; only [anchor] (the icon point put on the geometry, as fractions) matters here. */
class IconStyle(
    val anchor: PointF?,
    val rotationType: Any?,
    val zIndex: Float?,
    val flat: Boolean?,
    val visible: Boolean?,
    val scale: Float?,
    val tappableArea: Any?,
)

open class MapObject {
    var userData: Any? = null
    internal val tapListeners = ArrayList<MapObjectTapListener>()

    fun addTapListener(tapListener: MapObjectTapListener) {
        tapListeners += tapListener
    }

    fun removeTapListener(tapListener: MapObjectTapListener) {
        tapListeners -= tapListener
    }
}

class PlacemarkMapObject internal constructor() : MapObject() {
    var geometry: Point = Point(0.0, 0.0)
    var iconProvider: ImageProvider? = null
        private set
    var iconStyle: IconStyle? = null
        private set

    fun setIcon(image: ImageProvider) {
        iconProvider = image
    }

    fun setIconStyle(style: IconStyle) {
        iconStyle = style
    }
}

class MapObjectCollection internal constructor() {
    /** What is on the map, in the order added (the last one on top). */
    val placemarks: List<PlacemarkMapObject> get() = items.toList()
    private val items = ArrayList<PlacemarkMapObject>()

    fun addPlacemark(): PlacemarkMapObject = PlacemarkMapObject().also { items += it }

    fun clear() {
        items.clear()
    }
}

class MapWindow internal constructor(view: View) {
    val map: Map = Map(view)
}

/**
 * The map as plain data: a camera, placemarks and listeners. The camera is a Web Mercator view of
 * 256 * 2^zoom pixels around the world, centred on the target in [view]; a drag on the view moves
 * it (reason GESTURES), [move] sets it (reason APPLICATION) at once, whatever the animation.
 */
class Map internal constructor(private val view: View) {
    fun interface CameraCallback {
        fun onMoveFinished(completed: Boolean)
    }

    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomGesturesEnabled = true
    val mapObjects = MapObjectCollection()
    var cameraPosition = CameraPosition(Point(0.0, 0.0), 1f, 0f, 0f)
        private set
    private val cameraListeners = ArrayList<CameraListener>()
    private val tapListeners = ArrayList<GeoObjectTapListener>()

    fun move(cameraPosition: CameraPosition) {
        setCamera(cameraPosition, CameraUpdateReason.APPLICATION, true)
    }

    fun move(cameraPosition: CameraPosition, animation: Animation, cameraCallback: CameraCallback?) {
        setCamera(cameraPosition, CameraUpdateReason.APPLICATION, true)
        cameraCallback?.onMoveFinished(true)
    }

    fun addCameraListener(cameraListener: CameraListener) {
        cameraListeners += cameraListener
    }

    fun removeCameraListener(cameraListener: CameraListener) {
        cameraListeners -= cameraListener
    }

    fun addTapListener(tapListener: GeoObjectTapListener) {
        tapListeners += tapListener
    }

    fun removeTapListener(tapListener: GeoObjectTapListener) {
        tapListeners -= tapListener
    }

    /** The camera that shows all of [geometry] as large as the view allows. */
    fun cameraPosition(geometry: Geometry): CameraPosition {
        val box = geometry.boundingBox
        val sw = world(box.southWest)
        val ne = world(box.northEast)
        val center = Point(
            latitude = latitude((sw.y + ne.y) / 2),
            longitude = (box.southWest.longitude + box.northEast.longitude) / 2
        )
        val spanX = ne.x - sw.x
        val spanY = sw.y - ne.y
        val zoomX = if (spanX > 0) log2(width() / (256 * spanX)) else 21.0
        val zoomY = if (spanY > 0) log2(height() / (256 * spanY)) else 21.0
        return CameraPosition(center, min(min(zoomX, zoomY), 21.0).toFloat(), 0f, 0f)
    }

    /**
     * What a tap at [point] does: the placemarks there (the top one first) get it, then the map's
     * own objects. Returns true when a placemark consumed it.
     */
    fun tap(point: Point): Boolean {
        val at = toScreen(point)
        val radius = 24 * view.resources.displayMetrics.density
        mapObjects.placemarks.asReversed()
            .filter { val p = toScreen(it.geometry); hypot(p.x - at.x, p.y - at.y) <= radius }
            .forEach { placemark ->
                if (placemark.tapListeners.toList().any { it.onMapObjectTap(placemark, point) }) return true
            }
        tapListeners.toList().any { it.onObjectTap(GeoObjectTapEvent(point)) }
        return false
    }

    internal fun setCamera(position: CameraPosition, reason: CameraUpdateReason, finished: Boolean) {
        cameraPosition = position
        cameraListeners.toList().forEach { it.onCameraPositionChanged(this, position, reason, finished) }
    }

    /** Moves the target so the map follows a finger moved by ([dx], [dy]) pixels. */
    internal fun dragBy(dx: Float, dy: Float) {
        val target = world(cameraPosition.target)
        val scale = scale()
        val point = Point(latitude(target.y - dy / scale), (target.x - dx / scale) * 360 - 180)
        setCamera(cameraPosition.copy(target = point), CameraUpdateReason.GESTURES, false)
    }

    internal fun toPoint(x: Float, y: Float): Point {
        val target = world(cameraPosition.target)
        val scale = scale()
        return Point(latitude(target.y + (y - height() / 2) / scale), (target.x + (x - width() / 2) / scale) * 360 - 180)
    }

    private fun toScreen(point: Point): PointF {
        val target = world(cameraPosition.target)
        val p = world(point)
        val scale = scale()
        return PointF(((p.x - target.x) * scale + width() / 2).toFloat(), ((p.y - target.y) * scale + height() / 2).toFloat())
    }

    private class World(val x: Double, val y: Double)

    private fun world(point: Point): World {
        val lat = Math.toRadians(point.latitude.coerceIn(-85.0, 85.0))
        return World((point.longitude + 180) / 360, (1 - ln(tan(lat) + 1 / kotlin.math.cos(lat)) / PI) / 2)
    }

    private fun latitude(y: Double): Double = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))

    private fun scale(): Double = 256 * 2.0.pow(cameraPosition.zoom.toDouble())

    private fun width(): Double = (if (view.width > 0) view.width else 1080).toDouble()

    private fun height(): Double = (if (view.height > 0) view.height else 1080).toDouble()
}
