/*
 * Checks TaskComplaintPresenter's view updates on their own, without a screen or a server. The
 * view is a proxy that records the last argument passed to each method by name, and the reducer's
 * collaborators are proxies that fail on any call. show feeds the presenter one Loaded state at a
 * time through onFirstResult, after which the test reads what the view was last told.
 */
package com.zalmefen.taskCardImpl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.data.taskcomplaint.TaskComplaintRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.taskCardImpl.features.complaint.interactors.TaskComplaintReducer
import com.zalmefen.taskCardImpl.features.complaint.interactors.TaskComplaintReducer.State.Loaded
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintPresenter
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The complaint's Send rule: a listed reason turns it on; "Other" needs 3 to 200 characters, and
 * then the reason list gives way to the text field.
 */
@RunWith(RobolectricTestRunner::class)
class TaskComplaintPresenterTest {

    private val calls = mutableMapOf<String, Any?>()
    /**
     * Stores each call's single argument under the method's name, or null for calls with none or
     * several. A later call overwrites, so checks see the latest value, and a key a show leaves
     * untouched keeps its earlier value. Returning null suits methods returning nothing or an
     * object; one returning a primitive would throw.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskComplaintView::class.java)) { _, method, args ->
        calls[method.name] = args?.singleOrNull()
        null
    } as TaskComplaintView

    /**
     * Any call on these throws, so the test fails if the presenter's path here touches the locker
     * or the repository's delegate.
     */
    private fun unused(type: Class<*>): Any = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> error("not reached: ${m.name}") }

    private val presenter = run {
        val owner = object : LifecycleOwner {
            // Held at CREATED.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
        }
        val reducer = TaskComplaintReducer(
            unused(DataLocker::class.java) as DataLocker,
            TaskComplaintRepository(unused(RepositoryDelegate::class.java) as RepositoryDelegate)
        )
        TaskComplaintPresenter(owner, reducer, view)
    }

    /**
     * Always one listed reason plus Other, passed as a first update; only the two flags and the
     * text vary.
     */
    private fun show(reasonChosen: Boolean, otherChosen: Boolean, text: String) {
        presenter.onFirstResult(
            Loaded(
                reasons = listOf(Loaded.Reason("1", "Spam", reasonChosen)),
                otherReason = Loaded.Reason("Other", "Other", otherChosen),
                otherReasonText = text,
            ),
            isFirstUpdate = true
        )
    }

    @Test
    fun sendNeedsAReasonOrAnOtherTextOfThreeToTwoHundredCharacters() {
        show(reasonChosen = false, otherChosen = false, text = "")
        assertEquals(false, calls["setSubmitButtonEnabled"])
        assertEquals(true, calls["setReasonListVisible"])

        show(reasonChosen = true, otherChosen = false, text = "")
        assertEquals(true, calls["setSubmitButtonEnabled"])

        // Other with "ab", 2 characters, leaves Send off, hides the list and shows the text field.
        show(reasonChosen = false, otherChosen = true, text = "ab")
        assertEquals(false, calls["setSubmitButtonEnabled"])
        assertEquals(false, calls["setReasonListVisible"])
        assertEquals(true, calls["setOtherReasonVisible"])

        // 3 characters is the lowest length that turns Send on; 201 below is one over 200 and
        // turns it off again.
        show(reasonChosen = false, otherChosen = true, text = "abc")
        assertEquals(true, calls["setSubmitButtonEnabled"])

        show(reasonChosen = false, otherChosen = true, text = "x".repeat(201))
        assertEquals(false, calls["setSubmitButtonEnabled"])
    }
}
