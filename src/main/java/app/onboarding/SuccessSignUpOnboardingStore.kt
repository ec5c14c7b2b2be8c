/*
 * Observes IdleStateReducer's IdleState for the given lifecycle owner, only fixing
 * ReducerObserver's type.
 */
package app.onboarding

import androidx.lifecycle.LifecycleOwner
import app.idleState.IdleStateReducer
import presentation.observer.ReducerObserver

class SuccessSignUpOnboardingStore(
    reducer: IdleStateReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<IdleStateReducer.IdleState>(reducer, lifecycleOwner)
