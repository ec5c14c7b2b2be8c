/*
 * Converts a task entity into a PelneVelEntity and rebuilds its flexible form as a
 * PelneVelStepsModel. execute drives the work: mapFlexible maps each FormStep through mapStep,
 * each control through mapControl, and each control-data entry through mapControlData. The control
 * type is resolved once per control and passed down, so every data entry of that control has its
 * raw value decoded the same way by mapControlValue. No state is kept between calls.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.domain

import appservices.ServiceAccess
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import app.task.entity.FlexibleControlDataEntity
import app.task.entity.FlexibleControlEntity
import app.task.entity.PelneVelEntity as FlexibleTaskDetailsEntity
import app.task.entity.FormStep
import app.util.DateTimeUtils2

class PelneVelEntityMapper {

    private suspend fun FlexibleControlEntity.mapControl(): PelneVelStepsModel.ControlEntity {
        // The type is resolved before the data is mapped because mapControlValue needs it. An
        // unknown code throws here, which aborts the whole execute call.
        val controlTypeNew = mapControlType(type)
        return PelneVelStepsModel.ControlEntity(
            name = name,
            label = label,
            type = controlTypeNew,
            controlData = controlData.map { it.mapControlData(controlTypeNew) }
        )
    }

    private suspend fun FlexibleControlDataEntity.mapControlData(
        controlType: PelneVelStepsModel.ControlType
    ): PelneVelStepsModel.ControlData {
        return PelneVelStepsModel.ControlData(
            label = label,
            text = text,
            isReadOnly = isReadOnly,
            value = mapControlValue(controlType, value)
        )
    }

    private fun mapControlValue(
        controlType: PelneVelStepsModel.ControlType,
        value: Any?
    ): PelneVelStepsModel.ControlValue? {
        // Only DATE_RANGE, ADDRESS and IMAGES get a decoded value. Every other control type yields
        // null, whatever raw value it carries.
        return when (controlType) {
            PelneVelStepsModel.ControlType.DATE_RANGE -> {
                // If the raw value is not a map, the result is null instead of a DateValue. A
                // missing StartWorkAt or FinishWorkAt key leaves that bound null, and the other
                // bound is still parsed.
                val data = value as? Map<*, *> ?: return null
                val startWorkAt = (data["StartWorkAt"] as String?)?.let { DateTimeUtils2.parseDigitsToLong(it) }
                val finishWorkAt = (data["FinishWorkAt"] as String?)?.let { DateTimeUtils2.parseDigitsToLong(it) }
                // HideTime falls back to false when it is absent or not a Boolean. This mapper
                // always sets isWithoutDefaultTime to false.
                val hideTime = data["HideTime"] as? Boolean ?: false
                PelneVelStepsModel.ControlValue.DateValue(
                    startWorkAt = startWorkAt,
                    finishWorkAt = finishWorkAt,
                    hideTime = hideTime,
                    isWithoutDefaultTime = false
                )
            }
            PelneVelStepsModel.ControlType.ADDRESS -> {
                val data = value as? Map<*, *> ?: return null
                // A missing Points list makes the whole value null, while a missing RoundTrip only
                // falls back to false. For example, {"Points":[{"Address":"A"},{}]} gives
                // addresses "A" and "" with isRoundTrip false.
                val points = (data["Points"] as? List<*>) ?: return null
                val roundTrip = data["RoundTrip"] as? Boolean ?: false
                PelneVelStepsModel.ControlValue.AddressValue(
                    points = points.map {
                        PelneVelStepsModel.ControlValue.AddressValue.AddressPoint(
                            address = (it as Map<*, *>)["Address"] as? String ?: ""
                        )
                    },
                    isRoundTrip = roundTrip
                )
            }
            PelneVelStepsModel.ControlType.IMAGES -> {
                // Each list entry is read as a map whose Id number is widened to Long, so Id 42
                // stored as an Int becomes 42L. Entries keep their list order.
                val images = value as? List<*> ?: return null
                PelneVelStepsModel.ControlValue.MediaValue(
                    ids = images.map { (it as Map<*, *>)["Id"] as Number }.map { it.toLong() }
                )
            }
            else -> null
        }
    }

    // Maps the numeric control type code to ControlType
    private fun mapControlType(
        controlType: Int
    ): PelneVelStepsModel.ControlType {
        // The codes run from 0 to 10, with one distinct type for each, so the order of the
        // branches does not matter.
        return when (controlType) {
            0 -> PelneVelStepsModel.ControlType.SELECT
            2 -> PelneVelStepsModel.ControlType.CHECKBOX
            5 -> PelneVelStepsModel.ControlType.DATE_RANGE
            8 -> PelneVelStepsModel.ControlType.IMAGES
            4 -> PelneVelStepsModel.ControlType.TEXT_AREA
            1 -> PelneVelStepsModel.ControlType.INPUT
            6 -> PelneVelStepsModel.ControlType.ADDRESS
            10 -> PelneVelStepsModel.ControlType.SEPARATOR
            7 -> PelneVelStepsModel.ControlType.PRICE
            9 -> PelneVelStepsModel.ControlType.PRICE_WITH_SBR
            3 -> PelneVelStepsModel.ControlType.MULTI_SELECT
            else -> throw IllegalArgumentException("controlType $controlType unexpected")
        }
    }

    /**
     * Steps keep the order of the source form, and so do their controls.
     */
    private suspend fun FlexibleTaskDetailsEntity.mapFlexible(): PelneVelStepsModel {
        return PelneVelStepsModel(
            formId = formId,
            steps = steps.map { it.mapStep() }
        )
    }

    private suspend fun FormStep.mapStep(): PelneVelStepsModel.StepEntity {
        // A null title becomes an empty string, so consumers never see a null step title.
        return PelneVelStepsModel.StepEntity(
            name = this.name,
            title = title.orEmpty(),
            controls = controls.map { it.mapControl() }
        )
    }

    /**
     * Only a missing flexible part gives null. An unknown control type code throws out of this
     * call instead.
     */
    suspend fun execute(entity: TaskEntity): PelneVelEntity? {
        // The inner return exits before the model is built, so a task without flexible details
        // yields null. Scroll flags and the warning's closed flag always start false.
        return PelneVelEntity(
            taskId = entity.id,
            taskState = entity.state,
            taskCategoryId = entity.categoryCode,
            taskSubcategoryId = entity.subcategoryId,
            permissions = entity.permissions,
            addresses = entity.addresses,
            pelneVelEntity = entity.pelneVelEntity?.mapFlexible()
                ?: return null,
            isB2b = entity.isB2B,
            executorReview = entity.findTaskRecord(),
            customerReview = entity.findOfferRecord(),
            hasOffers = entity.offers.isNotEmpty(),
            scrollInfo = PelneVelEntity.ScrollInfo(
                alreadyScrolled = false,
                scrollToReview = false
            ),
            userRole = entity.resolveUserRole(ServiceAccess.readLong()),
            warningMessageIsClosed = false
        )
    }
}
