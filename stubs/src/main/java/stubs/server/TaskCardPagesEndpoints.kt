package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the task card's pages ask
// beyond the task model (TaskEndpoints). The offer packs' price list of a task: the stand-in sells
// no packs and runs no trials (an unpaid account), so only the post-payment tariff is offered, at
// the contacts' price, with what the viewer's balance lacks for it.

import stubs.server.ServerStandIn.Answer

object TaskCardPagesEndpoints {

    const val CODE_OBJECT_NOT_FOUND = 1001L
    const val CODE_UNAUTHORIZED = 1003L

    fun install(server: ServerStandIn) {
        val store = server.store
        server.route("GET", "zendalix/OfferPacksForTaskPricelist") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(CODE_UNAUTHORIZED, "Sign in first")
            val taskId = call.queryLong("taskId")
            val task = store.tasks.firstOrNull { it.id == taskId }
                ?: return@route Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $taskId not found")
            val extras = TaskEndpoints.extrasOf(store)
            val balance = extras.balances[account.id] ?: 0
            Answer.ok(
                mapOf(
                    "LimitedPackPrice" to TaskCardFeaturesEndpoints.limitedPacks(store, task),
                    "UnlimitedPackPrice" to TaskCardFeaturesEndpoints.unlimitedPacks(store, task),
                    "PostPaymentTariff" to mapOf(
                        "PriceForContact" to TaskEndpoints.CONTACTS_PRICE,
                        "Enable" to (task.ownerId != account.id),
                        "OfferCountLimit" to null,
                        "OfferCountRemain" to null,
                        "BalanceDeficit" to maxOf(0, TaskEndpoints.CONTACTS_PRICE - balance)
                    ),
                    "Trials" to null,
                    "PriceForBid" to null
                )
            )
        }
    }
}
