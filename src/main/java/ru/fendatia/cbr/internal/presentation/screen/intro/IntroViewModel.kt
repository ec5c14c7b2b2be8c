/*
 * Holds the state of the intro screen. It starts in DefaultState and, once onPrepare runs,
 * publishes an IntroViewState. That state pairs the step, scene and document type with the
 * instructions map built for them from the strings and the step config.
 */
package ru.fendatia.cbr.internal.presentation.screen.intro

import ru.fendatia.cbr.internal.core.data.source.common.CommonRepository
import ru.fendatia.cbr.internal.core.data.source.dynamic.DataRepository
import ru.fendatia.cbr.internal.core.presentation.base.BaseViewModel
import ru.fendatia.cbr.internal.core.presentation.intro.IntroStepInfo
import ru.fendatia.cbr.internal.core.presentation.intro.IntroStepInfoBuilder

class IntroViewModel(
    private val step: String,
    private val documentType: String,
    private val scene: String,
    commonRepository: CommonRepository,
    dataRepository: DataRepository
) : BaseViewModel<BaseViewModel.ViewState>(commonRepository, dataRepository) {

    override fun initialState(): DefaultState = DefaultState

    override suspend fun onPrepare() {
        // A null config passes a null step config to the builder. The whole map comes from one
        // build call, so the fragment receives step info and data together in a single state
        // update.
        updateState {
            IntroViewState(
                IntroStepInfo(step, scene, documentType),
                IntroStepInfoBuilder(
                    strings = strings,
                    config = config?.stepConfig,
                    step = step,
                    documentType = documentType,
                    scene = scene
                ).build()
            )
        }
    }

    // Object for defining default ViewState
    object DefaultState : ViewState

    /**
     * ViewState holding the intro step and its instructions data
     */
    data class IntroViewState(
        val stepInfo: IntroStepInfo,
        val data: Map<String, Any>
    ) : ViewState
}
