// Stand-in for the renamed YouTube player type (youtube.player.YouTubePlayer): the android-youtube-player library's own player, which reports its states to its listeners.
package youtube.player

/**
 * The tree's youtube.player.listener copies name the player by this renamed package; it is the
 * library's YouTubePlayer (cueVideo, loadVideo, play, pause, addListener, removeListener).
 */
typealias YouTubePlayer = com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
