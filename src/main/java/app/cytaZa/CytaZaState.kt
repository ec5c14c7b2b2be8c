/*
 * Screen state with a single Empty variant that carries no data.
 */
package app.cytaZa

sealed class CytaZaState {

    data object Empty : CytaZaState()
}
