package app.compose.input

/**
 * The mode by which input is being provided.
 */
@JvmInline
internal value class InputMode(private val value: Int) {

    /**
     * Only the two companion values have names; any other wrapped Int prints "Error" instead of
     * throwing.
     */
    override fun toString() = when (this) {
        Touch -> "Touch"
        Keyboard -> "Keyboard"
        else -> "Error"
    }

    companion object {
        /**
         * Mode where input came from touch.
         */
        val Touch: InputMode = InputMode(1)

        /**
         * Mode where input came from the keyboard.
         */
        val Keyboard: InputMode = InputMode(2)
    }
}
