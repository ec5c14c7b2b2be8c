/*
 * Holds the ordered rows the screen shows, each an icon, title and optional subtitle.
 */
package app.certificates.injectors

data class BriraTroUiData(
    val items: List<Item>
) {
    data class Item(
        val icon: Int,
        val title: String,
        val subtitle: String?
    )
}
