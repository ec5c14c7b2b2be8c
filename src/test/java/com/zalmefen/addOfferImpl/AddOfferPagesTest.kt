package com.zalmefen.addOfferImpl

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import addoffer.cache.AddOfferCacheDirectory
import addoffer.cache.TaskPackagesPriceListRepository
import app.repository.storage.OfferEditorRepository
import app.addoffer.ui.AddOfferBottomSheet
import app.addoffer.ui.AddOfferFragment
import app.di2.AppComponent
import com.zalmefen.addOffer.AddOfferBottomSheetDialogRequest
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.pages.bindExecutorCard.android.BindExecutorCardFragment
import com.zalmefen.addOfferImpl.pages.editDescription.android.EditDescriptionFragment
import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragment
import com.zalmefen.addOfferImpl.pages.executorCards.android.ExecutorCardsFragment
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android.LimitedWelvoMexFragment
import com.zalmefen.addOfferImpl.pages.paymentVariant.android.PaymentVariantFragment
import com.zalmefen.addOfferImpl.pages.templateEdit.android.EvlaVanFragment
import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import com.zalmefen.addOfferImpl.pages.welvoMex.android.WelvoMexFragment
import com.zalmefen.data.repositories.StorageGsonFactory
import com.zalmefen.data.repositories.withLock
import com.zalmefen.designSystem.view.MultilineTextFieldView
import com.zalmefen.designSystem.view.NumberTextFieldView
import com.zalmefen.addOfferImpl.pages.templateCreate.android.CreateWelroBexFragment
import com.zalmefen.addOfferImpl.pages.templatesList.android.DrareRiaFragment
import com.zalmefen.designSystem.view.TextFieldView
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import navigation.hosts.DialogHost
import com.zalmefen.navigation.results.DialogResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import qualeRix.AddOfferAction
import qualeRix.CountPriceLine
import qualeRix.PaymentOptions
import qualeRix.PaymentOptions.PaymentVariant
import qualeRix.PeriodPriceLine
import stubs.server.PaymentsEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TaskEndpoints
import stubs.server.TorteDorEndpoints

/**
 * The pages of the offer flow, each opened as the program opens it: the task card's sheet
 * (AddOfferBottomSheetDialogRequest through the root dialog router) loads the offer editor from the
 * server stand-in (the task, price list, escrow terms and, over https, the executor's cards), and
 * taps on the editor and the pages it pushes open the others.
 */
