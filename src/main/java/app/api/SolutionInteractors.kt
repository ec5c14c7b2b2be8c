/*
 * Collects the solutions-package accessors for the offer and execution flow: saving, validating
 * and deleting offers, approving or declining by the executor or the execution itself, contact
 * requests and acceptance, and chat or phone opening notices. Each method returns a distinct
 * interactor type, so the caller's choice of accessor fixes which operation runs.
 */
package app.api

import com.zalmefen.network.interactors.solutions.AcceptContacts
import com.zalmefen.network.interactors.solutions.ApproveByExecutor
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.network.interactors.solutions.DraneZa
import com.zalmefen.network.interactors.solutions.DraneZaAndFinish
import com.zalmefen.network.interactors.solutions.DeclineByExecutor
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer
import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.network.interactors.solutions.ValidateOffer

interface SolutionInteractors {
    /**
     * Approval and decline exist in two pairs: by executor (ApproveByExecutor, DeclineByExecutor)
     * and of execution (ApproveExecution, DeclineExecution); each pair uses separate types.
     */
    fun approveByExecutor(): ApproveByExecutor
    /**
     * Chat-opened and phone-opened notices are separate types, NotifyExecutorChatWasOpened and
     * NotifyExecutorPhoneWasOpened.
     */
    fun notifyExecutorChatWasOpened(): NotifyExecutorChatWasOpened
    fun declineByExecutor(): DeclineByExecutor
    fun deleteExecutorOffer(): DeleteExecutorOffer
    fun notifyExecutorPhoneWasOpened(): NotifyExecutorPhoneWasOpened
    /**
     * ValidateOffer and SaveOffer are separate types; this interface sets no order between them.
     */
    fun validateOffer(): ValidateOffer
    fun declineExecution(): DeclineExecution
    fun approveExecution(): ApproveExecution
    fun draneZa(): DraneZa
    /**
     * DraneZaAndFinish is its own type, separate from draneZa.
     */
    fun draneZaAndFinish(): DraneZaAndFinish
    fun saveOffer(): SaveOffer
    /**
     * Contact handling also splits into two types, RequestExecutorContacts and AcceptContacts.
     */
    fun requestExecutorContacts(): RequestExecutorContacts
    fun acceptContacts(): AcceptContacts
}
