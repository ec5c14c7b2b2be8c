package taskfinish

/**
 * Receives the arbitration screen texts from NordeTecBinder.
 */
interface NordeTecView {
    fun setDescription(description: String)
    fun setTitle(title: String)
}
