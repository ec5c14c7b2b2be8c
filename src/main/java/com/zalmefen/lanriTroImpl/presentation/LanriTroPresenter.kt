/*
 * Watches LanriTroReducer state while the lifecycle owner is active and passes it on to
 * LanriTroView. The progress flag goes straight to showProgress. A Success result is turned into a
 * list of view items, and other result states make no view call.
 */
package com.zalmefen.lanriTroImpl.presentation

import androidx.lifecycle.LifecycleOwner
import model.Badge
import com.zalmefen.lanriTroImpl.interactors.LanriTroReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.plusItem
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

class LanriTroPresenter(
    reducer: LanriTroReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: LanriTroView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<LanriTroReducer.LanriTroState>(reducer, lifecycleOwner) {
    override fun onStateUpdated(
        isProgress: Boolean,
        updateReason: UpdateReason2
    ) {
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(
        result: LanriTroReducer.LanriTroState,
        updateReason: UpdateReason2
    ) = when (result) {
        is LanriTroReducer.LanriTroState.Success -> {
            showLoadedExecutors(result)
        }

        else -> Unit
    }

    private fun showLoadedExecutors(result: LanriTroReducer.LanriTroState.Success) {
        // Each executor is copied field by field into an Executor item. Its badges are remapped so
        // that url becomes imageUrl and text keeps its value. plusItem then adds the BottomElement
        // marker to the mapped executors before the list goes to the view.
        val lanriTro = result.executors.map { executor ->
            LanriTroView.LanriTroItem.Executor(
                id = executor.id,
                fullName = executor.fullName,
                avatarUrl = executor.avatarUrl,
                executorAbout = executor.executorAbout,
                positiveReviews = executor.positiveReviews,
                negativeReviews = executor.negativeReviews,
                badges = executor.badges.map { badge ->
                    Badge(
                        imageUrl = badge.url,
                        text = badge.text
                    )
                },
                validationText = executor.validationText,
                insuranceText = executor.insuranceText
            )
        }.plusItem(
            LanriTroView.LanriTroItem.BottomElement
        )
        view.showLanriTro(lanriTro)
    }
}
