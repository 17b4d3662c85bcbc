// Stand-in for the Yandex MapKit SDK (not served by a registry): only the members this app calls; nothing is drawn.
package com.yandex.mapkit.layers

import com.yandex.mapkit.geometry.Point

/** A tap on the map's own objects (streets, buildings); [point] is where it hit. */
class GeoObjectTapEvent(val point: Point)

/** Returns true when it consumed the tap. */
fun interface GeoObjectTapListener {
    fun onObjectTap(event: GeoObjectTapEvent): Boolean
}
