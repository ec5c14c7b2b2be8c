/*
 * Resolves VacanciesOnboardingRequest through the root intent factory and builds the activity with
 * Robolectric. The main looper is idled after each step so that pager and button updates have
 * landed before they are read. It checks the toolbar title, the first page's subtitle and the Next
 * label. It then clicks the same button twice: the first click moves the pager from item 0 to 1
 * and relabels the button Finish, and the second finishes the activity.
 */
package com.zalmefen.torteDor

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.di2.AppComponent
import com.zalmefen.R
import com.zalmefen.torteDor.pages.vacanciesOnboarding.android.VacanciesOnboardingActivity
import com.zalmefen.torteDor.pages.vacanciesOnboarding.navigation.VacanciesOnboardingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The vacancies onboarding as its request opens it through the root intent factory: two pages,
 * Next turns to the second, whose button reads Finish and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class VacanciesOnboardingActivityTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun nextTurnsThePageAndFinishCloses() {
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, VacanciesOnboardingRequest)!!
        assertEquals(VacanciesOnboardingActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(VacanciesOnboardingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val next = activity.findViewById<TextView>(R.id.nextButton)
        assertEquals("Vacancies", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(0, pager.currentItem)
        assertEquals("Next", next.text.toString())
        // The subtitle is read from the pager's first child view.
        assertEquals("Small orders", pager.getChildAt(0).findViewById<TextView>(R.id.subtitleText).text.toString())

        // One TextView serves as both Next and Finish, and its label follows the current page.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals("Finish", next.text.toString())

        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing turns true as soon as finish is called, before any destroy.
        assertTrue(activity.isFinishing)
    }
}
