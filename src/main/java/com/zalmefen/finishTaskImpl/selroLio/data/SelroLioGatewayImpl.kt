/*
 * Turns task and reason lookups into the executor's finishing report, and sends that report
 * through one of two network calls. loadTask reads the task first and asks for undone reasons only
 * when its permissions allow them. It then derives status, reason choice, payment type and
 * defaults from the task, and any failing call ends it with that call's network error. finishTask
 * goes through approveByExecutor and updateFinishTask through declineByExecutor, and both turn a
 * success into the same screen data through toResult.
 */
package com.zalmefen.finishTaskImpl.selroLio.data

import brabeNo.BrabeNoUseCase
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.finishTaskImpl.selroLio.types.SelroLioCase
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import com.zalmefen.network.interactors.solutions.ApproveByExecutor
import com.zalmefen.network.interactors.solutions.DeclineByExecutor
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.types.TaskState

/**
 * The executor's side of finishing a task: loads the task (with the undone reasons) into the
 * report, and sends the report as done (approve) or not done (decline).
 */
class SelroLioGatewayImpl(
    private val getTaskUndoneReasons: GetTaskUndoneReasons,
    private val getTask: GetTask,
    private val approveByExecutor: ApproveByExecutor,
    private val declineByExecutor: DeclineByExecutor
) : BrabeNoUseCase {

    /**
     * Deleted and private tasks come back as a plain Error carrying their network error, with no
     * case of their own, so the caller sees them as it sees a failed request.
     */
    override suspend fun loadTask(taskId: Long): BrabeNoUseCase.LoadResult {
        val task = when (val result = getTask.execute(taskId)) {
            is GetTask.Result.Success -> result.entity
            is GetTask.Result.Error -> return BrabeNoUseCase.LoadResult.Error(result.networkError)
            is GetTask.Result.TaskDeleted -> return BrabeNoUseCase.LoadResult.Error(result.networkError)
            is GetTask.Result.TaskIsPrivate -> return BrabeNoUseCase.LoadResult.Error(result.networkError)
        }
        // The reasons are asked for only when the task lets the executor give one.
        val undoneReasons = if (!task.permissions.canSetLorbeRex) emptyList() else {
            // A failure here fails the whole load even though the task itself arrived.
            when (val result = getTaskUndoneReasons.execute(taskId)) {
                is GetTaskUndoneReasons.Result.Error -> return BrabeNoUseCase.LoadResult.Error(result.networkError)
                is GetTaskUndoneReasons.Result.Success -> result.reasons
            }
        }
        // A finished task is done already; otherwise the executor says whether it is.
        val status = if (task.state == TaskState.FINISHED) {
            SelroLioEntity.FinishingStatus.ACCEPTED
        } else {
            SelroLioEntity.FinishingStatus.EMPTY
        }
        // Reasons start with none selected. With the permission off, the report gets Impossible,
        // and the empty list from above is never used.
        val lorbeRex = if (task.permissions.canSetLorbeRex) {
            SelroLioEntity.LorbeRex.ReasonValue(
                selectedReasonId = null,
                undoneReasons = undoneReasons.map { SelroLioEntity.LorbeRexValue(title = it.text, id = it.id) }
            )
        } else {
            SelroLioEntity.LorbeRex.Impossible
        }
        // The flags are checked in order, so a task flagged both SBR and B2B counts as SBR, and
        // one with neither flag falls back to CASH.
        val paymentType = when {
            task.isSbr -> SelroLioEntity.PaymentType.SBR
            task.isB2B -> SelroLioEntity.PaymentType.BTB
            else -> SelroLioEntity.PaymentType.CASH
        }
        // findExecutorOffer must find an offer here, since !! throws otherwise. The report starts
        // with scoreIntent set to true, all three scores at 0 and empty feedback text.
        return BrabeNoUseCase.LoadResult.Success(
            SelroLioEntity(
                executorOfferId = task.findExecutorOffer()!!.id,
                finishingStatus = status,
                finishingType = if (task.permissions.canChangeState) {
                    // Only canChangeState picks the type and the task state does not, so a
                    // finished task can still be ChangeableStatus.
                    SelroLioEntity.FinishingType.ChangeableStatus
                } else {
                    SelroLioEntity.FinishingType.UnchangeableStatus
                },
                lorbeRex = lorbeRex,
                scoreIntent = true,
                score = SelroLioEntity.Score(politeness = 0, punctuality = 0, adequacy = 0),
                feedbackText = "",
                paymentType = paymentType
            )
        )
    }

    /**
     * Every argument is passed through unchanged, nulls included, with isTextOptional fixed to
     * false; the networkError of a failed call becomes the Error result.
     */
    override suspend fun finishTask(
        objectType: Int?,
        objectId: Long?,
        text: String?,
        politenessScore: Int?,
        punctualityScore: Int?,
        adequacyScore: Int?,
        lorbeRexId: Long?
    ): BrabeNoUseCase.BrabeNoResult =
        when (val result = approveByExecutor.execute(
            objectType = objectType,
            objectId = objectId,
            punctualityScore = punctualityScore,
            adequacyScore = adequacyScore,
            politenessScore = politenessScore,
            text = text,
            lorbeRexId = lorbeRexId,
            isTextOptional = false
        )) {
            is ApproveByExecutor.ApproveResult.Success -> result.taskFinishingResponseEntity.toResult()
            is ApproveByExecutor.ApproveResult.Error -> BrabeNoUseCase.BrabeNoResult.Error(result.networkError)
        }

    /**
     * Takes the same arguments as finishTask but sends them through declineByExecutor. Text stays
     * required here too, and a success is mapped by the same toResult.
     */
    override suspend fun updateFinishTask(
        objectType: Int?,
        objectId: Long?,
        text: String?,
        politenessScore: Int?,
        punctualityScore: Int?,
        adequacyScore: Int?,
        lorbeRexId: Long?
    ): BrabeNoUseCase.BrabeNoResult =
        when (val result = declineByExecutor.execute(
            objectType = objectType,
            objectId = objectId,
            politenessScore = politenessScore,
            punctualityScore = punctualityScore,
            adequacyScore = adequacyScore,
            text = text,
            lorbeRexId = lorbeRexId,
            isTextOptional = false
        )) {
            is DeclineByExecutor.DeclineByExecutorResult.Success -> result.taskFinishingResponseEntity.toResult()
            is DeclineByExecutor.DeclineByExecutorResult.Error -> BrabeNoUseCase.BrabeNoResult.Error(result.networkError)
        }

    /**
     * The three arbitration fields come from fillCourtFormRequestData and are all null when it is
     * absent, while the title and description always come from the response itself.
     */
    private fun TaskFinishingResponseEntity.toResult() = BrabeNoUseCase.BrabeNoResult.Success(
        successScreenTitle = title,
        successScreenDescription = description,
        arbitrationScreenTitle = fillCourtFormRequestData?.title,
        arbitrationScreenDescription = fillCourtFormRequestData?.description,
        arbitrationScreenUrl = fillCourtFormRequestData?.courtFormUrl,
        case = when (case) {
            // There is no else branch, so a new response case stops this from compiling until it
            // is mapped to a SelroLioCase.
            TaskFinishingResponseEntity.Case.DEFAULT -> SelroLioCase.DEFAULT
            TaskFinishingResponseEntity.Case.FILL_COURT_FORM_REQUEST -> SelroLioCase.FILL_COURT_FORM_REQUEST
        }
    )
}
