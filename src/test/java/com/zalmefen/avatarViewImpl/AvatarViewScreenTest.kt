/*
 * Opens the avatar viewer from the intent that the root factory builds for an AvatarViewRequest
 * with a URL. It checks that the activity has a photo view and that its toolbar shows the title
 * text exactly once.
 */
package com.zalmefen.avatarViewImpl

import android.app.Application
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.github.chrisbanes.photoview.PhotoView
import com.zalmefen.R
import com.zalmefen.avatarView.AvatarViewRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The avatar viewer as a profile opens it (MyProfileController navigates to AvatarViewRequest): the root
 * intent factory maps the request to AvatarViewActivity, which shows its title over the photo view.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarViewScreenTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theRequestOpensTheViewerWithItsTitle() {
        // The double-bang fails the test with an exception if the factory returns no intent for
        // the request.
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, AvatarViewRequest("https://example.org/avatar.jpg"))!!
        assertEquals(AvatarViewActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(AvatarViewActivity::class.java, intent).setup().get()

        assertNotNull(activity.findViewById<PhotoView>(R.id.photoView))
        val shown = ArrayList<View>()
        // Collects the toolbar's descendant views whose text matches the title; exactly one must
        // match.
        activity.findViewById<Toolbar>(R.id.toolbar).findViewsWithText(shown, application.getString(R.string.avatar_view_title), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.size)
    }
}
