// Stand-in for the fendatia CBR SDK's step state (ru.fendatia.cbr.core.widget: CBRStepState, CBRStepStateProvider,
// getCBRStepStateDrawable; missing from the vendored SDK; in the app's sources, as it reads the app's R): the state a
// step's widget is in, and the drawable state attribute it adds for it.
package ru.fendatia.cbr.core.widget

import ru.fendatia.cbr.R

enum class CBRStepState { INIT }

interface CBRStepStateProvider {
    fun getCBRStepState(): CBRStepState
    fun setCBRStepState(state: CBRStepState)
}

fun getCBRStepStateDrawable(provider: CBRStepStateProvider): IntArray = when (provider.getCBRStepState()) {
    CBRStepState.INIT -> intArrayOf(R.attr.cbr_stateInit)
}
