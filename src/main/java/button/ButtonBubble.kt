package button

/**
 * The text shown over an action button (written from its caller, the wizard's frame); its links
 * are handed to onUrlClick.
 */
class ButtonBubble(
    val text: String,
    val onUrlClick: (url: String) -> Unit
)
