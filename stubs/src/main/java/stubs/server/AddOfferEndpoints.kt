package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the add-offer screens call on the
// escrow side (https://{BaseDomain}/escrow/..., ServerStandIn's https side): the card-binding web form
// of a task. The form is a page of its own for the account and task that asked (a one-time token);
// the bank card typed into it is bound to that account as an executor's card (PaymentsEndpoints'
// cards), and the page then goes on to the config's AddExecutorCardSuccess with the card's id
// (AddExecutorCardFail for a number no bank would take).

import stubs.server.ServerStandIn.Answer
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object AddOfferEndpoints {

    /** A card form handed out: for whom and for which task. */
    class CardForm(val accountId: Long, val taskId: Long)

    private val forms = ConcurrentHashMap<String, CardForm>()

    fun install(server: ServerStandIn) {
        val store = server.store
        val cards = PaymentsEndpoints.state(store).cards

        fun escrowBase(call: ServerStandIn.Call) = "https://${server.tlsDomain ?: call.header("Host")}/escrow"

        server.route("GET", "static/escrow/getaddexecutorcarddata") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val taskId = call.queryLong("taskId")
            if (store.tasks.none { it.id == taskId }) return@route Answer.fail(CoreEndpoints.CODE_OBJECT_NOT_FOUND, "Task $taskId not found")
            val token = UUID.randomUUID().toString()
            forms[token] = CardForm(account.id, taskId)
            Answer.ok(mapOf("Url" to "${escrowBase(call)}/cardform/$token", "Method" to "GET", "Form" to emptyMap<String, String>()))
        }

        server.route("GET", "static/escrow/cardform/{token}") { call ->
            val token = call.path.substringAfterLast('/')
            forms[token] ?: return@route Answer.status(404)
            page("<form method=\"post\" action=\"${escrowBase(call)}/cardform/$token\">" +
                "<input name=\"CardNumber\" inputmode=\"numeric\"/><button type=\"submit\">Bind</button></form>")
        }

        server.route("POST", "static/escrow/cardform/{token}") { call ->
            val token = call.path.substringAfterLast('/')
            val form = forms.remove(token) ?: return@route Answer.status(404)
            val fields = call.bytes.toString(Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val number = fields["CardNumber"].orEmpty().filter { it.isDigit() }
            if (number.length !in 16..19) return@route goTo("${escrowBase(call)}/addexecutorcardfail")
            val card = PaymentsEndpoints.Card(store.nextId(), form.accountId, number.takeLast(4), cardSystem(number), forExecutor = true)
            cards += card
            goTo("${escrowBase(call)}/addexecutorcardsuccess?cardId=${card.id}")
        }

        server.route("GET", "static/escrow/addexecutorcardsuccess") { page("Card bound") }
        server.route("GET", "static/escrow/addexecutorcardfail") { page("Card not bound") }
    }

    /** The card system's code by the number's first digit: 2 Mir, 4 Visa, 5 MasterCard, else unknown. */
    fun cardSystem(number: String) = when (number.first()) {
        '2' -> 3
        '4' -> 2
        '5' -> 1
        else -> -1
    }

    private fun page(body: String) = Answer.file("<html><body>$body</body></html>".toByteArray(), "text/html; charset=utf-8")

    /** A page that sends the browser on to [url] at once. */
    private fun goTo(url: String) = page("<meta http-equiv=\"refresh\" content=\"0;url=$url\"/>")
}
