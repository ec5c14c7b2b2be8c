/*
 * Plays the video at the request's URL with a media3 ExoPlayer and drives custom controls found
 * inside the player view. The player is built in onStart only when absent and released in onStop,
 * so one player lives per visible period. Its listener sets loading, enabled and dimmed states,
 * labels, and starts or stops a runnable on the main handler that refreshes progress every second
 * while playing. Before super.onCreate, the presenter and injected controller come from a retained
 * view model. Window insets push the back button and controls clear of system bars and the
 * keyboard.
 */
package com.zalmefen.videoPlayerImpl.android

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import app.base.BaseFragment
import com.zalmefen.android.delegates.argumentDelegate
import com.zalmefen.android.delegates.viewBindingDelegate
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setVisible
import com.zalmefen.videoPlayer.VideoPlayerRequest
import com.zalmefen.videoPlayerImpl.R
import com.zalmefen.videoPlayerImpl.databinding.FragmentVideoPlayerBinding
import javax.inject.Inject
import videoplayer.presentation.VideoPlayerController
import videoplayer.presentation.VideoPlayerPresenter
import presentation.VideoPlayerView

class VideoPlayerFragment : BaseFragment(), VideoPlayerView {

  /**
   * Non-null only between onStart and onStop; onStart checks it so a second start without a stop
   * reuses the player.
   */
  private var player: ExoPlayer? = null

  lateinit var presenter: VideoPlayerPresenter

  @Inject
  lateinit var videoPlayerController: VideoPlayerController

  /**
   * Stored in the fragment arguments by newInstance and read back in setupViewModel and onStart.
   */
  private var request: VideoPlayerRequest by argumentDelegate()

  private val binding: FragmentVideoPlayerBinding by
    viewBindingDelegate(FragmentVideoPlayerBinding::bind)

  // True until the player reaches the ready state for the first time
  private var firstReady = true

  override val controller: VideoPlayerController
    get() = videoPlayerController

