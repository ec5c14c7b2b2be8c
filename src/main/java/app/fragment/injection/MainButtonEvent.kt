/*
 * Declares the single click event that the main button screen's view model handles.
 */
package app.fragment.injection

sealed class MainButtonEvent {
    data object MainButtonClickEvent : MainButtonEvent()
}
