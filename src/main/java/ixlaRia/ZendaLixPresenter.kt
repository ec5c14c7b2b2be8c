/*
 * Presenter observing PackageSelectionFormReducer state for the given lifecycle owner; it keeps a
 * ZendaLixView but defines no members.
 */
package ixlaRia

import androidx.lifecycle.LifecycleOwner
import app.packageselection.PackageSelectionFormReducer
import presentation.observer.ReducerObserver

class ZendaLixPresenter(
    reducer: PackageSelectionFormReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: ZendaLixView
) : ReducerObserver<PackageSelectionFormReducer.State>(reducer, lifecycleOwner)
