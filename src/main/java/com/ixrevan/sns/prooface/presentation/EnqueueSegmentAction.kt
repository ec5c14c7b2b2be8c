/*
 * Wraps the segment, its state and key into one Triple and emits it on the view model's
 * segmentFlow, so run suspends for as long as emit does.
 */
package com.ixrevan.sns.prooface.presentation

import com.ixrevan.sns.core.domain.LivenessDomain

class EnqueueSegmentAction(
    private val viewModel: SNSLiveness3dFaceViewModel,
    private val segment: LivenessDomain.Segment,
    private val state: LivenessDomain.State,
    private val key: String
) {

    suspend fun run() {
        viewModel.segmentFlow.emit(
            Triple(
                segment,
                state,
                key
            )
        )
    }

}
