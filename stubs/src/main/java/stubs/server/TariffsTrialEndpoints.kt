package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the trial's card binding
// (zendalix/newcardverification). The stand-in's bank charges no card: a well-formed card is
// declined (1110, the page shows the bank's message), a malformed one is rejected for good (1111).
// Nothing is paid, so no trial starts (zendalix/activatetrial keeps asking for a card or a payment).

import stubs.server.ServerStandIn.Answer

object TariffsTrialEndpoints {

    const val CODE_CARD_DECLINED = 1110L
    const val CODE_CARD_FINAL_REJECT = 1111L

    fun install(server: ServerStandIn) {
        val store = server.store

        server.route("POST", "zendalix/newcardverification") { call ->
            store.currentAccount() ?: return@route Answer.fail(Endpoints.CODE_UNAUTHORIZED, "Sign in first")
            val body = call.body
            fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val number = field("CardNumber").filter { it.isDigit() }
            val month = field("CardExpMonth").toIntOrNull() ?: 0
            when {
                number.length !in 16..19 || month !in 1..12 || field("CardCvv").length != 3 ->
                    Answer.fail(CODE_CARD_FINAL_REJECT, "The card is not valid")
                else -> Answer.fail(CODE_CARD_DECLINED, "The bank declined the card ending in ${number.takeLast(4)}")
            }
        }
    }
}
