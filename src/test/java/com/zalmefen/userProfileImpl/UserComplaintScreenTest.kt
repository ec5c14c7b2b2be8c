package com.zalmefen.userProfileImpl

import android.os.Looper
import android.widget.TextView
import app.container.AppContainer
import app.di2.AppComponent
import com.google.gson.Gson
import com.zalmefen.base.navigation.RootIntentFactoryImpl
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.designSystem.view.MultilineTextFieldView
import com.zalmefen.firstscreens.unused
import com.zalmefen.network.interactors.ApiStack
import com.zalmefen.network.interactors.complaints.CreateComplaint
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.userProfile.UserComplaintRequest
import com.zalmefen.userProfileImpl.features.userComplaint.android.UserComplaintActivity
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solsaLio.UserComplaintIntentFactory

/**
 * The user complaint screen, opened from the intent the root intent factory builds for its request
 * with the complaint factory registered: Send stays off until the text is long enough, then the
 * complaint reaches the server stand-in and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class UserComplaintScreenTest {

    private val stack = ApiStack()
    private val store = stack.server.store
    private val me = store.addAccount("vera@example.org", "secret31", "Vera").also { store.signIn(it) }
    private val offender = store.addAccount("gleb@example.org", "secret32", "Gleb")

    /** The root-graph members the screen reads, until the graph's implementation is in the build. */
    private fun installGraph() {
        val files = HashMap<String, ByteArray>()
        val dataStore = object : DataStore {
            override suspend fun save(key: String, data: ByteArray) { synchronized(files) { files[key] = data } }
            override suspend fun hasValue(key: String) = synchronized(files) { key in files }
            override suspend fun get(key: String) = synchronized(files) { files[key] }
            override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
            override suspend fun delete(key: String) { synchronized(files) { files.remove(key) } }
        }
        val locker = object : DataLocker {
            private val mutex = Mutex()
            override suspend fun lock() = mutex.lock()
            override suspend fun unlock() = mutex.unlock()
        }
        val members: Map<String, Any> = mapOf(
            "getBaseControllerDependencies" to BaseControllerDependencies(unused()),
            "getOsInfo" to CachedThreadPoolDispatcher(),
            "getRepositoryDelegate" to RepositoryDelegateImpl(dataStore, Gson()),
            "getDataLocker" to locker,
            "createComplaint" to CreateComplaint(stack.api()),
        )
        AppContainer.install(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { proxy, method, _ ->
                when (method.name) {
                    "toString" -> "profiles graph"
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> members[method.name] ?: error("not reached by the complaint screen: ${method.name}")
                }
            } as AppComponent
        )
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun complaintIsSentAndTheScreenCloses() {
        installGraph()
        val factory = RootIntentFactoryImpl().apply { setFactories(listOf(UserComplaintIntentFactory())) }
        val intent = factory.createIntent(stack.context, UserComplaintRequest(offender.id))!!
        assertEquals(UserComplaintActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(UserComplaintActivity::class.java, intent).setup().get()
        val field = activity.findViewById<MultilineTextFieldView>(R.id.multilineField)
        val send = activity.findViewById<TextView>(R.id.firstText)
        waitFor("the screen's first state") { shadowOf(Looper.getMainLooper()).idle(); !send.isEnabled }
        assertFalse(send.isEnabled)

        field.getTextField().setText("No")
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertFalse("two letters are too short", send.isEnabled)

        val text = "Did not come and stopped answering"
        field.getTextField().setText(text)
        waitFor("Send to turn on") { send.isEnabled }

        send.performClick()
        waitFor("the screen to close") { activity.isFinishing }

        val sent = store.complaints.single()
        assertEquals(listOf(me.id, offender.id, 140, "Other", text), listOf(sent.authorId, sent.objectId, sent.objectType, sent.reason, sent.description))
    }
}
