package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the insurance buy page that the
// purchase screen's web view opens (insurance/configuration's Insurance and buy templates, in
// ProfileEndpoints): the policy offered for the user's category or subcategory, from the Store's
// categories. The stand-in sells none: the page never leads to the payment's success page.

import stubs.server.ServerStandIn.Answer

object InsuranceEndpoints {

    fun install(server: ServerStandIn) {
        val store = server.store
        server.route("GET", "insurance/buy") { call ->
            val account = store.accounts.firstOrNull { it.id == call.query["user"]?.toLongOrNull() }
                ?: return@route Answer.status(404)
            val categoryId = call.query["category"]?.toLongOrNull()
            val subcategoryId = call.query["subcategory"]?.toLongOrNull()
            val what = when {
                categoryId != null -> store.categories.firstOrNull { it.id == categoryId }?.text
                    ?: return@route Answer.status(404)
                subcategoryId != null -> TorteDorEndpoints.state(store).subcategories.values.flatten()
                    .firstOrNull { it.id == subcategoryId }?.text ?: return@route Answer.status(404)
                else -> "any category"
            }
            page("Insurance for ${account.firstName}: $what, not paid")
        }
    }

    private fun page(body: String) = Answer.file("<html><body>$body</body></html>".toByteArray(), "text/html; charset=utf-8")
}
