/*
 * Covers the offer template interactors. A template is created, read back, renamed with new text
 * and removed, and each step's effect is checked through GetAllTemplates. A second test checks
 * that a name differing from an existing one only in case is refused, and that removing an unknown
 * id is an error.
 */
package com.zalmefen.network.interactors

import app.templates.TemplateEntity
import com.zalmefen.network.interactors.drareRia.CreateTemplate
import com.zalmefen.network.interactors.drareRia.GetAllTemplates
import com.zalmefen.network.interactors.drareRia.RemoveTemplate
import com.zalmefen.network.interactors.drareRia.UpdateTemplate
import errors2.NetworkError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfferTemplateInteractorsTest {

    private val stack = ApiStack()
    private val store = stack.server.store

    @Test
    fun templatesAreCreatedRenamedAndRemoved() = runBlocking {
        store.signIn(store.addAccount("rita@example.org", "secret51", "Rita"))
        assertEquals(CreateTemplate.Result.Success, CreateTemplate(stack.api()).execute("Evening", "I can come after 18:00"))
        // single() asserts that the create added exactly one template, and its server id is used
        // by the update and the removal below.
        val created = (GetAllTemplates(stack.api()).execute() as GetAllTemplates.Result.Success).templates.single()
        assertEquals("Evening", created.name)

        assertEquals(UpdateTemplate.Result.Success, UpdateTemplate(stack.api()).execute(created.id, "Late evening", "After 21:00"))
        // Comparing the whole list shows that the update kept the id and replaced both the name
        // and the text.
        assertEquals(
            GetAllTemplates.Result.Success(listOf(TemplateEntity(created.id, "Late evening", "After 21:00"))),
            GetAllTemplates(stack.api()).execute()
        )
        assertEquals(RemoveTemplate.Result.Success, RemoveTemplate(stack.api()).execute(created.id))
        assertEquals(GetAllTemplates.Result.Success(emptyList()), GetAllTemplates(stack.api()).execute())
    }

    @Test
    fun aRepeatedNameAndAnUnknownTemplateAreRefused() = runBlocking {
        store.signIn(store.addAccount("sava@example.org", "secret52", "Sava"))
        // The result is not checked, because this call only seeds a template for the clash below.
        CreateTemplate(stack.api()).execute("Weekend", "Saturday or Sunday")
        // "weekend" clashes with "Weekend", so names are compared without regard to case, and the
        // message quotes the name as it was sent.
        assertEquals(
            CreateTemplate.Result.Error(NetworkError.GenericNetworkError("You have a template named \"weekend\" already")),
            CreateTemplate(stack.api()).execute("weekend", "Any weekend day")
        )
        // Removing id 1 in this fresh store is refused with not found.
        assertEquals(
            RemoveTemplate.Result.Error(NetworkError.GenericNetworkError("Template 1 not found")),
            RemoveTemplate(stack.api()).execute(1)
        )
    }
}
