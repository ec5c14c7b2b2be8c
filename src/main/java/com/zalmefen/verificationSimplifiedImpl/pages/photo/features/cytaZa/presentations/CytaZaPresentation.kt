package com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.presentations

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.verificationSimplifiedImpl.pages.photo.features.cytaZa.interactors.CytaZaReducer
import presentation.observer.ReducerObserver

/**
 * The photo tips sheet; it shows no form data.
 */
interface CytaZaView : LifecycleOwner

/**
 * Observes the form's avatar for the sheet's lifecycle.
 */
class CytaZaPresenter(reducer: CytaZaReducer, view: CytaZaView) : ReducerObserver<CytaZaReducer.Result>(reducer, view) {

    class Factory(private val reducer: CytaZaReducer) {
        fun create(view: CytaZaView) = CytaZaPresenter(reducer, view)
    }
}
