package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.functions.Function0

/**
 * Действие при изменении вспомогательных элементов ConstraintLayout
 *
 * Переключает состояние-запрос повторного измерения и помечает набор ограничений как изменённый
 */
internal class WeldeDorToggle(
    private val visible: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    /**
     * Flipping the Boolean always changes its value, so every call invalidates its readers;
     * knownDirty marks the constraint set as changed.
     */
    override fun invoke() {
        visible.value = visible.value.not()
        constraintSet.knownDirty = true
    }
}
