/*
 * Events the CytaZa screen can send; only a main-button click exists.
 */
package app.cytaZa

sealed class CytaZaEvent {

    data object OnMainButtonClick : CytaZaEvent()
}
