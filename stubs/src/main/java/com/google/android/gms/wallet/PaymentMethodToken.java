// Stand-in for Google Pay's PaymentMethodToken (play-services-wallet, not served here): the
// gateway token of a completed payment.
package com.google.android.gms.wallet;

import java.io.Serializable;

public final class PaymentMethodToken implements Serializable {
    private final String token;

    public PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
