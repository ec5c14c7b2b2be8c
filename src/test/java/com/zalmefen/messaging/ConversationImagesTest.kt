/*
 * Drives the conversation screen under Robolectric against the shared ServerStandIn to check image
 * and video messages end to end. Each test seeds accounts and messages into the server's store
 * through chatUsers and opens ConversationActivity with open. It then polls with waitFor, which
 * advances the main looper and sleeps, until the view tree or the store shows the expected result.
 * shownImages and texts walk the decor view recursively so that assertions see visible views only.
 * Started activities are read from the conversation's Robolectric shadow and built by hand, since
 * Robolectric records those intents without launching them.
 */
package com.zalmefen.messaging

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.messagingImpl.conversation.android.ConversationActivity
import com.zalmefen.messagingImpl.conversation.android.ConversationFragment
import com.zalmefen.messagingImpl.conversation.android.ImageViewerActivity
import com.zalmefen.videoPlayer.VideoPlayerRequest
import com.zalmefen.videoPlayerImpl.android.VideoPlayerActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.MessagingEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store

/**
 * The conversation's images, as the program reaches them: a picture picked for the chat is
 * uploaded to the stand-in and sent to the contact as an image message; a tap on an image in the
 * list opens ImageViewerActivity (through the root intent factory), which shows it and closes from
 * its toolbar; a video's preview is laid out with a size and its tap opens VideoPlayerActivity with the clip.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationImagesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every test points the application at the same shared server, so chatUsers takes a per-test
     * prefix that keeps each test's account emails distinct in its store.
     */
    private val server = ServerStandIn.shared().also { it.pointAppAt(application) }
    private val store = server.store

    /**
     * Asks the root intent factory for the conversation intent and retries, 20 ms apart for up to
     * 250 turns (about 5 s), while it returns null. The activity is then built through its full
     * setup lifecycle, and the non-null assertion throws if no intent ever came.
     */
    private fun open(contactId: Long, name: String): Activity {
        val request = ConversationRequest(contactId, name)
        var intent = AppComponent.get().rootIntentFactory.createIntent(application, request)
        repeat(250) {
            if (intent == null) {
                Thread.sleep(20)
                intent = AppComponent.get().rootIntentFactory.createIntent(application, request)
            }
        }
        return Robolectric.buildActivity(ConversationActivity::class.java, intent!!).setup().get()
    }

    /**
     * Polls condition until it holds, failing with "timed out waiting for <what>" after 20 s of
     * wall time. Each turn advances the main looper's clock by 20 ms so posted and delayed UI work
     * runs, then sleeps 20 ms so background work can progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * Collects every visible view whose id is card_icon, depth first. The children of a matching
     * view are not searched, while non-matching groups are always descended into.
     */
    private fun shownImages(view: View): List<View> = when {
        view.id == R.id.card_icon && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownImages(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Visible TextView texts in depth-first order; used to tell that the seeded message has been
     * drawn.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /**
     * Creates a signed-in account and a contact, stores the signed-in id in
     * settingsStore.duration, and adds one incoming message from the contact. Returns (own id,
     * contact id). The message text is what the first test waits for to know the conversation has
     * loaded.
     */
    private fun chatUsers(prefix: String): Pair<Long, Long> {
        val me = store.addAccount("$prefix.me@example.org", "secret", "Alla").also { store.signIn(it) }
        val contact = store.addAccount("$prefix.contact@example.org", "secret", "Pavel")
        AppComponent.get().settingsStore.duration = me.id
        store.addMessage(contact.id, me.id, "Send me a photo")
        return me.id to contact.id
    }

    @Test
    fun aPickedPictureIsUploadedAndSentAsAnImageMessage() {
        val (me, contact) = chatUsers("attach")
        // A real 40x30 red PNG in the cache dir, so the upload has a readable file behind its
        // file: URI.
        val picture = File(application.cacheDir, "chat-picture.png")
        picture.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The cast is needed to reach supportFragmentManager.
        val activity = open(contact, "Pavel") as AppCompatActivity
        waitFor("the conversation") { "Send me a photo" in texts(activity.window.decorView) }
        // single() fails if the activity hosts no ConversationFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()

        // What the media picker hands back for the chat's attach button.
        fragment.onSingleMediaSelected(Uri.fromFile(picture), 0, null)

        // Upload and send happen asynchronously, so the store is polled until a message carrying
        // an image URL appears.
        waitFor("the image message at the stand-in") { store.messages.any { it.imageUrls.isNotEmpty() } }
        val sent = store.messages.single { it.imageUrls.isNotEmpty() }
        assertEquals(me to contact, sent.fromUserId to sent.toUserId)
        // The image endpoint's state must hold exactly one image with the sent URL, and the sender
        // must own it.
        val image = MessagingEndpoints.state(store).images.single { it.url == sent.imageUrls.single() }
        assertEquals(me, image.ownerId)
        waitFor("the sent image in the list") { shownImages(activity.window.decorView).isNotEmpty() }
    }

    @Test
    fun aTapOnAnImageOpensTheViewerWhichShowsItAndClosesFromItsToolbar() {
        val (me, contact) = chatUsers("viewer")
        // A 24x16 green JPEG encoded in memory; its bytes become the body the server serves at
        // url.
        val jpeg = File(application.cacheDir, "viewer.jpg").apply {
            outputStream().use {
                Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }.readBytes()
        val url = "http://127.0.0.1:${server.port}/chat/images/7.jpg"
        // Registers image 7 under the contact, then adds an empty-text message from the contact
        // whose only image is that URL.
        MessagingEndpoints.state(store).images += MessagingEndpoints.ChatImage(7, contact, url, jpeg)
        store.addMessage(contact, me, "").imageUrls = listOf(url)

        val conversation = open(contact, "Pavel")
        waitFor("the image in the list") { shownImages(conversation.window.decorView).isNotEmpty() }
        shownImages(conversation.window.decorView).single().performClick()

        // The click may start the viewer only after a later looper turn, so the first read may be
        // null; the poll keeps the first non-null intent it sees.
        var opened = shadowOf(conversation).nextStartedActivity
        waitFor("the viewer's intent") {
            opened = opened ?: shadowOf(conversation).nextStartedActivity
            opened != null
        }
        assertEquals(ImageViewerActivity::class.java.name, opened.component?.className)
        // The recorded intent is launched by hand, since the shadow only records it.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, opened).setup().get()
        val imageView = viewer.findViewById<ImageView>(R.id.image_view)
        // The drawable appears only once the served bytes have been fetched and decoded into the
        // view.
        waitFor("the stand-in's image in the viewer") { imageView.drawable != null }

        val toolbar = viewer.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing is observed as isFinishing after the looper has run the click's work.
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun aVideosPreviewHasASizeAndItsTapOpensThePlayerWithTheClip() {
        val (me, contact) = chatUsers("video")
        val clip = "http://127.0.0.1:${server.port}/chat/videos/5.mp4"
        // Attaches one video to an empty-text message; its preview URL is the clip URL plus
        // ".jpg", and 1280 and 720 are passed as they stand.
        store.addMessage(contact, me, "").videos = listOf(Store.Video(clip, 12, "$clip.jpg", 1280, 720))

        val conversation = open(contact, "Pavel")
        var preview: View? = null
        // The preview view is looked up again on each turn, because it is absent until the list
        // binds the message; a view that is shown but not yet measured still counts as waiting.
        waitFor("the video's preview laid out") {
            preview = conversation.findViewById(R.id.preview_image)
            preview?.let { it.isShown && it.width > 0 && it.height > 0 } == true
        }
        preview!!.performClick()
        var opened = shadowOf(conversation).nextStartedActivity
        waitFor("the player's intent") {
            opened = opened ?: shadowOf(conversation).nextStartedActivity
            opened != null
        }
        assertEquals(VideoPlayerActivity::class.java.name, opened.component?.className)
        // The player's request travels as a Serializable extra under "ActivityRequestExtra", and
        // its url must be the clip's.
        assertEquals(clip, (opened.getSerializableExtra("ActivityRequestExtra") as VideoPlayerRequest).url)
    }

    @Test
    fun aLandscapeVideosPreviewIsWiderThanTall() {
        val (me, contact) = chatUsers("wide")
        val clip = "http://127.0.0.1:${server.port}/chat/videos/6.mp4"
        store.addMessage(contact, me, "").videos = listOf(Store.Video(clip, 12, "$clip.jpg", 1280, 720))

        val conversation = open(contact, "Pavel")
        var card: View? = null
        waitFor("the video's preview card laid out") {
            card = conversation.findViewById(R.id.preview_card)
            card?.let { it.isShown && it.width > 0 && it.height > 0 } == true
        }
        // A 1280 by 720 video must give a preview card wider than tall; on failure, the assertion
        // message reports the measured width x height.
        assertTrue("${card!!.width}x${card!!.height}", card!!.width > card!!.height)
    }
}
