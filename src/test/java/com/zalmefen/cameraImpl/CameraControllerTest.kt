/*
 * Assembles the camera page from its real parts and checks three steps: opening it, switching
 * cameras, and taking a picture. Storage is an in-memory byte map, and locking uses one coroutine
 * mutex. CameraReducer, InitCamera and SwitchCameraOrientation all share that locker and one
 * CameraRepository, so they read and write the same camera state. The presenter records each
 * orientation it is told to show. The host controller's LiveData records each navigation command.
 * All work runs on Dispatchers.Main and only advances when the test idles the main looper.
 */
package com.zalmefen.cameraImpl

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.camera2.CameraRepository
import camera.capture.CameraController2
import camera.capture.CameraResult2
import com.google.gson.Gson
import com.zalmefen.cameraImpl.page.camera.interactors.CameraReducer
import com.zalmefen.cameraImpl.page.camera.interactors.InitCamera
import com.zalmefen.cameraImpl.page.camera.interactors.SwitchCameraOrientation
import com.zalmefen.cameraImpl.page.camera.presentation.CameraController
import com.zalmefen.cameraImpl.page.camera.presentation.CameraResultPresenter
import com.zalmefen.cameraImpl.page.camera.presentation.CameraView2
import com.zalmefen.cameraImpl.types.CameraOrientationType
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.DataStore
import com.zalmefen.data.repositories.RepositoryDelegateImpl
import com.zalmefen.presentation.controller.BaseControllerDependencies
import io.fotoapparat.Fotoapparat
import io.fotoapparat.view.CameraView
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Mutex
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The camera page as its module joins it: opening it stores the requested camera and shows it, the
 * switch button turns to the other camera, and the shutter writes the picture to a temporary file
 * whose content URI the camera host is told to show.
 */
@RunWith(RobolectricTestRunner::class)
class CameraControllerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val files = HashMap<String, ByteArray>()
    /**
     * Stands in for persistent storage with a map from key to bytes. subscribeChanges hands back a
     * fresh channel that nothing sends to, so no change events ever arrive.
     */
    private val store = object : DataStore {
        override suspend fun save(key: String, data: ByteArray) { files[key] = data }
        override suspend fun hasValue(key: String) = key in files
        override suspend fun get(key: String) = files[key]
        override suspend fun subscribeChanges(subscriptionKey: String): ReceiveChannel<Unit> = Channel()
        override suspend fun delete(key: String) { files.remove(key) }
    }
    /**
     * Locking goes through one kotlinx Mutex, which is not reentrant, so each lock must be paired
     * with an unlock by the interactors.
     */
    private val locker = object : DataLocker {
        private val mutex = Mutex()
        override suspend fun lock() = mutex.lock()
        override suspend fun unlock() = mutex.unlock()
    }

    @Test
    fun cameraOpensSwitchesAndTakesAPicture() {
        // The repository serialises its values with Gson into the map-backed store above.
        val repository = CameraRepository(RepositoryDelegateImpl(store, Gson()))
        val reducer = CameraReducer(locker, repository)
        // The host receives navigation commands from the page controller. Its dependencies are
        // unused() proxies, so any call routed to them fails the test.
        val host = CameraController2(BaseControllerDependencies(unused()), Dispatchers.Main, reducer)
        // The host is passed as the last argument, so commands the page controller issues reach
        // host.connectionState.
        val controller = CameraController(
            BaseControllerDependencies(unused()),
            Dispatchers.Main,
            reducer,
            context,
            InitCamera(locker, repository, CameraOrientationType.REAR),
            SwitchCameraOrientation(locker, repository),
            host,
        )
        // A bare LifecycleOwner set to RESUMED makes the LiveData observers attached with it
        // active, so they receive values as soon as they are posted.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val shown = mutableListOf<CameraOrientationType>()
        // The presenter is not kept in a variable; it subscribes to the reducer on construction
        // and appends every shown orientation to the list.
        CameraResultPresenter(reducer, owner, object : CameraView2 {
            override fun showOrientation(orientation: CameraOrientationType) { shown += orientation }
        })
        val hostCommands = mutableListOf<NavigationCommand>()
        host.connectionState.observe(owner) { hostCommands += it }

        // On the first connection, InitCamera stores its default, REAR. Idling then runs the
        // posted main-dispatcher work that shows it.
        controller.notifyConnected(isFirstConnection = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CameraOrientationType.REAR, shown.last())

        // After the switch, the test reconnects with isFirstConnection false and expects the other
        // orientation, FRONTAL, to be shown.
        controller.onSwitchCameraClick()
        controller.notifyConnected(isFirstConnection = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CameraOrientationType.FRONTAL, shown.last())

        // The Fotoapparat instance renders into a CameraView that is never attached to a window.
        val fotoapparat = Fotoapparat.with(context).into(CameraView(context)).build()
        controller.onSaveClick(fotoapparat)
        // Saving a picture completes off the main thread, so the loop idles the main looper and
        // sleeps for up to 10 s of real time. If no command arrives, single() below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (hostCommands.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly one command must arrive: a RequestAdditional whose request is ShowCameraResult.
        // Any other shape fails the casts.
        val action = (hostCommands.single() as NavigationCommand.RequestAdditional).request as CameraResult2.ShowCameraResult
        assertEquals("com.zalmefen.provider", action.uri.authority)
        // The URI names the picture kept among the camera's temporary files.
        val picture = java.io.File(java.io.File(context.filesDir, "tempCameraFiles"), action.uri.lastPathSegment!!).readBytes()
        // A JPEG file starts with the SOI marker.
        assertTrue(picture.size > 2 && picture[0] == 0xFF.toByte() && picture[1] == 0xD8.toByte())
    }

    /**
     * Builds a dynamic proxy for interface T; java.lang.reflect.Proxy accepts only interfaces.
     * toString answers with a label so the proxy can be printed, and any other method throws
     * IllegalStateException naming the method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "toString") "unused ${T::class.simpleName}" else error("not routed: ${method.name}")
        } as T
}
