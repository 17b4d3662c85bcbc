// Stand-in for the Yandex MapKit SDK (not served by a registry): only the members this app calls; nothing is drawn.
package com.yandex.runtime.image

import android.graphics.Bitmap

/** Gives a placemark its icon; [getId] names the image in the map's image cache. */
abstract class ImageProvider {
    abstract fun getId(): String

    abstract fun getImage(): Bitmap?
}
