// Stand-in for the ixrevan SNS SDK's verification step states (com.ixrevan.sns.core.widget.SNSStepState; missing from the vendored SDK).
package com.ixrevan.sns.core.widget

enum class SNSStepState {
    INIT,
    PENDING,
    APPROVED,
    REJECTED,
}
