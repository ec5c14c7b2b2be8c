/*
 * Seeds SNSServer with a flow config and an applicant whose stored data holds only firstName. It
 * then opens SNSApplicantDataDocumentFragment in SNSHostActivity under that flow's session. The
 * test reads the form's FieldView rows from sns_data_fields and checks the applicant's data that
 * SNSServer stored after Continue. It waits with looper turns and real sleeps, because the rows
 * and the save arrive after the click.
 */
package com.ixrevan.sns.presentation

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import applicant.ApplicantConfig
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentType
import com.ixrevan.sns.core.data.model.RequiredField
import com.ixrevan.sns.core.data.source.standin.SNSServer
import com.ixrevan.sns.core.presentation.SNSHostActivity
import com.ixrevan.sns.core.widget.FieldView
import com.ixrevan.sns.presentation.screen.preview.applicantdata.SNSApplicantDataDocumentFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The SNS SDK's applicant-data page, which nothing in the program opens, shown as the SDK builds it (newInstance) in the
 * SDK's host: it shows the fields its document asks with the applicant's stored data; Continue with a required field
 * emptied marks it, filled in it stores the data on the SDK's server.
 */
@RunWith(RobolectricTestRunner::class)
class SNSApplicantDataTest {

    private var controller: ActivityController<SNSHostActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The loop gives up silently after 60 s, so a condition that is never met shows up as a failed
     * assertion afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheStoredDataAndStoresWhatIsSubmitted() {
        // The second argument is the dictionaries map, whose countries entry turns RU into Russia.
        SNSServer.configs["data-flow"] = ApplicantConfig("data-applicant", mapOf("countries" to mapOf("RU" to "Russia")))
        SNSServer.applicants["data-applicant"] = Applicant("data-applicant", info = Applicant.Info("RU", mapOf("firstName" to "Anna")))
        // One FieldView per field in this order; firstName and lastName are required, and country
        // is not.
        val document = Document(DocumentType("APPLICANT_DATA"), fields = listOf(
            RequiredField("firstName", true), RequiredField("lastName", true), RequiredField("country", false)))
        val intent = Intent(ApplicationProvider.getApplicationContext(), SNSHostActivity::class.java)
            .putExtra("sns_extra_session", SNSSession("data-flow"))
        val activity = Robolectric.buildActivity(SNSHostActivity::class.java, intent).also { controller = it }.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SNSApplicantDataDocumentFragment.newInstance(document)).commitNow()

        val fields = activity.findViewById<ViewGroup>(R.id.sns_data_fields)
        waitFor { fields.childCount == 3 }
        val views = fields.children.map { it as FieldView }.toList()
        // firstName comes from the stored data, lastName is empty, and country shows the
        // dictionary name of the info's country RU.
        assertEquals(listOf("Anna", "", "Russia"), views.map { it.value })

        activity.findViewById<Button>(R.id.sns_data_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The emptied required lastName is marked with the error.
        assertEquals("Fill in this field", views[1].error.toString())

        views[1].value = "Petrova"
        activity.findViewById<Button>(R.id.sns_data_continue).performClick()
        // Waits until lastName appears in the stored data, which shows that the save has reached
        // SNSServer.
        waitFor { SNSServer.applicants["data-applicant"]?.info?.data?.get("lastName") != null }
        // The stored map keeps firstName and stores the country as its code RU, not as the shown
        // name Russia.
        assertEquals(mapOf("firstName" to "Anna", "lastName" to "Petrova", "country" to "RU"), SNSServer.applicants["data-applicant"]?.info?.data)
    }
}
