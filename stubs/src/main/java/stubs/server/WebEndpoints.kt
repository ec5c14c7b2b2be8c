package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): the site's pages that the app's web
// view opens: a page of the site ("/pages/<name>") and the away page ("/away?link=<url>") that the
// config names, which warns before a link leaves the site.

import stubs.server.ServerStandIn.Answer

object WebEndpoints {

    fun install(server: ServerStandIn) {
        server.route("GET", "static/pages/{name}") { call ->
            val name = call.path.trimEnd('/').substringAfterLast('/')
            html(name.replaceFirstChar { it.uppercase() }, "<p>${escape(name)}</p>")
        }
        server.route("GET", "static/away") { call ->
            val link = call.query["link"] ?: throw ServerStandIn.BadRequest()
            html("Leaving the site", "<p>The link leads to <a href=\"${escape(link)}\">${escape(link)}</a></p>")
        }
    }

    private fun html(title: String, body: String) = Answer.file(
        "<!DOCTYPE html><html><head><title>${escape(title)}</title></head><body>$body</body></html>".toByteArray(Charsets.UTF_8),
        "text/html; charset=utf-8"
    )

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
