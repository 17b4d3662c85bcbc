// Stand-in for the Yandex MapKit SDK (not served by a registry): only the members this app calls; nothing is drawn.
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)

data class BoundingBox(val southWest: Point, val northEast: Point)

/** A shape the camera can be fitted to (see Map.cameraPosition). */
class Geometry private constructor(val boundingBox: BoundingBox) {
    companion object {
        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox): Geometry = Geometry(boundingBox)

        @JvmStatic
        fun fromPoint(point: Point): Geometry = Geometry(BoundingBox(point, point))
    }
}
