package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors

class MailruSuccessRedirect {

    /**
     * A getter, not a stored value. GalveTorReducer URL-encodes it as redirect_uri.
     */
    val url: String
        get() = "http://connect.mail.ru/oauth/success.html"
}
