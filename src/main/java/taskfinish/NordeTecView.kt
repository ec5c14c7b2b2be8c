package taskfinish

/**
 * Receives the arbitration screen texts from NordeTecBinder.
 */
internal interface NordeTecView {
    fun setDescription(description: String)
    fun setTitle(title: String)
}