@RunWith(RobolectricTestRunner::class)
class AddOfferPagesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private val store = server.store
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private lateinit var executor: Store.Account
    private lateinit var flow: AddOfferFragment
    private var taskId = 0L

    @After
    fun closeScreens() {
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** The page of type [T] that the flow shows, once its view is up. */
    private inline fun <reified T : Fragment> page(): T {
        var found: T? = null
        waitFor { found = flow.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return checkNotNull(found) { "${T::class.java.simpleName} not shown" }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list once the page has laid its rows out. */
    private fun RecyclerView.laidOut(): RecyclerView = apply { waitFor { childCount > 0 } }

    /**
     * An executor opens the offer flow on another user's task, as the task card does; returns the
     * editor once its load (context, price list, executor's cards, the draft) has shown it.
     */
    private fun openEditor(safeDeal: Boolean = false, withExecutor: (Store.Account) -> Unit = {}): EditOfferFragment {
        val stamp = System.nanoTime()
        val customer = store.addAccount("addoffer.customer.$stamp@example.org", "secret", "Olga")
        val task = store.addTask(customer.id, "Assemble a wardrobe").also { taskId = it.id }
        val category = Store.Category(store.nextId(), "assembly$stamp", "Furniture assembly", 500, 5000).also { store.categories += it }
        val subcategory = TorteDorEndpoints.Subcategory(store.nextId(), "wardrobes$stamp", "Wardrobes", 500, 1500)
            .also { TorteDorEndpoints.addSubcategory(store, category.id, it) }
        TaskEndpoints.extrasOf(store).of(task).apply { categoryId = category.id; subcategoryId = subcategory.id; isSbr = safeDeal }
        executor = store.addAccount("addoffer.executor.$stamp@example.org", "secret", "Ivan")
        store.signIn(executor)
        withExecutor(executor)
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = SheetHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        assertTrue(AppComponent.get().taskLocalStore.launchForChildFragment(
            host.childFragmentManager, 1, AddOfferBottomSheetDialogRequest(AddOfferRequest(taskId = task.id, isPayForContacts = false)), null
        ))
        waitFor {
            host.childFragmentManager.fragments.filterIsInstance<AddOfferBottomSheet>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AddOfferFragment>().firstOrNull()?.let { flow = it } != null
        }
        val editor = page<EditOfferFragment>()
        // The loaded draft's page: its hint comes with the editor's state (none while it loads).
        waitFor { editor.view?.findViewById<TextView>(R.id.add_offer_edit_commission)?.text?.isNotEmpty() == true }
        assertTrue("the editor's load ends", editor.requireView().findViewById<TextView>(R.id.add_offer_edit_commission).text.isNotEmpty())
        return editor
    }

    /** The editor once the description page (a tap on the editor's description, typed, saved) has written [text] into it. */
    private fun describedEditor(text: String, editor: EditOfferFragment = openEditor()): EditOfferFragment {
        editor.requireView().findViewById<View>(R.id.add_offer_edit_description).performClick()
        val description = page<EditDescriptionFragment>()
        val field = description.requireView().findViewById<TextFieldView>(R.id.add_offer_description_field).textField
        // The page's state comes on a background thread and its render sets the field, so a late
        // render can put the draft's text back: the text is typed until the field keeps it.
        var kept = 0
        waitFor { if (field.text.toString() != text) { field.setText(text); kept = 0 } else kept++; kept >= 50 }
        description.requireView().findViewById<View>(R.id.add_offer_description_save).performClick()
        return page<EditOfferFragment>().also { editor ->
            waitFor { editor.view?.findViewById<TextView>(R.id.add_offer_edit_description)?.text?.toString() == text }
        }
    }

    @Test
    fun theDescriptionPageEditsTheOfferText() {
        val editor = describedEditor("I will assemble it today")
        assertEquals("I will assemble it today", editor.requireView().findViewById<TextView>(R.id.add_offer_edit_description).text.toString())
    }

    /** Types [price] into the editor's price field ("" leaves it empty) and taps the editor's main button. */
    private fun EditOfferFragment.send(price: String) {
        val field = requireView().findViewById<ViewGroup>(R.id.add_offer_edit_price)
        (0 until field.childCount).map { field.getChildAt(it) }.filterIsInstance<EditText>().single().setText(price)
        // the tap comes once the editor's draft holds the typed price, as a user's tap comes after typing
        val draft = OfferEditorRepository(AddOfferCacheDirectory(taskId), AppComponent.get().repositoryDelegate)
        waitFor { runBlocking { AppComponent.get().dataLocker.withLock { draft.get()?.price } } == price.toIntOrNull() }
        requireView().findViewById<View>(R.id.mainButtonGroup).performClick()
    }

    @Test
    fun theOfferIsSentWithItsPriceAndComment() {
        describedEditor("I will assemble it today").send("1500")
        waitFor { TaskEndpoints.extrasOf(store).offersOf(taskId).isNotEmpty() }
        assertEquals(listOf(Triple(executor.id, "I will assemble it today", 1500)),
            TaskEndpoints.extrasOf(store).offersOf(taskId).map { Triple(it.userId, it.description, it.price) })
    }

    @Test
    fun aSafeDealOfferGoesWithTheExecutorsCard() {
        describedEditor("I walk dogs", openEditor(safeDeal = true) { PaymentsEndpoints.state(store).cards += PaymentsEndpoints.Card(store.nextId(), it.id, "1234", 2, forExecutor = true) }).send("1500")
        waitFor { TaskEndpoints.extrasOf(store).offersOf(taskId).isNotEmpty() }
        assertEquals(listOf(true), TaskEndpoints.extrasOf(store).offersOf(taskId).map { it.isSbr })
    }

    @Test
    fun anOfferWithoutAPriceShowsThePriceError() {
        val editor = describedEditor("I will assemble it today").apply { send("") }
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("The price must be above zero"))
        assertTrue(editor.requireView().findViewById<NumberTextFieldView>(R.id.add_offer_edit_price).hasError)
        assertTrue(TaskEndpoints.extrasOf(store).offersOf(taskId).isEmpty())
    }

    /** A safe-deal task: the editor shows the executor's bound card; a tap lists the cards. */
    private fun openExecutorCards(): ExecutorCardsFragment {
        val editor = openEditor(safeDeal = true) { account ->
            PaymentsEndpoints.state(store).cards += PaymentsEndpoints.Card(store.nextId(), account.id, "1234", 2, forExecutor = true)
            // The app's features, as the start loads them: the cards come with the task's safe-deal state.
            val loaded = AtomicBoolean()
            CoroutineScope(Dispatchers.IO).launch { AppComponent.get().featureFlags.updateFeaturing(true); loaded.set(true) }
            waitFor { loaded.get() }
        }
        val card = editor.requireView().findViewById<View>(R.id.add_offer_edit_selected_card)
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("\u2022\u202234", editor.requireView().findViewById<TextView>(R.id.add_offer_edit_card_number).text.toString())
        card.performClick()
        return page()
    }

    @Test
    fun theExecutorCardsPageListsTheBoundCards() {
        val cards = openExecutorCards()

        val list = cards.requireView().findViewById<RecyclerView>(R.id.add_offer_cards_list)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(list.laidOut()).contains("\u2022\u202234"))
    }

    @Test
    fun bindingACardSelectsItInTheEditor() {
        val cards = openExecutorCards()
        val list = cards.requireView().findViewById<RecyclerView>(R.id.add_offer_cards_list)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // The first row adds a card.
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.let { ui.binding3.ImageCardBinding.bind(it).contentLayout.performClick() }

        val binding = page<BindExecutorCardFragment>()
        val web = binding.requireView().findViewById<WebView>(R.id.add_offer_bind_card_web_view)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        val form = shadowOf(web).lastLoadedUrl
        assertTrue(form, form.startsWith("https://localhost:") && "/escrow/cardform/" in form)

        // The user types a card number into the bank's page; the page then goes on to the result URL.
        val answer = (URL(form).openConnection() as HttpsURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("CardNumber=4111+1111+1111+1111".toByteArray()) }
            inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
        val next = Regex("url=([^\"]+)").find(answer)!!.groupValues[1]
        shadowOf(web).webViewClient.onPageStarted(web, next, null)

        val editor = page<EditOfferFragment>()
        waitFor { editor.view?.findViewById<TextView>(R.id.add_offer_edit_card_number)?.text?.toString() == "\u2022\u202211" }
        assertEquals("\u2022\u202211", editor.requireView().findViewById<TextView>(R.id.add_offer_edit_card_number).text.toString())
        assertEquals(2, PaymentsEndpoints.state(store).cards.count { it.accountId == executor.id })
    }

    @Test
    fun aNewTemplateIsSavedFromTheTemplatesList() {
        openEditor().requireView().findViewById<View>(R.id.add_offer_edit_template).performClick()
        page<DrareRiaFragment>().requireView().findViewById<View>(R.id.add_offer_templates_create).performClick()

        val create = page<CreateWelroBexFragment>().requireView()
        // The page starts its blank draft as it connects, which hides the ready button; the user types after that.
        waitFor { create.findViewById<View>(R.id.add_offer_create_template_ready).visibility != View.VISIBLE }
        create.findViewById<EditText>(R.id.add_offer_create_template_name).setText("Wardrobes")
        create.findViewById<EditText>(R.id.add_offer_create_template_text).setText("I assemble wardrobes of any size")
        waitFor { create.findViewById<View>(R.id.add_offer_create_template_ready).visibility == View.VISIBLE }
        create.findViewById<View>(R.id.add_offer_create_template_ready).performClick()

        // Saved on the server, and the page goes back to the list (which reloads it in the background).
        page<DrareRiaFragment>()
        waitFor { TaskEndpoints.extrasOf(store).templates.any { it.ownerId == executor.id } }
        assertEquals(listOf("Wardrobes" to "I assemble wardrobes of any size"),
            TaskEndpoints.extrasOf(store).templates.filter { it.ownerId == executor.id }.map { it.name to it.description })
    }

    @Test
    fun theTemplateMenuRemovesTheTemplateOnceConfirmed() {
        openEditor { account ->
            TaskEndpoints.extrasOf(store).templates += TaskEndpoints.Template(store.nextId(), account.id, "Wardrobes", "I assemble wardrobes")
        }.requireView().findViewById<View>(R.id.add_offer_edit_template).performClick()
        val list = page<DrareRiaFragment>().requireView().findViewById<RecyclerView>(R.id.add_offer_templates_list)
        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        list.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_offer_rowImage).performClick()
        shadowOf(application).latestPopupWindow.contentView.findViewById<View>(R.id.add_offer_deleteButton).performClick()

        // The removal waits for the confirmation dialog's positive answer.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(1, TaskEndpoints.extrasOf(store).templates.count { it.ownerId == executor.id })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { TaskEndpoints.extrasOf(store).templates.none { it.ownerId == executor.id } }
        assertTrue(TaskEndpoints.extrasOf(store).templates.none { it.ownerId == executor.id })
    }

    /**
     * The payment variant page, as EditOfferController opens it on Continue's NeedPointPaymentVariant:
     * the flow's router (the controller AddOfferFragment observes) sends AddOfferAction.PaymentVariant.
     * This version's InitPaymentVariant stores at most the bid, so the test stores the flow's price list
     * with the variants the page offers (bid, trial, limited and unlimited packages) where it keeps it.
     */
    private fun openPaymentVariant(): View {
        openEditor()
        val gson = StorageGsonFactory.gson
        val periods = gson.fromJson("""[{"periodDays":7,"priceBeforeDiscount":700,"priceAfterDiscount":700,"pricePerDayMinusDiscount":100},
            {"periodDays":30,"priceBeforeDiscount":3000,"priceAfterDiscount":2400,"pricePerDayMinusDiscount":80,"discountPercent":20}]""", Array<PeriodPriceLine>::class.java)
        val counts = gson.fromJson("""[{"offersCount":5,"packPeriodDays":30,"priceBeforeDiscount":1000,"priceAfterDiscount":1000,"pricePerBidMinusDiscount":200},
            {"offersCount":10,"packPeriodDays":30,"priceBeforeDiscount":2000,"priceAfterDiscount":1500,"pricePerBidMinusDiscount":150}]""", Array<CountPriceLine>::class.java)
        runBlocking {
            AppComponent.get().dataLocker.withLock {
                TaskPackagesPriceListRepository(AppComponent.get().repositoryDelegate, taskId).save(PaymentOptions(listOf(PaymentVariant.Bid(250, 100),
                    PaymentVariant.Trial(1, 3), PaymentVariant.Base(counts.toList()), PaymentVariant.Unlim(periods.toList())), null))
            }
        }
        flow.controller.navigateTo(AddOfferAction.PaymentVariant)
        val variants = page<PaymentVariantFragment>().requireView()
        waitFor { texts(variants).any { it.startsWith("Offer for 250") } }
        return variants
    }

    /** A row tapped in a cart's price list (each row reports its own line). */
    private fun RecyclerView.tapRow(position: Int) = laidOut().findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun thePaymentVariantPageOffersThePriceListAndOpensTheUnlimitedCart() {
        val variants = openPaymentVariant()
        fun row(id: Int) = texts(variants.findViewById(id))
        assertTrue(row(R.id.add_offer_payment_variant_bid).toString(), row(R.id.add_offer_payment_variant_bid).containsAll(listOf("Offer for 250\u00a0\u20bd", "Top up at least 100")))
        assertTrue(row(R.id.add_offer_payment_variant_trial).any { "3" in it })
        // The cheapest unlimited package per day and limited package per offer.
        assertTrue(row(R.id.add_offer_payment_variant_package).any { it.startsWith("Unlimited from 80") })
        assertTrue(row(R.id.add_offer_payment_variant_limited_package).any { it.startsWith("Packages from 150") })

        // Its unlimited package row sends AddOfferAction.WelvoMex through the router.
        variants.findViewById<View>(R.id.add_offer_payment_variant_package).findViewById<View>(R.id.add_offer_summaryFirstText).performClick()
        val cart = page<WelvoMexFragment>().requireView()
        val prices = cart.findViewById<RecyclerView>(R.id.add_offer_unlim_cart_prices)
        waitFor { prices.adapter?.itemCount == 2 }
        assertTrue(cart.findViewById<TextView>(R.id.add_offer_unlim_cart_title).text.contains("Furniture assembly"))
        assertTrue(texts(prices.laidOut()).containsAll(listOf("7 days", "30 days", "-20%")))
        assertTrue(!cart.findViewById<View>(R.id.add_offer_unlim_cart_total).isShown)

        prices.tapRow(1)
        val total = cart.findViewById<TextView>(R.id.add_offer_unlim_cart_price)
        waitFor { total.isShown }
        assertEquals("2\u00a0400\u00a0\u20bd", total.text.toString())
        assertEquals("3\u00a0000\u00a0\u20bd", cart.findViewById<TextView>(R.id.add_offer_unlim_cart_striked_price).text.toString())
        cart.findViewById<View>(R.id.add_offer_unlim_cart_continue).let { assertTrue(it.isShown && it.isEnabled) }
    }

    @Test
    fun theLimitedCartTotalsTheChosenPackage() {
        // The payment variant page's limited package row sends AddOfferAction.LimitedWelvoMex.
        openPaymentVariant().findViewById<View>(R.id.add_offer_payment_variant_limited_package).findViewById<View>(R.id.add_offer_summaryFirstText).performClick()
        val cart = page<LimitedWelvoMexFragment>().requireView()
        val prices = cart.findViewById<RecyclerView>(R.id.add_offer_limited_cart_prices)
        waitFor { prices.adapter?.itemCount == 2 }
        assertEquals("Offers in Furniture assembly", cart.findViewById<TextView>(R.id.add_offer_limited_cart_title).text.toString())
        assertTrue(prices.isShown && texts(prices.laidOut()).contains("Continue for 150\u00a0\u20bd"))
        val cont = cart.findViewById<View>(R.id.add_offer_limited_cart_continue)
        assertTrue(!cont.isEnabled)

        prices.tapRow(1)
        val price = cart.findViewById<TextView>(R.id.add_offer_limited_cart_price)
        waitFor { price.isShown }
        assertEquals("1\u00a0500", price.text.toString())
        // A bid is offered and the pack has a discount: the price before it is shown for comparison.
        cart.findViewById<TextView>(R.id.add_offer_limited_cart_striked_price).let { assertTrue(it.isShown); assertEquals("2\u00a0000\u00a0\u20bd", it.text.toString()) }
        assertTrue(cont.isEnabled)
    }

    @Test
    fun theTemplateEditorSavesTheEditedTemplate() {
        lateinit var template: TaskEndpoints.Template
        openEditor { account ->
            template = TaskEndpoints.Template(store.nextId(), account.id, "Wardrobes", "I assemble wardrobes").also { TaskEndpoints.extrasOf(store).templates += it }
        }.requireView().findViewById<View>(R.id.add_offer_edit_template).performClick()
        page<DrareRiaFragment>()
        // DrareRiaController.onEditClick's action, with the request it builds from the listed template.
        flow.controller.navigateTo(AddOfferAction.EvlaVan(EvlaVanRequest(template.id, template.name, template.description)))

        val edit = page<EvlaVanFragment>().requireView()
        val text = edit.findViewById<MultilineTextFieldView>(R.id.add_offer_edit_template_text)
        val ready = edit.findViewById<View>(R.id.add_offer_edit_template_ready)
        waitFor { text.getText().toString() == "I assemble wardrobes" }
        assertEquals("Wardrobes", edit.findViewById<TextFieldView>(R.id.add_offer_edit_template_name).text.toString())
        assertEquals("I assemble wardrobes", text.getText().toString())
        // Nothing changed yet: no saving (the check runs after the page's two fields are filled).
        waitFor { !ready.isShown }
        assertTrue(!ready.isShown)
        text.setText("I assemble wardrobes and shelves")
        waitFor { ready.isShown }
        ready.performClick()

        waitFor { template.description != "I assemble wardrobes" }
        assertEquals("Wardrobes" to "I assemble wardrobes and shelves", template.name to template.description)
        page<DrareRiaFragment>()
    }
}

/** The screen that shows the offer sheet and takes its result, as the task card does. */
class SheetHost : Fragment(), DialogHost {
    override fun onDialogResult(fromFragment: Fragment, result: DialogResult) = Unit
}
