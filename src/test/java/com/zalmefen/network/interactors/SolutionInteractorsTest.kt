/*
 * Walks offers on one task through the solution interactors. The customer, executor and task
 * fields are built with each test instance, and the tests switch store.signIn between the two
 * accounts to act for each side. The executor sends or validates offers and answers contact
 * requests, while the customer chooses an offer, asks for contacts and approves or declines the
 * work. Checks cover the returned entities, the task's executorId and state, and the isSbr path.
 * On that path finishing first asks for payment, and a decline asks for the court form.
 */
package com.zalmefen.network.interactors

import app.offer.model2.ValidateOfferEntity
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.network.domain.solutions.entities.TaskFinishingResponseEntity
import com.zalmefen.network.interactors.solutions.AcceptContacts
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.network.interactors.solutions.DraneZaAndFinish
import com.zalmefen.network.interactors.solutions.DraneZa
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.network.interactors.solutions.ValidateOffer
import app.di5.AppModule2
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.TaskEndpoints
import stubs.server.taskExtras

@RunWith(RobolectricTestRunner::class)
class SolutionInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    private val customer = store.addAccount("olga@example.org", "secret41", "Olga")
    private val executor = store.addAccount("petr@example.org", "secret42", "Petr")
    private val task = store.addTask(customer.id, "Repair the bike")

    /**
     * Builds a save request for the fixture task in which only the description and the price vary.
     * payBy adds payment data with that value, and without it paymentData is null.
     */
    private fun offer(description: String, price: Int?, payBy: Int? = null) = SaveOfferRequestDTO(
        offer = SaveOfferRequestDTO.OfferUploadDTO(
            taskId = task.id, id = null, description = description, proposalPrice = price, isSbr = false,
            executorCardId = null, executorCardMask = null, searchRequestId = null, contactRequestAutoAccept = false,
            isAgreeCalreRen = null, sendNotificationOnAnotherExecutorIsChosen = false, sbrState = null
        ),
        paymentData = payBy?.let { SaveOfferRequestDTO.OfferPaymentDataDTO(it, null) }
    )

    @Test
    fun anOfferIsChosenAndTheExecutionApproved() = runBlocking {
        store.signIn(executor)
        val saved = SaveOffer(stack.api()).execute(offer("Tomorrow morning", 900)) as SaveOffer.Result.Success
        // The server assigns the offer id, and the !! fails the test if it is missing.
        val offerId = saved.saveOfferEntity.offerId!!
        assertEquals("Your offer on \"Repair the bike\" is sent", saved.saveOfferEntity.resultMessage)

        store.signIn(customer)
        // Choosing the offer as the customer sets the task's executor, which is checked both in
        // the result and on the stored task.
        val chosen = DraneZa(stack.api()).execute(offerId, "Tomorrow morning", 900, null, false, 1) as DraneZa.DraneZaResult.Success
        assertEquals(executor.id, chosen.executor.id)
        assertEquals(executor.id, task.executorId)

        assertEquals(
            ApproveExecution.ApproveExecutionResult.Success(
                TaskFinishingResponseEntity("\"Repair the bike\" is done", "Your review is published", null,
                    TaskFinishingResponseEntity.Case.DEFAULT, "Task closed")
            ),
            ApproveExecution(stack.api()).execute(objectId = task.id, qualityScore = 5, text = "Quick and tidy", isTextOptional = false)
        )
        // Approving the execution closes the task, and the stored task's state becomes Finished.
        assertEquals("Finished", task.state)
    }

    @Test
    fun refusalsAreMappedToTheirResults() = runBlocking {
        store.signIn(executor)
        // A price of -5 comes back as a field error keyed "Price".
        assertEquals(
            ValidateOffer.Result2.HasErrors(listOf(ValidateOfferEntity("Price", listOf("The price must be above zero")))),
            ValidateOffer(stack.api()).execute(task.id, null, "Soon", null, -5, false, false, null, null)
        )
        // Paying per contact with an empty balance: the offer is refused with the sum to top up.
        val noMoney = SaveOffer(stack.api()).execute(offer("Soon", 500, payBy = 4)) as SaveOffer.Result.NoMoney
        // The recharge amount equals the contacts price.
        assertEquals(TaskEndpoints.CONTACTS_PRICE, noMoney.saveOfferEntity.rechargeData?.amount)

        // Without payment data the same offer goes through, and its id is used for the contact
        // requests below.
        val offerId = (SaveOffer(stack.api()).execute(offer("Soon", 500)) as SaveOffer.Result.Success).saveOfferEntity.offerId!!
        store.signIn(customer)
        // The phone-button request succeeds, and the message names the executor.
        assertEquals(
            RequestExecutorContacts.Result.Success("Petr is asked for the contacts", null, true),
            RequestExecutorContacts(stack.api()).execute(offerId, RequestExecutorContacts.ContactsRequestSource.PhoneButton)
        )
        // Switches back to the executor to answer the customer's request.
        store.signIn(executor)
        val resources = AppModule2(stack.context).resourceProvider(stack.context)
        // With no balance, accepting asks for a top-up of the contacts price.
        assertEquals(
            AcceptContacts.AcceptContactsResult.NeedRecharge("Top up your balance to share the contacts", TaskEndpoints.CONTACTS_PRICE),
            AcceptContacts(stack.api(), resources).execute(offerId)
        )
        // The balance is set directly in the task extras, skipping any payment call.
        store.taskExtras.balances[executor.id] = 150
        assertEquals(
            AcceptContacts.AcceptContactsResult.Success("The customer sees your contacts now"),
            AcceptContacts(stack.api(), resources).execute(offerId)
        )
        // While signed in as the executor, choosing this offer is refused as not found.
        assertEquals(
            DraneZa.DraneZaResult.Error(NetworkError.GenericNetworkError("Offer $offerId not found")),
            DraneZa(stack.api()).execute(offerId, "Soon", 500, null, false, 1)
        )
    }

    @Test
    fun aSafeDealIsPaidBeforeFinishingAndItsDeclineAsksForTheCourtForm() = runBlocking {
        // Marks the task isSbr and adds the executor's offer directly to the task extras,
        // bypassing SaveOffer.
        store.taskExtras.of(task).isSbr = true
        val offer = TaskEndpoints.Offer(store.nextId(), task.id, executor.id, "Safe deal", 2000, true)
        store.taskExtras.offers += offer
        store.signIn(customer)

        // Choosing and finishing in one call is answered with IsPostPayment, asking for payment
        // first.
        assertEquals(
            DraneZaAndFinish.DraneZaAndFinishResult.IsPostPayment("Pay for the safe deal of \"Repair the bike\" first"),
            DraneZaAndFinish(stack.api()).execute(offer.id, isApprove = true, version = 1)
        )
        // The result is not checked, because this choice only sets up the decline below.
        DraneZa(stack.api()).execute(offer.id, "Safe deal", 2000, null, true, 1)
        val declined = DeclineExecution(stack.api()).execute(objectId = task.id, qualityScore = 1, text = "Not done", isTextOptional = false)
            as DeclineExecution.DeclineExecutionResult.Success
        assertEquals(TaskFinishingResponseEntity.Case.FILL_COURT_FORM_REQUEST, declined.taskFinishingResponseEntity.case)
        // The court form URL carries the task id.
        assertEquals(
            "https://127.0.0.1/court/${task.id}",
            declined.taskFinishingResponseEntity.fillCourtFormRequestData?.courtFormUrl
        )
        // Declining leaves the stored task Undone.
        assertEquals("Undone", task.state)
    }
}
