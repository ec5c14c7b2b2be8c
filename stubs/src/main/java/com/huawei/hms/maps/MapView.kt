// Stand-in for Huawei Map Kit's map view (com.huawei.hms.maps.MapView): hosts a HuaweiMap, turns long presses into map points.
package com.huawei.hms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.huawei.hms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * The view a HuaweiMap lives in. getMapAsync hands the map over on the main thread; the lifecycle
 * calls mirror the host's. A long press becomes the map point under the finger (Web Mercator
 * projection around the camera's centre).
 */
class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map = HuaweiMap(this)
    private val main = Handler(Looper.getMainLooper())
    private var destroyed = false

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            map.onLongClick(pointAt(e.x, e.y))
        }
    })

    fun getMapAsync(callback: OnMapReadyCallback) {
        main.post { if (!destroyed) callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {
        destroyed = false
    }

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {
        destroyed = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    private fun pointAt(x: Float, y: Float): LatLng {
        val camera = map.cameraPosition
        val worldSize = TILE * 2.0.pow(camera.zoom.toDouble())
        val centerX = (camera.target.longitude + 180.0) / 360.0 * worldSize
        val latRad = camera.target.latitude * PI / 180.0
        val centerY = (1 - ln(tan(latRad) + 1 / kotlin.math.cos(latRad)) / PI) / 2 * worldSize
        val px = centerX + (x - width / 2.0)
        val py = centerY + (y - height / 2.0)
        val longitude = px / worldSize * 360.0 - 180.0
        val n = PI - 2.0 * PI * py / worldSize
        val latitude = 180.0 / PI * atan(0.5 * (exp(n) - exp(-n)))
        return LatLng(latitude, longitude)
    }

    private companion object {
        const val TILE = 256.0
    }
}
