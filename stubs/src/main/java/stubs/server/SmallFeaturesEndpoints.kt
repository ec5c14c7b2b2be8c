package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the small screens call. The
// executors list of a task's form (forms/{formId}/executors): the executors the signed-in owner's
// form may be offered to, that is every other account that has agreed to work in a category, with
// its reviews as an executor.

import stubs.server.ServerStandIn.Answer

object SmallFeaturesEndpoints {

    fun install(server: ServerStandIn) {
        val store = server.store

        server.route("GET", "forms/{formId}/executors") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val formId = call.path.trimEnd('/').removeSuffix("/executors").substringAfterLast('/')
            val form = ProfileEndpoints.state(store).forms[formId]?.takeIf { it.ownerId == account.id }
                ?: return@route Answer.fail(CoreEndpoints.CODE_OBJECT_NOT_FOUND, "Form $formId not found")
            val executors = store.accounts.filter { it.id != form.ownerId && it.calreRenCategoryIds.isNotEmpty() }
            Answer.ok(mapOf("Executors" to executors.map { executor ->
                val reviews = store.reviews.filter { it.userId == executor.id && it.toExecutor }
                mapOf(
                    "Id" to executor.id,
                    "FirstName" to executor.firstName,
                    "LastName" to executor.lastName,
                    "Avatar" to mapOf("Id" to executor.id, "IsPreset" to false),
                    "PositiveReviews" to reviews.count { it.positive },
                    "NegativeReviews" to reviews.count { !it.positive },
                    "ExecutorAbout" to ProfileEndpoints.state(store).profile(executor.id).executorAbout,
                    "Badges" to ProfileEndpoints.badgesPayload(store, executor)
                )
            }))
        }
    }
}
