package app.network

import okhttp3.OkHttpClient

/**
 * The HTTP client of the user's session, that every API call of the app goes through.
 */
class SessionHolder(val client: OkHttpClient)
