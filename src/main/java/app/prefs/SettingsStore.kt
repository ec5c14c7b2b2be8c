package app.prefs

interface SettingsStore {
    /**
     * A value of -1 means never set; hasValidId checks for it.
     */
    var duration: Long
    var artist: String
    var album: String
    var title: String
    var cover: String?
    var isMuted: Boolean
    var isRepeat: Boolean
    val isPlaying: Boolean
    var position: Long

    val source: String?

    fun observePosition(listener: (Long) -> Unit)

    // The language kept for the app after a logout.
    fun setLanguage(code: String)
}
