/*
 * Defines the single event the screen sends to its view model.
 */
package app.certificates.injectors

sealed class BriraTroEvent {

    data object MainButtonClickEvent : BriraTroEvent()
}
