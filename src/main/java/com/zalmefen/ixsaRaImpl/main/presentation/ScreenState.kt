/*
 * Screen state is either Empty or a Value that bundles header, footer and step data, with nested
 * data classes grouping each part's fields. Because these are data classes, two snapshots with
 * equal fields compare as equal.
 */
package com.zalmefen.ixsaRaImpl.main.presentation

sealed class ScreenState {
    data object Empty : ScreenState() {
        override fun toString(): String = "Empty"
    }
    data class Value(
        val headerData: HeaderData,
        val footerData: FooterData,
        val stepData: StepData
    ) : ScreenState() {
        data class HeaderData(
            val progress: Float,
            val title: String,
            val canMoveBack: Boolean,
        )

        data class FooterData(
            val mainButtonData: MainButtonData,
            val executorBannerData: ExecutorBannerData,
        ){
            data class MainButtonData(
                val text: String,
                val bubbleText: String,
                val withGradient: Boolean,
            )

            /**
             * isAvailable is stored separately from executorsCount rather than being derived from
             * it, so a banner can have a count of zero and still be available, or the reverse.
             */
            data class ExecutorBannerData(
                val title: String,
                val description: String,
                val executorsCount: Long,
                val isAvailable: Boolean,
            )
        }

        /**
         * StepData holds its own progress next to HeaderData.progress; they are separate fields,
         * and nothing here keeps the two equal.
         */
        data class StepData(
            val step: Long,
            val stepName: String,
            val progress: Float,
            val hasErrors: Boolean,
            val isEditStep: Boolean,
            val isNeedToReinitForm: Boolean
        )
    }
}
