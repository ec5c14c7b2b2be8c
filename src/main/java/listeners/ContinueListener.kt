package listeners

/** A page told that its frame's continue button was tapped (written from the root step page's override). */
interface ContinueListener {
    fun onContinueClick()
}
