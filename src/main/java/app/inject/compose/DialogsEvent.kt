/*
 * Click events that the dialogs view models turn into dialog requests.
 */
package app.inject.compose

sealed class DialogsEvent {
    data object ShowNumberInDialogClickEvent : DialogsEvent()
    data object ShowNumberInDialogWithHtmlClickEvent : DialogsEvent()
}
