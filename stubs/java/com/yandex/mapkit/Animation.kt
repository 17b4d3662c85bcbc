// Stand-in for the Yandex MapKit SDK (not served by a registry): only the members this app calls; nothing is drawn.
package com.yandex.mapkit

/** How a camera move is animated; the stand-in moves at once. */
class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
