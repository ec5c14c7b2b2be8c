/*
 * Exercises the task interactors against the stub server that ApiStack holds. They cover pausing
 * and visiting offers, categories, escrow terms, undone reasons, statistics, complaints and
 * admissions. Each test seeds stack.server.store directly, calls an interactor built over
 * stack.api(), and checks both the mapped result and the changes left on the store's objects. The
 * owner account is created and signed in while the test instance is built, so calls run as that
 * user unless a test signs in someone else. Server refusals reach the tests as the interactors'
 * Error or dedicated result variants, carrying the server's message text.
 */
package com.zalmefen.network.interactors

import app.task.entity.CategoriesItemEntity
import app.task.entity.EscrowTermsEntity
import app.task.entity.EscrowTermsUrlEntity
import app.admissions.UserAdmissionsEntity
import com.zalmefen.network.interactors.complaints.CreateComplaint
import com.zalmefen.network.interactors.userAdmissions.GetTaskAdmission
import com.zalmefen.network.interactors.tasks.GetCategories
import com.zalmefen.types.ObjectType
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.network.interactors.tasks.GetTasksStatistic
import app.task.entity.TasksStatistic
import entity.UndoneReason
import com.zalmefen.network.interactors.tasks.ResumePauseOffers
import com.zalmefen.network.interactors.tasks.VisitOffers
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class TaskInteractorsTest {

    /**
     * JUnit 4 builds a new instance for each test method, so these initializers run again before
     * every test.
     */
    private val stack = ApiStack()
    private val store = stack.server.store
    /**
     * signIn makes the owner the current user for the requests that follow; also hands back the
     * same account so it can be kept in the field.
     */
    private val owner = store.addAccount("lev@example.org", "secret9", "Lev").also { store.signIn(it) }

    @Test
    fun offersArePausedOnceThenTheTaskIsOutdated() = runBlocking {
        val task = store.addTask(owner.id, "Fix the shelf")
        val pause = ResumePauseOffers(stack.api())

        // The first pause succeeds and stores the reason on the task; a second pause, even with a
        // null reason, is refused as TaskOutdated with the server's message rather than treated as
        // a no-op.
        assertEquals(ResumePauseOffers.Result.Success, pause.execute(task.id, "Enough offers"))
        assertTrue(task.offersPaused)
        assertEquals("Enough offers", task.pauseReason)
        assertEquals(
            ResumePauseOffers.Result.TaskOutdated("Offers of task ${task.id} are already paused"),
            pause.execute(task.id, null)
        )
    }

    @Test
    fun visitingOffersOfAnotherUsersTaskIsNotFound() = runBlocking {
        val mine = store.addTask(owner.id, "Paint the fence")
        // This task belongs to a second account that is never signed in, so for the owner it comes
        // back as not found, wrapped in VisitResult.Error.
        val others = store.addTask(store.addAccount("mila@example.org", "secret10", "Mila").id, "Walk the dog")

        assertEquals(VisitOffers.VisitResult.Success, VisitOffers(stack.api()).execute(mine.id))
        assertTrue(mine.offersVisited)
        assertEquals(
            VisitOffers.VisitResult.Error(NetworkError.GenericNetworkError("Task ${others.id} not found")),
            VisitOffers(stack.api()).execute(others.id)
        )
    }

    @Test
    fun categoriesComeWithTheirPriceRange() = runBlocking {
        // nextId gives a fresh id, so single below can pick this category out of any others the
        // store already holds; 1000 and 5000 are its price bounds.
        val category = Store.Category(store.nextId(), "repair", "Repair", 1000, 5000).also { store.categories += it }
        val result = GetCategories(stack.api()).execute() as GetCategories.Result.Success
        // Besides the bounds 1000 and 5000, the expected entity holds 2000, 3000 and 4000, the
        // even steps between them: (5000 - 1000) / 4 = 1000 apart.
        assertEquals(
            CategoriesItemEntity(category.id, 3000, 4000, "Repair", 5000, "repair", 1000, 2000),
            result.categories.single { it.id == category.id }
        )
    }

    @Test
    fun escrowTermsOfAKnownTaskOnly() = runBlocking {
        val task = store.addTask(owner.id, "Paint the fence")
        // The stored tag "offer" comes back wrapped as "{offer}", and the template quotes the
        // task's own title.
        task.escrowTerms = listOf(Store.EscrowTermsUrl("offer", "Public offer", "https://example.org/offer"))

        assertEquals(
            GetEscrowTerms.Result2.Success(
                EscrowTermsEntity(
                    "Safe deal for task \"Paint the fence\" under {offer}",
                    listOf(EscrowTermsUrlEntity("{offer}", "Public offer", "https://example.org/offer"))
                )
            ),
            GetEscrowTerms(stack.api()).execute(task.id)
        )
        // A task with no terms of its own gets the server's standing ones, each tag in the template.
        val standing = (GetEscrowTerms(stack.api()).execute(store.addTask(owner.id, "Tile the bath").id) as GetEscrowTerms.Result2.Success).entity
        assertEquals("Safe deal for task \"Tile the bath\" under {rules} and {offer}", standing.termsTemplate)
        assertEquals(listOf("{rules}", "{offer}"), standing.escrowTermsUrls!!.map { it.tag })
        // No task has id 1 here; this interactor reports that as its own TaskNotFound variant, not
        // as an Error.
        assertEquals(GetEscrowTerms.Result2.TaskNotFound, GetEscrowTerms(stack.api()).execute(1))
    }

    @Test
    fun undoneReasonsOfAnOwnTaskInTheirOrder() = runBlocking {
        val task = store.addTask(owner.id, "Move the sofa")
        // The third argument orders the reasons: price has 1 and late has 2, so price must come
        // first even though it is added second.
        val late = Store.UndoneReason(store.nextId(), "The executor did not come", 2).also { store.undoneReasons += it }
        val price = Store.UndoneReason(store.nextId(), "We did not agree on the price", 1).also { store.undoneReasons += it }

        val reasons = (GetTaskUndoneReasons(stack.api()).execute(task.id) as GetTaskUndoneReasons.Result.Success).reasons
        // filter drops any reasons already in the store but keeps the server's order, which is
        // what the expected list checks.
        assertEquals(
            listOf(UndoneReason(price.id, "We did not agree on the price"), UndoneReason(late.id, "The executor did not come")),
            reasons.filter { it.id == late.id || it.id == price.id }
        )
        assertEquals(
            GetTaskUndoneReasons.Result.Error(NetworkError.GenericNetworkError("Task 1 not found")),
            GetTaskUndoneReasons(stack.api()).execute(1)
        )
    }

    @Test
    fun statisticCountsOwnTasksJobsAndOffersByState() = runBlocking {
        // Signing Nina in replaces the owner as current user, so the statistic below counts only
        // her tasks, jobs and offers.
        val me = store.addAccount("nina@example.org", "secret19", "Nina").also { store.signIn(it) }
        store.addTask(me.id, "Wash the windows")
        store.addTask(me.id, "Walk the dog").state = "Finished"
        store.addTask(owner.id, "Fix the tap").executorId = me.id
        store.addTask(owner.id, "Hang a lamp").offerUserIds += me.id

        // Her two own tasks, one of them Finished, give Total 2, Opened 1 and Finished 1; being
        // executor of one task counts as one job and the offer as one offer. States with no
        // entries are left out of the maps, not given 0.
        assertEquals(
            GetTasksStatistic.Result2.Success(
                TasksStatistic(
                    tasks = mapOf("Total" to 2, "Opened" to 1, "Finished" to 1),
                    jobs = mapOf("Total" to 1, "Opened" to 1),
                    offers = mapOf("Total" to 1, "Opened" to 1)
                )
            ),
            GetTasksStatistic(stack.api()).execute()
        )
    }

    @Test
    fun complaintAboutAnExistingTaskIsKept() = runBlocking {
        val task = store.addTask(owner.id, "Sell a sofa")
        // The complaint is checked both in the result and in store.complaints, with object id,
        // reason and description as sent.
        assertEquals(CreateComplaint.Result.Success, CreateComplaint(stack.api()).execute(task.id, "fraud", "Asks for a prepayment", ObjectType.TASK))
        assertTrue(store.complaints.any { it.objectId == task.id && it.reason == "fraud" && it.description == "Asks for a prepayment" })

        // An object id the store does not know is refused with the server's message, mapped to
        // GenericNetworkError.
        assertEquals(
            CreateComplaint.Result.Error(NetworkError.GenericNetworkError("Object 1 of type 10 not found")),
            CreateComplaint(stack.api()).execute(1, "fraud", "", ObjectType.TASK)
        )
    }

    @Test
    fun onlyAVerifiedExecutorIsAdmittedToAnothersTask() = runBlocking {
        val task = store.addTask(owner.id, "Assemble a wardrobe")
        // Oleg is signed in last, so he requests admission to a task he does not own.
        val executor = store.addAccount("oleg@example.org", "secret20", "Oleg").also { store.signIn(it) }

        // A refusal still arrives as Success; isSatisfies false and the message tell the user what
        // is missing.
        val refused = (GetTaskAdmission(stack.api()).execute(task.id) as GetTaskAdmission.Result.Success).entity
        assertEquals(false, refused.isSatisfies)
        assertEquals("Verify your phone to take tasks", refused.message)

        // Changing the store's account between calls takes effect on the next request; with a
        // verified phone the entity is (true, null, null).
        executor.verifiedPhone = "+79120000001"
        assertEquals(GetTaskAdmission.Result.Success(UserAdmissionsEntity(true, null, null)), GetTaskAdmission(stack.api()).execute(task.id))
        assertEquals(
            GetTaskAdmission.Result.Error(NetworkError.GenericNetworkError("Task 1 not found")),
            GetTaskAdmission(stack.api()).execute(1)
        )
    }
}
