// Stand-in for Huawei Map Kit's marker images (com.huawei.hms.maps.model.BitmapDescriptor / BitmapDescriptorFactory).
package com.huawei.hms.maps.model

import android.graphics.Bitmap

/** An image for a marker. */
class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap)
}
