/*
 * Describes a form as ordered steps, each holding controls, and each control holding data entries
 * that may carry a typed value. ControlValue is sealed, so a when over it covers only address
 * points, media ids and date ranges.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.domain

data class PelneVelStepsModel(
    val formId: String,
    val steps: List<StepEntity>
) {
    data class StepEntity(val name: String, val title: String, val controls: List<ControlEntity>)
    data class ControlEntity(val name: String, val label: String?, val type: ControlType, val controlData: List<ControlData>)
    data class ControlData(val label: String?, val text: String?, val isReadOnly: Boolean, val value: ControlValue?) {
        /**
         * The text starts with ControlDataEntity, not the class name, so logs show that label.
         */
        override fun toString(): String =
            "ControlDataEntity(label=$label, text=$text, isReadOnly=$isReadOnly, value=$value)"
    }

    sealed class ControlValue {
        data class AddressValue(val points: List<AddressPoint>, val isRoundTrip: Boolean) : ControlValue() {
            data class AddressPoint(val address: String)

            override fun toString(): String = "Address(points=$points, isRoundTrip=$isRoundTrip)"
        }
        data class MediaValue(val ids: List<Long>) : ControlValue() {
            override fun toString(): String = "Media(ids=$ids)"
        }
        /**
         * Both ends are nullable, so either side of the range may be absent.
         */
        data class DateValue(val startWorkAt: Long?, val finishWorkAt: Long?, val hideTime: Boolean, val isWithoutDefaultTime: Boolean) : ControlValue() {
            override fun toString(): String =
                "Date(startWorkAt=$startWorkAt, finishWorkAt=$finishWorkAt, hideTime=$hideTime, isWithoutDefaultTime=$isWithoutDefaultTime)"
        }
    }

    enum class ControlType {
        SELECT,
        INPUT,
        CHECKBOX,
        MULTI_SELECT,
        TEXT_AREA,
        DATE_RANGE,
        ADDRESS,
        PRICE,
        IMAGES,
        PRICE_WITH_SBR,
        SEPARATOR
    }

    /**
     * Each constant carries a string form; TASK_NAME carries "TaskName".
     */
    enum class StepType(val stepName: String) {
        TASK_NAME("TaskName")
    }
}
