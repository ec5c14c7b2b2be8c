/*
 * Puts single custom views of the step page into a bare activity and checks the callbacks they
 * fire. EditablePriceView and PickImageView each get a callback that appends short strings to
 * events, and the tests compare the order of those strings. Each view is configured before show()
 * attaches it, then driven by typing, by setting a property or by clicking. Typed text is reported
 * only after a debounce, so that case waits, while a property set is checked at once.
 */
package com.zalmefen.ixsaRaImpl

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.Budget
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.ImageState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentOptionState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentType
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOption
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.IxsaRaStepView.PaymentTypeOptionsParams
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.imagePicker.PickImageView
import com.zalmefen.ixsaRaImpl.pages.wizardStep.views.price.EditablePriceView
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The root step page's views that hold rules of their own: the price block (a typed budget price,
 * the SBR limit) and the image picker's cells (which tap reports what).
 */
@RunWith(RobolectricTestRunner::class)
class WizardRootStepViewsTest {

    class Host : BaseActivity()

    private val host = Robolectric.buildActivity(Host::class.java).setup()
    /**
     * Every callback appends a short string, so one list records both which callbacks fired and in
     * what order.
     */
    private val events = mutableListOf<String>()

    @After
    fun close() {
        host.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Idles the looper after setContentView so that attach and layout have run before the test
     * touches the view.
     */
    private fun show(view: View) {
        host.get().setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns nothing on timeout; the assertion that follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            // the fields' text watchers are debounced on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun aTypedBudgetPriceIsABudgetUpdateAndAPriceOverTheSbrLimitFallsBackToCash() {
        val view = EditablePriceView(host.get())
        view.callback = object : EditablePriceView.Callback {
            override fun onB2bChanged(isB2b: Boolean) = Unit
            override fun onBudgetOverSbrLimit() { events += "over limit" }
            override fun onFirstLinkClicked() = Unit
            override fun onSecondLinkClicked() = Unit
            override fun onPriceUpdated(price: Int, isBudgetUpdate: Boolean) { events += "price $price $isBudgetUpdate" }
            override fun onSbrSelected() = Unit
            override fun onOptionsDismissed() = Unit
            override fun onB2bSelected() = Unit
            override fun onCashSelected() { events += "cash" }
        }
        // One budget, whose amount is 5000.
        view.setup("", listOf(Budget("up to 5 000", 5000, 7, 1)))
        // The SBR limit here is 10 000, below the 12 000 set later.
        view.maxSbrPrice = 10_000
        // SBR and cash rows, with SBR selected.
        view.paymentTypeOptionsParams = PaymentTypeOptionsParams(
            listOf(
                PaymentTypeOption("Safe deal", "", true, PaymentType.SBR, PaymentOptionState.DEFAULT),
                PaymentTypeOption("Cash", "", true, PaymentType.CASH, PaymentOptionState.DEFAULT),
            ),
            PaymentType.SBR, false
        )
        show(view)

        // The typed 5000 matches the one budget's amount and is reported with isBudgetUpdate true.
        view.findViewById<EditText>(R.id.ixsara_price_field).setText("5000")
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("price 5000 true"), events)

        events.clear()
        // Setting the property reports at once, with no wait: the price as not a budget update,
        // then the switch to cash, then the over-limit notice, in that order.
        view.price = 12_000
        assertEquals(listOf("price 12000 false", "cash", "over limit"), events)
        // Over the limit the SBR row's radio is disabled, yet tapping the row still reports the
        // limit.
        val sbrRow = view.findViewWithTag<View>("sbr")
        assertFalse(sbrRow.findViewById<RadioButton>(R.id.ixsara_option_radio).isEnabled)
        sbrRow.performClick()
        assertEquals("over limit", events.last())
    }

    @Test
    fun aPriceBlockWithoutBudgetsIsLaidOut() {
        val view = EditablePriceView(host.get())
        // With null budgets the view must still be laid out with a non-zero height.
        view.setup("", null)
        show(view)

        waitFor { view.height > 0 }
        assertTrue(view.isShown && view.height > 0)
    }

    @Test
    fun aReadyPictureReportsItsTapAndRemovalWhileAnUploadingOneReportsNothing() {
        val view = PickImageView(host.get())
        view.callback = object : PickImageView.Callback {
            override fun onPhotoClicked(imageId: Long) { events += "open $imageId" }
            override fun onAddClicked() { events += "add" }
            override fun onPhotoRemoved(imageId: Long) { events += "remove $imageId" }
        }
        show(view)
        // One ready picture with id 11 and one uploading picture, so the list has three positions,
        // the last being the add cell.
        view.photoList = listOf(ImageState.Ready(UUID.randomUUID(), 11, "file:///none.jpg"), ImageState.Uploading(UUID.randomUUID()))
        val list = view.findViewById<RecyclerView>(R.id.ixsara_recycler_view)
        // Waits for position 2, the add cell, so that all three cells are bound.
        waitFor { list.findViewHolderForAdapterPosition(2) != null }

        fun cell(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        cell(0).performClick()
        cell(0).findViewById<View>(R.id.overlayView).performClick()
        cell(1).performClick()
        cell(2).performClick()
        // Tapping the uploading cell at position 1 adds nothing, so the list holds only the ready
        // cell's open and remove and the add cell's add.
        assertEquals(listOf("open 11", "remove 11", "add"), events)
    }
}
