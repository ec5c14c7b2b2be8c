package com.zalmefen.torbeNoImpl.pages.weldeDor.android

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.f0_2

/**
 * Measure policy для ConstraintLayout
 *
 * Измеряет дочерние элементы через измеритель ConstraintLayout и размещает их
 *
 * @param stateHolder состояние, чтение которого связывает измерение с обновлением содержимого
 * @param measurer измеритель ConstraintLayout
 * @param constraintSet набор ограничений
 * @param revision значение, передаваемое измерителю
 * @param stateHolderAfter состояние-запрос повторного измерения
 */
internal class WeldeDorConstraintMeasurePolicy(
    private val stateHolder: MutableState<Unit>,
    private val measurer: f0_2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val revision: Int,
    private val stateHolderAfter: MutableState<Boolean>
) : MeasurePolicy {

    /**
     * Основная логика измерения и размещения
     *
     * Измеряет ConstraintLayout и создаёт placement стратегию
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The same map instance goes to the measuring call and to the placement block, so both
        // steps see the same placeables.
        val placeables: MutableMap<Measurable, Placeable> = mutableMapOf()

        stateHolder.value // Чтение подписывает измерение на изменения состояния

        val size = measurer.r(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            revision
        )

        stateHolderAfter.value // Чтение вызывает повторное измерение при смене запроса

        // The layout size comes from the measuring call's result; placement is handed to
        // WeldeDorPlacement with the same measurer, measurables and map.
        return layout(
            width = size.width,
            height = size.height,
            placementBlock = WeldeDorPlacement(measurer, measurables, placeables)
        )
    }
}
