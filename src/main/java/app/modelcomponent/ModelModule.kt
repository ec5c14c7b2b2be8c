/*
 * Creates a new CytaZaReducer on each call to provideComponent.
 */
package app.modelcomponent

import app.cytaZa.CytaZaReducer

class ModelModule() {
    fun provideComponent(): CytaZaReducer {
        return CytaZaReducer()
    }
}
