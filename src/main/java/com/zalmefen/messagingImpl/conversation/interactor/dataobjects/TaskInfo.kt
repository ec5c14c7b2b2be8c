/*
 * Immutable value pairing a task's title and visibility with an offer id and a relation.
 */
package com.zalmefen.messagingImpl.conversation.interactor.dataobjects

data class TaskInfo(val taskTitle: String,
                    val relation: Relation,
                    val isVisible: Boolean,
                    val offerId: Long
) {
    /**
     * Each value combines a party, you or he, with a role, executor or applicant.
     */
    enum class Relation {
        YOU_EXECUTOR,
        YOU_APPLICANT,
        HE_EXECUTOR,
        HE_APPLICANT
    }
}
