/*
 * Screen state for the dialogs screen: the number read from the repository.
 */
package app.inject.compose

data class DialogsUiData(
    val number: Int,
)
