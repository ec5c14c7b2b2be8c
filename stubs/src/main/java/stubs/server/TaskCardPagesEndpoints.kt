package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the task card's pages ask
// beyond the task model (TaskEndpoints). The offer packs' price list of a task: the stand-in sells
// no packs and runs a trial only as trial() says (a category the Store gives one), so the post-payment tariff is offered, at
// the contacts' price, with what the viewer's balance lacks for it. The largest limited pack (the
// cheapest offer) sells best.

import stubs.server.ServerStandIn.Answer

object TaskCardPagesEndpoints {

    const val CODE_OBJECT_NOT_FOUND = 1001L
    const val CODE_UNAUTHORIZED = 1003L

    /** The days a trial runs. */
    const val TRIAL_DAYS = 7

    /**
     * The trial a task's price list offers [account] in a category the Store gives a trial (Store.addTrial): the
     * category's smallest limited [pack], paid and then prolonged (ActivationType 1), while the account holds no
     * tariff in that category and has not used its trial (one that zendalix/activatetrial started: TorteDorEndpoints'
     * trials); none on one's own task.
     */
    fun trial(store: Store, account: Store.Account, task: Store.Task, pack: Map<String, Any?>?): Map<String, Any?>? {
        val categoryId = store.taskExtras.of(task).categoryId
        if (pack == null || categoryId !in store.trialCategoryIds || task.ownerId == account.id ||
            TorteDorEndpoints.state(store).trials.containsKey(account.id) ||
            TariffsTrialEndpoints.state(store).tariffs.any { it.accountId == account.id && it.categoryId == categoryId }) return null
        return mapOf("SizeTypeId" to pack["SizeTypeId"], "Days" to TRIAL_DAYS, "OfferCountLimit" to pack["OfferCountLimit"],
            "Description" to "${pack["OfferCountLimit"]} offers for $TRIAL_DAYS days", "ActivationType" to 1)
    }

    fun install(server: ServerStandIn) {
        val store = server.store
        server.route("GET", "zendalix/OfferPacksForTaskPricelist") { call ->
            val account = store.currentAccount() ?: return@route Answer.fail(CODE_UNAUTHORIZED, "Sign in first")
            val taskId = call.queryLong("taskId")
            val task = store.tasks.firstOrNull { it.id == taskId }
                ?: return@route Answer.fail(CODE_OBJECT_NOT_FOUND, "Task $taskId not found")
            val extras = TaskEndpoints.extrasOf(store)
            val balance = extras.balances[account.id] ?: 0
            val limited = TaskCardFeaturesEndpoints.limitedPacks(store, task)
            Answer.ok(
                mapOf(
                    "LimitedPackPrice" to limited.map { it + ("BestSeller" to (it == limited.last())) },
                    "UnlimitedPackPrice" to TaskCardFeaturesEndpoints.unlimitedPacks(store, task),
                    "PostPaymentTariff" to mapOf(
                        "PriceForContact" to TaskEndpoints.CONTACTS_PRICE,
                        "Enable" to (task.ownerId != account.id),
                        "OfferCountLimit" to null,
                        "OfferCountRemain" to null,
                        "BalanceDeficit" to maxOf(0, TaskEndpoints.CONTACTS_PRICE - balance)
                    ),
                    "Trials" to trial(store, account, task, limited.firstOrNull()),
                    "PriceForBid" to null
                )
            )
        }
    }
}
