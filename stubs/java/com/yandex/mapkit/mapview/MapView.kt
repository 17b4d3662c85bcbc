// Stand-in for the Yandex MapKit SDK (not served by a registry): only the members this app calls; nothing is drawn.
package com.yandex.mapkit.mapview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.yandex.mapkit.map.MapWindow
import kotlin.math.hypot

/**
 * A plain view holding the map: a drag moves the camera (when scroll gestures are on), a tap goes
 * to the placemarks and map objects under it and, unless a placemark consumed it, to the click
 * listener.
 */
open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    val mapWindow = MapWindow(this)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    /** The real view starts rendering here; the stand-in has nothing to render. */
    fun onStart() = Unit

    fun onStop() = Unit

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val map = mapWindow.map
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && map.isScrollGesturesEnabled && hypot(event.x - downX, event.y - downY) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    map.dragBy(event.x - lastX, event.y - lastY)
                    lastX = event.x
                    lastY = event.y
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    map.dragBy(event.x - lastX, event.y - lastY)
                    map.setCamera(map.cameraPosition, com.yandex.mapkit.map.CameraUpdateReason.GESTURES, true)
                } else if (!map.tap(map.toPoint(event.x, event.y))) {
                    performClick()
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) map.setCamera(map.cameraPosition, com.yandex.mapkit.map.CameraUpdateReason.GESTURES, true)
                dragging = false
            }
        }
        return true
    }
}
