package cancelreasons

/**
 * The complaint reasons as loaded, with the one chosen ("Other" kept apart, with its free text).
 * Edited in place by UpdateReason and saved back whole.
 */
data class OtherReasonSelection(
    val reasons: List<Reason>,
    val otherReason: Reason?,
    var otherReasonText: String,
) {
    data class Reason(
        val code: String,
        val text: String,
        var isSelected: Boolean,
    )
}
