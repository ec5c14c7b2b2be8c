// Stand-in for Huawei Map Kit's map ready callback (com.huawei.hms.maps.OnMapReadyCallback).
package com.huawei.hms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(map: HuaweiMap)
}
