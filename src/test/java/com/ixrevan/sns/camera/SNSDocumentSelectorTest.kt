/*
 * Starts SNSDocumentSelectorActivity directly with the extras that createArguments builds. Before
 * that, it seeds SNSServer with a flow config and the applicant. The config holds country names
 * and a countriesToTypes JSON that gives each country's accepted types. Each test waits with
 * looper turns and real sleeps until the rows or the country label change. It then reads one
 * TextView per row from sns_document_container. The country picker is reached through the latest
 * dialog that ShadowDialog records.
 */
package com.ixrevan.sns.camera

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import applicant.ApplicantConfig
import com.ixrevan.sns.R
import com.ixrevan.sns.camera.photo.presentation.SNSDocumentSelectorActivity
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.source.standin.SNSServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The SNS SDK's document selector, which nothing in the program opens, started as the SDK builds its start
 * (createArguments): for the applicant's country it lists the identity documents both the country accepts and
 * the applicant is asked for; a pick finishes it with the country and the type, for the SDK's camera step.
 */
@RunWith(RobolectricTestRunner::class)
class SNSDocumentSelectorTest {

    private var controller: ActivityController<SNSDocumentSelectorActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheApplicantsDocumentsAndAPickFinishesWithIt() {
        // The config key must equal the flow name that SNSSession gets below, so the activity
        // finds this config.
        SNSServer.configs["selector-flow"] = ApplicantConfig(
            applicantId = "selector-applicant",
            dictionaries = mapOf("countries" to mapOf("RU" to "Russia", "KZ" to "Kazakhstan")),
            countriesToTypes = """{"RU": {"PASSPORT": {}, "DRIVERS": {}, "ID_CARD": {}}, "KZ": {"PASSPORT": {}}}""",
        )
        // RU accepts PASSPORT, DRIVERS and ID_CARD, while the applicant is asked for ID_CARD and
        // PASSPORT. DRIVERS therefore gets no row, and the rows follow the country's order
        // (PASSPORT, ID_CARD), not the applicant's order.
        val applicant = Applicant("selector-applicant", info = Applicant.Info("RU"), documents = mapOf("IDENTITY" to listOf("ID_CARD", "PASSPORT")))
        SNSServer.applicants[applicant.id] = applicant
        val intent = Intent(ApplicationProvider.getApplicationContext(), SNSDocumentSelectorActivity::class.java)
            .putExtras(SNSDocumentSelectorActivity.createArguments(SNSSession("selector-flow"), applicant, "IDENTITY"))
        // setup() also keeps the controller so close can destroy the activity after the test.
        val activity = Robolectric.buildActivity(SNSDocumentSelectorActivity::class.java, intent).also { controller = it }.setup().get()

        val rows = activity.findViewById<ViewGroup>(R.id.sns_document_container)
        val end = System.currentTimeMillis() + 60_000
        // This loop ends silently after 60 s, and the assertions below then report the empty list.
        while (rows.childCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The applicant's country RU is shown by its name from the countries dictionary.
        assertEquals("Russia", activity.findViewById<TextView>(R.id.sns_country_selector).text.toString())
        assertEquals(listOf("PASSPORT", "ID_CARD"), rows.children.map { (it as TextView).text.toString() }.toList())

        // Row 0 is PASSPORT, so the result carries RU and PASSPORT.
        rows.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("RU", shadowOf(activity).resultIntent.getStringExtra("result_selected_country"))
        assertEquals("PASSPORT", shadowOf(activity).resultIntent.getStringExtra("result_selected_id_doc_type"))
    }

    /** Another country chosen in the picker lists what it accepts; one that accepts none of them says so. */
    @Test
    fun aCountryChosenInThePickerListsItsDocuments() {
        SNSServer.configs["selector-flow-2"] = ApplicantConfig(
            applicantId = "selector-applicant-2",
            dictionaries = mapOf("countries" to mapOf("RU" to "Russia", "KZ" to "Kazakhstan", "BY" to "Belarus")),
            countriesToTypes = """{"RU": {"ID_CARD": {}}, "KZ": {"PASSPORT": {}}, "BY": {"DRIVERS": {}}}""",
        )
        // This applicant has no info, so only the countries chosen below decide the rows.
        val applicant = Applicant("selector-applicant-2", documents = mapOf("IDENTITY" to listOf("ID_CARD", "PASSPORT")))
        SNSServer.applicants[applicant.id] = applicant
        val intent = Intent(ApplicationProvider.getApplicationContext(), SNSDocumentSelectorActivity::class.java)
            .putExtras(SNSDocumentSelectorActivity.createArguments(SNSSession("selector-flow-2"), applicant, "IDENTITY"))
        val activity = Robolectric.buildActivity(SNSDocumentSelectorActivity::class.java, intent).also { controller = it }.setup().get()
        val rows = activity.findViewById<ViewGroup>(R.id.sns_document_container)

        // Opens the country picker, clicks the entry whose label matches, and waits until the
        // selector shows that label.
        fun choose(country: String) {
            activity.findViewById<TextView>(R.id.sns_country_selector).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val list = dialog.listView
            // first throws NoSuchElementException if no entry carries the label.
            val position = (0 until list.count).first { list.adapter.getItem(it).toString() == country }
            // The click passes the adapter's own view, position and id, as the list would on a
            // real tap.
            list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
            val end = System.currentTimeMillis() + 60_000
            while (activity.findViewById<TextView>(R.id.sns_country_selector).text.toString() != country && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
            // A last idle lets the rows redraw after the label has changed.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // KZ accepts only PASSPORT, which the applicant is asked for, so one row is shown.
        choose("Kazakhstan")
        assertEquals(listOf("PASSPORT"), rows.children.map { (it as TextView).text.toString() }.toList())
        choose("Belarus")
        // BY accepts only DRIVERS, which the applicant is not asked for, so no rows remain and the
        // empty message is shown.
        assertEquals(0, rows.childCount)
        assertEquals("No documents of this country are accepted", activity.findViewById<TextView>(R.id.sns_list_empty).text.toString())
    }
}
