/*
 * Tests saving personal contacts and personal info. Contacts are refused with VerifyPhoneNumber
 * until the account's verified phone matches, and an email without an at sign becomes a field
 * error. Personal info is refused for a birth date 17 years back and saved for one 30 years back.
 * Results are checked both as returned values and on the account objects the store holds.
 */
package com.zalmefen.network.interactors

import com.zalmefen.network.interactors.userverification.SavePersonalContacts
import com.zalmefen.network.interactors.userverification.SavePersonalInfoSimplified
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

@RunWith(RobolectricTestRunner::class)
class PersonalDataInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    /**
     * Converts a date to epoch milliseconds at UTC midnight; for example, 1970-01-02 gives
     * 86400000.
     */
    private fun millis(date: LocalDate) = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

    @Test
    fun contactsNeedAVerifiedPhone() = runBlocking {
        val me = store.addAccount("oleg@example.org", "secret32", "Oleg").also { store.signIn(it) }
        val contacts = SavePersonalContacts(stack.api())

        assertEquals(SavePersonalContacts.Result.VerifyPhoneNumber, contacts.execute("oleg@example.org", "+7 912 345-67-89"))
        // The stored number is digits only while the request sends spaces and a dash, so the
        // server compares the numbers after normalizing them.
        me.verifiedPhone = "+79123456789"
        assertEquals(SavePersonalContacts.Result.Success, contacts.execute("oleg@example.org", "+7 912 345-67-89"))
        // Only the email slot carries a message, and the phone slot is null.
        assertEquals(
            SavePersonalContacts.Result.MultipleError("oleg.example.org is not an email", null),
            contacts.execute("oleg.example.org", "+7 912 345-67-89")
        )
    }

    @Test
    fun personalInfoOfAMinorIsRefusedAndOfAnAdultSaved() = runBlocking {
        // The city has to exist in the store for the info to be accepted.
        val city = Store.City(store.nextId(), "Omsk", "Omsk Oblast", "Russia").also { store.cities += it }
        val me = store.addAccount("polina@example.org", "secret33", "Polina").also { store.signIn(it) }
        val info = SavePersonalInfoSimplified(stack.api())
        val today = LocalDate.now(ZoneOffset.UTC)

        // The age error lands in the fourth slot, and the other three slots are null.
        assertEquals(
            SavePersonalInfoSimplified.Result.MultipleError(null, null, null, "You must be at least 18"),
            info.execute(city.id, "Polina", "Orlova", millis(today.minusYears(17)))
        )
        assertEquals(SavePersonalInfoSimplified.Result.Success, info.execute(city.id, "Polina", "Orlova", millis(today.minusYears(30))))
        // The saved last name shows up on the account object itself.
        assertEquals("Orlova", me.lastName)
    }
}
