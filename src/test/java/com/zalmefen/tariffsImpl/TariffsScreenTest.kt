package com.zalmefen.tariffsImpl

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.navigationMenuImpl.android.NavigationMenuActivity
import com.zalmefen.start.StartSession
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.android.TariffsActivity
import com.zalmefen.tariffsImpl.android.BuyPackageSuccessFragment
import com.zalmefen.tariffsImpl.android.TariffsFragment
import com.zalmefen.tariffsImpl.pages.bindCardPicker.android.BindCardPickerFragment
import com.zalmefen.tariffsImpl.pages.bindNewCard.android.BindNewCardFragment
import com.zalmefen.tariffsImpl.pages.buyLimited.android.BuyLimitedPackageFragment
import com.zalmefen.tariffsImpl.pages.cardInfo.android.BoundCardInfoFragment
import com.zalmefen.tariffsImpl.pages.garneNo.android.GarneNoPackageFragment
import com.zalmefen.tariffsImpl.pages.garvaZa.android.GarvaZaFragment
import com.zalmefen.tariffsImpl.pages.limitedTariff.android.LimitedTariffFragment
import com.zalmefen.tariffsImpl.pages.selectCity.android.SelectCityFragment
import com.zalmefen.tariffsImpl.pages.threeDS.android.ThreeDsFragment
import com.zalmefen.tariffsImpl.pages.unlimCart.android.UnlimCartFragment
import com.zalmefen.tariffsImpl.pages.limitedCart.android.LimitedCartFragment
import com.zalmefen.tariffsImpl.pages.myTariffs.android.MyTariffsFragment
import com.zalmefen.tariffsImpl.pages.tariffChoice.android.TariffChoiceFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ProfileEndpoints
import stubs.server.ServerStandIn
import stubs.server.Store
import stubs.server.TariffsTrialEndpoints
import stubs.server.TariffsTrialEndpoints.Pack
import stubs.server.TaskEndpoints
import stubs.server.TorteDorEndpoints

/**
 * The tariffs as the program opens them (TariffsRequest through the root intent factory, or my profile's Tariffs
 * row): the start page is my tariffs when the account holds any, else the tariff choice of the server's pack types,
 * whose cards open the carts.
 * The limited cart's city choice and its pack's purchase (a recharge asked while the balance is short,
 * then the success page); the unlimited cart's subcategory, its pack page and buy button; a held
 * tariff's page, its bound card, the card picker with the account's cards, the new card page, its
 * 3-D Secure page and the failure dialog; a kept card picked (refused once the server no longer keeps it, else
 * charged by an order left unpaid); a held unlimited tariff's page and the cancel of its repeat.
 */
@RunWith(RobolectricTestRunner::class)
class TariffsScreenTest {

    private val CARD_PAYMENT = "com.zalmefen.cardpaymentImpl.android.CardPaymentActivity"
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val server = ServerStandIn.shared().apply { pointAppAt(application) }
    private var controller: ActivityController<TariffsActivity>? = null
    private var menu: ActivityController<NavigationMenuActivity>? = null

