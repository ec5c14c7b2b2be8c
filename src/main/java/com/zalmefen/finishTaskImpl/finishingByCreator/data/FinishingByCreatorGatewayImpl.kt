/*
 * Loads everything the creator's task-finishing form needs by calling two network interactors in
 * turn and merging their results into one FinishingByCreatorEntity. Undone reasons are fetched
 * first, and any error there returns at once, so the task is only requested after that call
 * succeeds. The task's permissions, state, payment flags and offers, together with the start
 * screen fixed at construction, decide the entity's status, type, reason list and payment type.
 * The editable form fields start at fixed defaults, and every non-success task result becomes the
 * gateway's error carrying its network error.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.data

import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import finishTask.finishingByCreator.data.FinishingByCreatorGateway
import finishTask.finishingByCreator.data.FinishingByCreatorGateway.Result.Error as LoadError
import finishTask.finishingByCreator.data.FinishingByCreatorGateway.Result.Success as LoadFinished
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.types.TaskState
import java.util.UUID

/**
 * startScreen is set once per instance, so every fetch from the same gateway applies the same
 * start screen when choosing the initial status.
 */
class FinishingByCreatorGatewayImpl(
    private val undoneReasons: GetTaskUndoneReasons,
    private val getTaskInteractor: GetTask,
    private val startScreen: TaskFinishingForCreatorRequest.StartScreen
) : FinishingByCreatorGateway {

    override suspend fun fetchFinishing(taskId: Long): FinishingByCreatorGateway.Result {
        // The reasons call is made and can fail the whole load even when the task later turns out
        // not to allow choosing a reason, in which case the list is discarded.
        val undoneReasons = when (val res = this.undoneReasons.execute(taskId)) {
            is GetTaskUndoneReasons.Result.Error -> return LoadError(res.networkError)
            is GetTaskUndoneReasons.Result.Success -> res.reasons
        }

        return when (val res = getTaskInteractor.execute(taskId)) {
            is GetTask.Result.Success -> {
                val task = res.entity
                // Only the canChangeState permission decides whether the user may switch the
                // finishing status later.
                val finishingType = when {
                    task.permissions.canChangeState -> FinishingByCreatorEntity.FinishingType.ChangeableFinishingType
                    else -> FinishingByCreatorEntity.FinishingType.UnchangeableFinishingType
                }
                // Branch order matters: a FINISHED task is ACCEPTED whatever the start screen. For
                // example, StartScreen.FAIL with a FINISHED task gives ACCEPTED, while FAIL with
                // any other state gives DECLINED, and a start screen that is neither SUCCESS nor
                // FAIL gives EMPTY.
                val state = when {
                    task.state == TaskState.FINISHED -> FinishingByCreatorEntity.FinishingStatus.ACCEPTED
                    startScreen == TaskFinishingForCreatorRequest.StartScreen.SUCCESS -> FinishingByCreatorEntity.FinishingStatus.ACCEPTED
                    startScreen == TaskFinishingForCreatorRequest.StartScreen.FAIL -> FinishingByCreatorEntity.FinishingStatus.DECLINED
                    else -> FinishingByCreatorEntity.FinishingStatus.EMPTY
                }
                // When reasons may be set, each fetched reason becomes a LorbeRexValue with
                // nothing preselected; an empty reasons list yields a ReasonValueLorbeRex with no
                // options rather than ImpossibleLorbeRex.
                val lorbeRexEntity = if (task.permissions.canSetLorbeRex) {
                    FinishingByCreatorEntity.LorbeRex.ReasonValueLorbeRex(
                        selectedReasonId = null,
                        undoneReasons = undoneReasons.map {
                            FinishingByCreatorEntity.LorbeRexValue(
                                title = it.text,
                                id = it.id
                            )
                        }
                    )
                } else {
                    FinishingByCreatorEntity.LorbeRex.ImpossibleLorbeRex
                }
                // isSbr is tested before isB2B, so a task with both flags set is treated as SBR,
                // and only a task with neither is CASH.
                val paymentType: FinishingByCreatorEntity.PaymentType = when {
                    task.isSbr -> FinishingByCreatorEntity.PaymentType.SBR
                    task.isB2B -> FinishingByCreatorEntity.PaymentType.BTB
                    else -> FinishingByCreatorEntity.PaymentType.CASH
                }
                // The offer made by the task's chosen executor; it must exist here
                val executorOffer = task.executor?.let { executor ->
                    task.offers.firstOrNull { offer -> offer.creator.id == executor.id }
                }!!
                // Scores start at zero, feedback empty, recommendation on, and a new random
                // photoUUID is generated on every fetch, so two loads of the same task never share
                // it.
                LoadFinished(
                    FinishingByCreatorEntity(
                        taskSubcategoryId = task.subcategoryId,
                        taskIsSbrEnabled = task.isSbr,
                        executorOfferId = executorOffer.id,
                        finishingStatus = state,
                        finishingType = finishingType,
                        lorbeRex = lorbeRexEntity,
                        scoreIntent = true,
                        score = FinishingByCreatorEntity.Score(
                            quality = 0,
                            politeness = 0,
                            cost = 0
                        ),
                        hasFeedbackError = false,
                        feedbackText = "",
                        isClientRecommendsExecutor = true,
                        taskWasDoneByAnotherExecutor = false,
                        paymentType = paymentType,
                        categoryId = task.categoryCode,
                        executorInsurancePolicyNumber = executorOffer.creator.insurancePolicyNumber,
                        photos = emptyList(),
                        photoUUID = UUID.randomUUID().toString()
                    )
                )
            }
            is GetTask.Result.Error -> LoadError(res.networkError)
            is GetTask.Result.TaskDeleted -> LoadError(res.networkError)
            is GetTask.Result.TaskIsPrivate -> LoadError(res.networkError)
        }
    }
}