  override val lifecycleDelegate: VideoPlayerPresenter
    get() = presenter

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so that presenter is assigned before lifecycleDelegate can be
    // read, since reading an unassigned lateinit throws.
    setupViewModel()
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_video_player, container, false)
  }

  @OptIn(UnstableApi::class)
  override fun onStart() {
    super.onStart()

    if (player == null) {

      val audioAttrs =
        AudioAttributes.Builder()
          .setUsage(C.USAGE_MEDIA)
          .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
          .build()

      // Controls auto-hide after 3000 ms; scrubbing sets 0 and restores this value on release.
      binding.playerView.controllerShowTimeoutMs = 3000

      // The 5000 ms increments set how far seekBack and seekForward jump for the previous and next
      // buttons. Passing false means the player does not manage audio focus.
      val exoPlayer = ExoPlayer.Builder(requireContext())
        .setAudioAttributes(audioAttrs, false)
        .setSeekBackIncrementMs(5000)
        .setSeekForwardIncrementMs(5000)
        .build()

      binding.playerView.player = exoPlayer

      exoPlayer.addListener(object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {

          // States not matched below, such as idle, keep these defaults: spinner hidden and
          // controls enabled.
          var isLoading = false
          var isEnabled = true

          when (playbackState) {

            // The player is not able to immediately play from the current position.
            // This state typically occurs when more data needs to be loaded.
            Player.STATE_BUFFERING -> {

              isLoading = true
              // Buffering before the first ready state disables the controls; rebuffering later
              // shows the spinner but leaves them usable.
              if (firstReady) {
                isEnabled = false
              }
            }

            // The player is able to immediately play from its current position.
            // The player will be playing if Player.getPlayWhenReady() is true, and paused otherwise.
            Player.STATE_READY -> {

              // Playback starts by itself on the first ready state only, so a later pause is kept.
              if (firstReady) exoPlayer.playWhenReady = true

              // While the duration is unknown it is negative, and formatMillis shows "--:--".
              findDurationView().text = formatMillis(exoPlayer.duration)
              findPositionView().text = formatMillis(exoPlayer.currentPosition)

              if (firstReady) firstReady = false
            }

            // The player has finished playing the media.
            Player.STATE_ENDED -> {
              findPlayPauseButton().setImageResource(R.drawable.play)
              findPositionView().text = formatMillis(exoPlayer.duration)
              // Snaps the bar to the end, then stops the updater so a later tick cannot overwrite
              // the final position.
              findTimeBar().setPosition(exoPlayer.duration)

              handler.removeCallbacks(progressUpdater)
            }
          }

          binding.lottieView.setVisible(isLoading)
          // A seek button needs the player to allow the command and must not be in the
          // first-buffering lockout.
          findPreviousButton().isEnabled =
            exoPlayer.isCommandAvailable(Player.COMMAND_SEEK_BACK) && isEnabled
          findNextButton().isEnabled =
            exoPlayer.isCommandAvailable(Player.COMMAND_SEEK_FORWARD) && isEnabled
          findPlayPauseButton().isEnabled = isEnabled
          findPositionView().isEnabled = isEnabled
          findDurationView().isEnabled = isEnabled
          findTimeBar().isEnabled = isEnabled

          // Disabled controls are drawn at 0.6 alpha, enabled ones at full opacity.
          findPreviousButton().alpha = if (findPreviousButton().isEnabled) 1.0f else 0.6f
          findNextButton().alpha = if (findNextButton().isEnabled) 1.0f else 0.6f
          findPlayPauseButton().alpha = if (findPlayPauseButton().isEnabled) 1.0f else 0.6f
          findPositionView().alpha = if (findPositionView().isEnabled) 1.0f else 0.6f
          findDurationView().alpha = if (findDurationView().isEnabled) 1.0f else 0.6f
          findTimeBar().alpha = if (findTimeBar().isEnabled) 1.0f else 0.6f

        }

        override fun onPositionDiscontinuity(
          oldPosition: Player.PositionInfo,
          newPosition: Player.PositionInfo,
          reason: Int
        ) {
          // Only seeks refresh the label at once; other jumps wait for the next updater tick.
          if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            findPositionView().text = formatMillis(exoPlayer.currentPosition)
          }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
          findPlayPauseButton().setImageResource(
            if (isPlaying) R.drawable.pause else R.drawable.play
          )
          // Keeping the screen on through this view holds the display awake exactly while playback
          // runs.
          findPlayPauseButton().keepScreenOn = isPlaying

          if (isPlaying) {
            // One post starts the loop because the runnable reschedules itself; removeCallbacks
            // drops every pending copy.
            handler.post(progressUpdater)
          } else {
            handler.removeCallbacks(progressUpdater)
          }
        }

        override fun onEvents(player: Player, events: Player.Events) {
          if (events.containsAny(
              Player.EVENT_AVAILABLE_COMMANDS_CHANGED,
              Player.EVENT_POSITION_DISCONTINUITY
            )
          ) {
            // Seek buttons are recomputed from command availability alone; their alpha is not
            // changed here.
            findPreviousButton().isEnabled = player.isCommandAvailable(Player.COMMAND_SEEK_BACK)
            findNextButton().isEnabled = player.isCommandAvailable(Player.COMMAND_SEEK_FORWARD)
          }
        }

        override fun onPlayerError(error: PlaybackException) {
          controller.onPlaybackError(error)
        }
      })

      val mediaItem = MediaItem.fromUri(request.url)
      exoPlayer.setMediaItem(mediaItem)
      // Set before prepare so playback begins as soon as the player reaches the ready state.
      exoPlayer.playWhenReady = true
      exoPlayer.prepare()

      // Assigned last; the listener refers to exoPlayer directly, not to this field.
      player = exoPlayer
    }
  }

  /**
   * Bound to the main looper so the runnable touches views on the UI thread.
   */
  private val handler = Handler(Looper.getMainLooper())
  private val progressUpdater = ProgressUpdater()

  private inner class ProgressUpdater : Runnable {
    override fun run() {
      // After releasePlayer clears the field, the run returns without rescheduling, which ends the
      // loop.
      val p = player ?: return
      val pos = p.currentPosition
      val dur = p.duration
      val buffered = p.bufferedPosition
      // An unknown, negative duration becomes 0 so the bar gets a valid range.
      findTimeBar().setDuration(if (dur > 0L) dur else 0L)
      findTimeBar().setPosition(pos)
      findTimeBar().setBufferedPosition(buffered)
      findPositionView().text = formatMillis(pos)

      if (dur > 0L) findDurationView().text = formatMillis(dur)
      handler.postDelayed(this, 1000L)
    }
  }

  override fun onStop() {
    super.onStop()

    // No position is saved, so the next onStart builds a new player that starts from the
    // beginning.
    releasePlayer()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    findBackButton().setOnClickListener { onBackClicked(it) }
    findPreviousButton().setOnClickListener { onPreviousClicked(it) }
    findNextButton().setOnClickListener { onNextClicked(it) }
    findPlayPauseButton().setOnClickListener { onPlayPauseClicked(it) }

    findTimeBar().addListener(object : TimeBar.OnScrubListener {

      override fun onScrubStart(timeBar: TimeBar, position: Long) {
        // A timeout of 0 keeps the controller from auto-hiding while the user drags.
        binding.playerView.controllerShowTimeoutMs = 0
      }

      override fun onScrubMove(timeBar: TimeBar, position: Long) {
        // The label follows the thumb; the seek itself is applied only when the drag ends.
        findPositionView().apply { text = formatMillis(position) }
        binding.playerView.showController()
      }

      override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // A cancelled scrub leaves the position unchanged.
        if (!canceled) player?.seekTo(position)
        if (player?.isPlaying == true) handler.post(progressUpdater)
        binding.playerView.controllerShowTimeoutMs = 3000
        binding.playerView.showController()
      }
    })

    // Insets arrive after layout and whenever system bars or the keyboard change.
    ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
  }

  /**
   * Each finder calls findViewById on every use; these views are inside the player view's
   * controller layout, not the binding.
   */
  private fun findBackButton(): ImageView {
    return binding.playerView.findViewById(R.id.backButton)
  }

  private fun findControlsLayout(): LinearLayout {
    return binding.playerView.findViewById(R.id.controlsLayout)
  }

  private fun findDurationView(): TextView {
    return binding.playerView.findViewById(R.id.durationView)
  }

  private fun findNextButton(): ImageButton {
    return binding.playerView.findViewById(R.id.nextButton)
  }

  private fun findPlayPauseButton(): ImageButton {
    return binding.playerView.findViewById(R.id.playPauseButton)
  }

  private fun findPositionView(): TextView {
    return binding.playerView.findViewById(R.id.positionView)
  }

  private fun findTimeBar(): DefaultTimeBar {
    return binding.playerView.findViewById(R.id.timeBar)
  }

  private fun findPreviousButton(): ImageButton {
    return binding.playerView.findViewById(R.id.previousButton)
  }

  /**
   * Rounds to the nearest second. Example: 3725400 ms gives 3725 s, shown as "1:02:05"; 59600 ms
   * rounds to 60 s, shown as "01:00". Negative values, such as an unknown duration, give "--:--".
   */
  private fun formatMillis(timeMs: Long): String {
    if (timeMs < 0L) return "--:--"
    val totalSec = (timeMs + 500) / 1000
    val s = totalSec % 60
    val m = (totalSec / 60) % 60
    val h = (totalSec / 3600)
    return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
  }

  /**
   * Back button top margin is 16 dp plus the system bar inset; controls bottom padding is 32 dp
   * plus the keyboard inset. Insets are returned unconsumed so child views still receive them.
   */
  private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

    findBackButton().updateLayoutParams<MarginLayoutParams> {
      topMargin = requireContext().dpToPixels(16) + systemBars.top
    }

    findControlsLayout().updatePadding(
      bottom = requireContext().dpToPixels(32) + ime.bottom
    )

    return insets
  }

  private fun setupViewModel() {
    val vm = ViewModelProvider(
      this,
      VideoPlayerViewModel.createFactory(request)
    ).get(VideoPlayerViewModel::class.java)

    vm.presenter.inject(this)
    presenter = vm.presenter.presenterFactory().create(this)
  }

  private fun onBackClicked(view: View) {
    requireActivity().onBackPressedDispatcher.onBackPressed()
  }

  private fun onPreviousClicked(view: View) {
    player?.seekBack()
    binding.playerView.showController()
  }

  private fun onNextClicked(view: View) {
    player?.seekForward()
    binding.playerView.showController()
  }

  /**
   * Pressing play after the media ended restarts it from position 0.
   */
  private fun onPlayPauseClicked(view: View) {
    player?.apply {
      if (isPlaying) {
        pause()
      } else {
        if (playbackState == Player.STATE_ENDED) {
          seekTo(0)
          play()
        } else play()
      }

      // Showing the controller again resets its auto-hide timer.
      binding.playerView.showController()
    }
  }

  private fun releasePlayer() {
    player?.release()
    player = null
  }

  companion object Factory {

    /**
     * The request is written through the argument delegate, so it is there when the fragment is
     * recreated.
     */
    fun newInstance(request: VideoPlayerRequest): VideoPlayerFragment {
      val instance = VideoPlayerFragment()
      instance.request = request
      return instance
    }
  }
}
