// Stand-in for the ixrevan SNS SDK's liveness domain types (com.ixrevan.sns.core.domain.LivenessDomain; missing from the
// vendored SDK): a recorded face segment and the liveness check's state, which the face screen's actions queue together.
package com.ixrevan.sns.core.domain

object LivenessDomain {
    /** One recorded segment of the face video. */
    class Segment

    /** The liveness check's state when a segment is queued. */
    class State
}
