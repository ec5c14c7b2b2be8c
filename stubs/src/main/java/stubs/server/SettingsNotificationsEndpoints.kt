package stubs.server

// Part of the stand-in of the app's own server (ServerStandIn): what the profile settings screen
// calls: logging out (the device's push token is dropped and the session ends) and logging out on
// all other devices (every push token of the account but this device's is dropped).

import stubs.server.ServerStandIn.Answer

object SettingsNotificationsEndpoints {

    fun install(server: ServerStandIn) {
        val store = server.store
        val tokens = CoreEndpoints.state(store).deviceTokens

        server.route("POST", "users/signout") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val token = call.string("Token")
            tokens[account.id]?.values?.removeIf { it.token == token }
            store.currentAccountId = null
            Answer.ok(null)
        }

        server.route("POST", "users/signoutotherdevices") { call ->
            val account = store.currentAccount()
                ?: return@route Answer.fail(CoreEndpoints.CODE_UNAUTHORIZED, "Sign in first")
            val token = call.string("Token")
            tokens[account.id]?.values?.removeIf { it.token != token }
            Answer.ok(null)
        }
    }
}
