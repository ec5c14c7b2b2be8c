/*
 * Maps each spinner style to the path of its Lottie animation JSON asset, which callers read
 * through assetPath.
 */
package com.zalmefen.legacy

enum class ProgressStyle(val assetPath: String) {
    SPINNER_DARK(assetPath = "lottie/spinnerDark.json"),
    SPINNER_LIGHT(assetPath = "lottie/spinnerLight.json"),
    SPINNER_NO_BG_DARK(assetPath = "lottie/spinnerNoBgDark.json"),
    SPINNER_NO_BG_LIGHT(assetPath = "lottie/spinnerNoBgLight.json"),
    SPINNER_RING(assetPath = "lottie/spinnerRing.json")
}
