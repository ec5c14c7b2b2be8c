// Stand-in for Huawei Map Kit's coordinates (com.huawei.hms.maps.model.LatLng; Huawei maps are not served).
package com.huawei.hms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
