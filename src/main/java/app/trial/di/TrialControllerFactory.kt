/*
 * Builds a TrialObserver for the given TrialFragment, reusing the factory's single reducer.
 */
package app.trial.di

import app.trial.TrialObserver
import com.zalmefen.trialImpl.android.TrialFragment
import com.zalmefen.trialImpl.interactors.TrialReducer

internal class TrialControllerFactory(
    private val reducer: TrialReducer
) {

    fun createController(host: TrialFragment): TrialObserver {
        return TrialObserver(reducer, host)
    }

}
