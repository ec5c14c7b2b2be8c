package activityNavigation

/** The build flavour: this app is the Google Play build (Google sign-in and FCM), not the Huawei AppGallery one. */
object FlavorConfig {
    const val isHuawei: Boolean = false
}