    @After
    fun close() {
        controller?.destroy()
        menu?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(60)
        }
    }

    private fun signIn(email: String, phone: String? = null) = server.store.addAccount(email, "secret", "Ira").also {
        it.verifiedPhone = phone
        server.store.signIn(it)
        AppComponent.get().settingsStore.duration = it.id
        StartSession.load(it.id, "msid-${it.id}")
    }

    private fun open(): TariffsActivity {
        val request = TariffsRequest(fromType = TariffsRequest.FromType.PROFILE)
        val intent = AppComponent.get().rootIntentFactory.createIntent(application, request)!!
        assertEquals(TariffsActivity::class.java.name, intent.component?.className)
        controller = Robolectric.buildActivity(TariffsActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /** My profile (the navigation menu's profile tab) of a verified user, whose Tariffs row asks the program for the tariffs. */
    private fun openFromMyProfile(): TariffsActivity {
        val request = NavigationMenuRequest(clearBackStack = true, navigationAction = NavigationAction.ShowProfile)
        val profile = Robolectric.buildActivity(NavigationMenuActivity::class.java, NavigationMenuActivity.createIntent(application, request))
            .setup().also { menu = it }.get()
        val row = { profile.findViewById<View>(R.id.constraintLayoutD0) }
        waitFor { row()?.isShown == true }
        row().performClick()
        waitFor { shadowOf(profile).peekNextStartedActivity() != null }
        val intent = shadowOf(profile).nextStartedActivity
        assertEquals(TariffsActivity::class.java.name, intent?.component?.className)
        controller = Robolectric.buildActivity(TariffsActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun page(activity: TariffsActivity): Fragment? {
        val tariffs = activity.supportFragmentManager.fragments.filterIsInstance<TariffsFragment>().single()
        return tariffs.childFragmentManager.findFragmentById(R.id.fragmentContainer)
    }

    private fun dialogs(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { dialogs(it.childFragmentManager) }

    private fun texts(view: View): List<CharSequence> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text)

    /** The row of [list] showing [text], once it is drawn; the list is scrolled on, as a finger would, until it shows. */
    private fun row(activity: TariffsActivity, list: Int, text: String): View {
        val view = { page(activity)?.view?.findViewById<RecyclerView>(list) }
        val rows = { view()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty() }
        waitFor {
            rows().any { r -> texts(r).any { it.contains(text) } } ||
                run { view()?.let { if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) }; false }
        }
        return rows().firstOrNull { r -> texts(r).any { it.contains(text) } } ?: throw AssertionError("$text: ${page(activity)} ${rows().map { texts(it) }}")
    }

    /** A finger's tap on the text of a field (its click comes from its gesture detector). */
    private fun touch(field: View) {
        val text = views(field).first { it is EditText }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { text.dispatchTouchEvent(MotionEvent.obtain(time, time, it, 1f, 1f, 0)) }
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /** The screen the page asked the program to start (the recharge of an unpaid pack). */
    private fun started(activity: TariffsActivity): String? {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity?.component?.className
            ?: "${page(activity)} ${dialogs(activity.supportFragmentManager).map { d -> d.dialog?.window?.decorView?.let { texts(it) } }}"
    }

    private fun tap(activity: TariffsActivity, id: Int) = page(activity)!!.requireView().findViewById<View>(id).performClick()

    private inline fun <reified T : Fragment> await(activity: TariffsActivity): T {
        waitFor { page(activity) is T }
        return page(activity) as? T ?: throw AssertionError("${page(activity)} ${dialogs(activity.supportFragmentManager).map { it.arguments }}")
    }

    /** A city of the server's list; the config the app cached at its start is let expire, so the next read lists it. */
    private fun city(name: String) = Store.City(server.store.nextId(), name, "$name Oblast", "Russia").also {
        server.store.cities += it
        AppComponent.get().settingsStore.position = 0L
    }

    /** Waits for the page to show [text] (its data has loaded). */
    private fun shows(activity: TariffsActivity, text: String) = waitFor { page(activity)?.view?.let { v -> texts(v).any { it.contains(text) } } == true }

    @Test
    fun myProfilesTariffsRowOfAnAccountWithNoTariffsOpensTheTariffChoiceWhichOpensTheLimitedCart() {
        val me = signIn("tariffs.none@example.org", phone = "+79001112301")
        // A category with a subcategory: the server offers limited packs of it and unlimited ones of its subcategory.
        val pets = Store.Category(server.store.nextId(), "pets", "Pets ${me.id}", 500, 3000).also { server.store.categories += it }
        TorteDorEndpoints.addSubcategory(server.store, pets.id, TorteDorEndpoints.Subcategory(server.store.nextId(), "walks", "Dog walking", 300, 1500))
        val activity = openFromMyProfile()
        waitFor { page(activity) != null }
        assertTrue("${page(activity)}", page(activity) is TariffChoiceFragment)
        // The server's two pack types, each card with its button.
        shows(activity, "Unlimited")
        assertTrue(texts(page(activity)!!.requireView()).toString(),
            texts(page(activity)!!.requireView()).map { it.toString() }.containsAll(listOf("Limited", "Unlimited", "Choose")))

        // The limited packs' card opens the limited cart.
        page(activity)!!.requireView().findViewById<android.view.View>(R.id.titleView).performClick()
        waitFor { page(activity) is LimitedCartFragment }
        assertTrue("${page(activity)}", page(activity) is LimitedCartFragment)
    }

    @Test
    fun anAccountWithATariffStartsOnMyTariffsListingIt() {
        val me = signIn("tariffs.held@example.org")
        TariffsTrialEndpoints.state(server.store).tariffs += TariffsTrialEndpoints.Tariff(
            id = 701, accountId = me.id, categoryId = 3, categoryName = "Couriers", days = 30,
            startedAt = System.currentTimeMillis(), paidPrice = 900, offerCountLimit = 10
        )
        val activity = open()
        waitFor { page(activity) != null }
        assertTrue("${page(activity)}", page(activity) is MyTariffsFragment)
        val list = { page(activity)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { (list().adapter?.itemCount ?: 0) > 0 }
        assertTrue((list().adapter?.itemCount ?: 0) > 0)
    }

    @Test
    fun theLimitedCartsCityChoiceListsTheCitiesAndItsPackIsBoughtFromTheBalanceOnly() {
        val me = signIn("tariffs.buyer@example.org")
        val movers = Store.Category(server.store.nextId(), "movers", "Movers ${me.id}", 500, 3000).also { server.store.categories += it }
        val tula = city("Tula ${me.id}")
        ProfileEndpoints.state(server.store).profile(me.id).cityId = tula.id
        // A pack of every city, named by this account (the cart may first show the packs an earlier test cached),
        // of one offer: the cart lists only the packs of the fewest offers, and other tests' packs stay on the server.
        TariffsTrialEndpoints.state(server.store).packs.addAll(0, listOf(
            Pack(TariffsTrialEndpoints.TYPE_LIMITED, movers.id, movers.text, days = 30, price = 900, offerCountLimit = 1, sizeTypeId = 3),
            Pack(TariffsTrialEndpoints.TYPE_LIMITED, movers.id, movers.text, days = 30, price = 2400, offerCountLimit = 3, sizeTypeId = 4)))
        val activity = open()
        await<TariffChoiceFragment>(activity)
        tap(activity, R.id.titleView)
        await<LimitedCartFragment>(activity)

        // The city field opens the city choice, listing the server's cities; a city chosen reloads the cart.
        touch(page(activity)!!.requireView().findViewById(R.id.disclosureField))
        await<SelectCityFragment>(activity)
        views(row(activity, R.id.recyclerView, tula.name)).first { it.hasOnClickListeners() }.performClick()
        await<LimitedCartFragment>(activity)
        row(activity, R.id.recyclerView, movers.text).performClick()
        val next = page(activity)!!.requireView().findViewById<View>(R.id.actionLayout)
        waitFor { next.visibility == View.VISIBLE }
        tap(activity, R.id.summaryText)
        await<BuyLimitedPackageFragment>(activity)
        // Another pack chosen: the page redraws with that pack selected and its total.
        val total = page(activity)!!.requireView().findViewById<TextView>(R.id.headerText)
        waitFor { "900" in total.text }
        row(activity, R.id.commentList, "3 offers").performClick()
        waitFor { "400" in total.text }
        assertTrue(row(activity, R.id.commentList, "3 offers").isSelected)

        // Nothing on the balance: the pack (repeated, as the app offers it) waits for the card payment screen.
        tap(activity, R.id.headerText)
        assertEquals(CARD_PAYMENT, started(activity))
        // The balance covers it: the server sells it and the success page shows its message.
        TaskEndpoints.extrasOf(server.store).balances[me.id] = 100_000
        tap(activity, R.id.headerText)
        val success = await<BuyPackageSuccessFragment>(activity)
        assertEquals("The pack is bought", success.requireView().findViewById<TextView>(R.id.bodyText).text.toString())
    }

    /** Opens the unlimited pack page of what [choose] picks among the subcategories of a category of two (Plumbing, Tiling). */
    private fun unlimitedPackPage(email: String, choose: (TariffsActivity) -> Unit): TariffsActivity {
        val me = signIn(email)
        val tver = city("Tver")
        ProfileEndpoints.state(server.store).profile(me.id).cityId = tver.id
        val repairs = Store.Category(server.store.nextId(), "repairs", "Repairs ${me.id}", 500, 3000).also { server.store.categories += it }
        val (plumbing, _) = listOf("Plumbing", "Tiling").map {
            TorteDorEndpoints.Subcategory(server.store.nextId(), it.lowercase(), it, 300, 2000).also { s -> TorteDorEndpoints.addSubcategory(server.store, repairs.id, s) }
        }
        // A pack of the whole category (named by this account: the cart may first show what an earlier case loaded)
        // lists it in the cart; one of its subcategory lists that under it.
        TariffsTrialEndpoints.state(server.store).packs.addAll(0, listOf(
            Pack(TariffsTrialEndpoints.TYPE_UNLIMITED, repairs.id, repairs.text, cityId = tver.id, days = 7, price = 2000),
            Pack(TariffsTrialEndpoints.TYPE_UNLIMITED, repairs.id, repairs.text, plumbing.id, "Plumbing", cityId = tver.id, days = 7, price = 700)
        ))
        val activity = open()
        await<TariffChoiceFragment>(activity)
        tap(activity, R.id.subtitleView)
        await<UnlimCartFragment>(activity)
        row(activity, R.id.recyclerView, repairs.text).performClick()
        choose(activity)
        val next = page(activity)!!.requireView().findViewById<View>(R.id.actionLayout)
        waitFor { next.visibility == View.VISIBLE }
        tap(activity, R.id.emptyTextView)
        await<GarneNoPackageFragment>(activity)
        return activity
    }

    @Test
    fun theUnlimitedCartsSubcategoryOrWholeCategoryOpensItsPackPageWhoseBuyAsksForACardPayment() {
        // One subcategory chosen: the pack is of that subcategory. Its buy button, with nothing on the balance:
        // the pack waits for the card payment screen.
        var activity = unlimitedPackPage("tariffs.unlim@example.org") { row(it, R.id.secondRecyclerView, "Plumbing").performClick() }
        tap(activity, R.id.headerText)
        assertEquals(CARD_PAYMENT, started(activity))
        close()

        // The category's own box (the list's head) chooses all its subcategories: the pack is of the category,
        // priced as the cart's price list shows it.
        activity = unlimitedPackPage("tariffs.unlim.all@example.org") { a ->
            views(row(a, R.id.secondRecyclerView, "Plumbing").parent as View).first { it is CompoundButton }.performClick()
        }
        tap(activity, R.id.headerText)
        assertEquals(CARD_PAYMENT, started(activity))
    }

    /** Opens the page of a tariff the account holds, paid with its card ending in 4242. */
    private fun heldTariff(email: String, id: Long): TariffsActivity {
        val me = signIn(email)
        val card = ProfileEndpoints.Card("card-${me.id}", "Visa", "4242").also { ProfileEndpoints.state(server.store).profile(me.id).cards += it }
        TariffsTrialEndpoints.state(server.store).tariffs += TariffsTrialEndpoints.Tariff(
            id = id, accountId = me.id, categoryId = 3, categoryName = "Couriers", days = 30,
            startedAt = System.currentTimeMillis(), paidPrice = 900, offerCountLimit = 10, cardUuid = card.uuid
        )
        val activity = open()
        await<MyTariffsFragment>(activity)
        row(activity, R.id.recyclerView, "Couriers").performClick()
        await<LimitedTariffFragment>(activity)
        shows(activity, "Couriers")
        return activity
    }

    @Test
    fun aHeldTariffOpensItsBoundCard() {
        val activity = heldTariff("tariffs.card@example.org", 801)
        // The card line opens the bound card page, showing the card's tail.
        tap(activity, R.id.commentView)
        val bound = await<BoundCardInfoFragment>(activity)
        waitFor { texts(bound.requireView()).any { it.contains("4242") } }
        assertTrue(texts(bound.requireView()).toString(), texts(bound.requireView()).any { it.contains("4242") })
        activity.onBackPressedDispatcher.onBackPressed()
        await<LimitedTariffFragment>(activity)
    }

    @Test
    fun theCardPickerListsTheCardsAndANewCardWaitsAt3DSecureWhoseFailureIsShown() {
        val activity = heldTariff("tariffs.picker@example.org", 802)
        // Turning the repeat on asks for a card: the picker lists the account's card; its button asks for a new one.
        page(activity)!!.requireView().findViewById<CompoundButton>(R.id.switchControl).apply { isPressed = true; performClick() }
        await<BindCardPickerFragment>(activity)
        row(activity, R.id.commentList, "4242")
        tap(activity, R.id.commentButton)
        val form = await<BindNewCardFragment>(activity).requireView()

        // A card in date (the code field is a password field: typed into its inner text box).
        listOf(R.id.emailField to "4111111111111111", R.id.loginField to "1239", R.id.passwordField to "123").forEach { (id, text) ->
            (views(form.findViewById(id)).first { it is EditText } as EditText).setText(text)
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(activity, R.id.titleText)

        // The stand-in's bank holds it at its 3-D Secure form and sends the page to the fail address: the failure dialog.
        val web = await<ThreeDsFragment>(activity).requireView().findViewById<WebView>(R.id.webView)
        val fail = Uri.parse(server.baseUrl + "money/3ds/fail")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = fail
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        waitFor { dialogs(activity.supportFragmentManager).any { it.dialog?.isShowing == true } }
        val dialog = dialogs(activity.supportFragmentManager).single().dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Its button closes the 3-D Secure page: back on the new card page.
        await<BindNewCardFragment>(activity)
    }

    @Test
    fun aPickedCardNoLongerKeptIsRefusedAndAKeptOneGetsAnOrderLeftUnpaid() {
        val activity = heldTariff("tariffs.kept@example.org", 803)
        val me = server.store.currentAccount()!!
        val cards = ProfileEndpoints.state(server.store).profile(me.id).cards
        cards += ProfileEndpoints.Card("gone-${me.id}", "Visa", "1881")
        page(activity)!!.requireView().findViewById<CompoundButton>(R.id.switchControl).apply { isPressed = true; performClick() }
        await<BindCardPickerFragment>(activity)
        val shown = { waitFor { dialogs(activity.supportFragmentManager).any { it.dialog?.isShowing == true } }
            dialogs(activity.supportFragmentManager).single { it.dialog?.isShowing == true }.dialog as AlertDialog }

        // A card the picker lists but the server no longer keeps: refused with the server's message, the list reloaded.
        val gone = row(activity, R.id.commentList, "1881")
        cards.removeIf { it.numberTail == "1881" }
        gone.performClick()
        var dialog = shown()
        assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).contains("The card is not bound"))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitFor { dialogs(activity.supportFragmentManager).none { it.dialog?.isShowing == true } }

        // The kept card: the server charges it by an order, which its bank never pays; the picker shows the unpaid end.
        row(activity, R.id.commentList, "4242").performClick()
        waitFor { ProfileEndpoints.state(server.store).orders.any { it.ownerId == me.id } }
        val order = ProfileEndpoints.state(server.store).orders.single { it.ownerId == me.id }
        assertEquals(1, order.status)
        dialog = shown()
        // The dialog says why: the server's word on the order's status.
        assertTrue(texts(dialog.window!!.decorView).toString(),
            texts(dialog.window!!.decorView).any { it.contains("order ${order.id}) awaits the bank") })
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        await<BindCardPickerFragment>(activity)
    }

    @Test
    fun aHeldUnlimitedTariffShowsItsPageWhoseRepeatIsCancelledOnTheServer() {
        val me = signIn("tariffs.unlim.held@example.org")
        val card = ProfileEndpoints.Card("card-${me.id}", "Visa", "5454").also { ProfileEndpoints.state(server.store).profile(me.id).cards += it }
        // An unlimited tariff (no offer limit) of a subcategory, paid again each period with the card.
        val tariff = TariffsTrialEndpoints.Tariff(
            id = server.store.nextId(), accountId = me.id, categoryId = 3, categoryName = "Couriers", subcategoryId = 31,
            subcategoryName = "Night couriers", cityId = 5, cityName = "Tver", days = 30, startedAt = System.currentTimeMillis(),
            paidPrice = 1500, recurrent = true, cardUuid = card.uuid
        ).also { TariffsTrialEndpoints.state(server.store).tariffs += it }
        val activity = open()
        await<MyTariffsFragment>(activity)
        row(activity, R.id.recyclerView, "Night couriers").performClick()
        val page = await<GarvaZaFragment>(activity)
        // The server's details: its name, city and the card the next payment is taken from.
        shows(activity, "5454")
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).containsAll(listOf("Night couriers", "Unlimited, Tver")))

        // Turning the repeat off asks first; confirmed, the server stops it.
        page.requireView().findViewById<CompoundButton>(R.id.switchControl).apply { isPressed = true; performClick() }
        waitFor { dialogs(activity.supportFragmentManager).any { it.dialog?.isShowing == true } }
        (dialogs(activity.supportFragmentManager).single { it.dialog?.isShowing == true }.dialog as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !tariff.recurrent }
        assertFalse(tariff.recurrent)
    }
}
