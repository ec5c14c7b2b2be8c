// Stand-in for Google Pay's PaymentData (com.google.android.gms:play-services-wallet, not served
// here): what a completed payment sheet hands back in its result intent.
package com.google.android.gms.wallet;

import android.content.Intent;
import java.io.Serializable;

public final class PaymentData implements Serializable {
    private static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String googleTransactionId;
    private final PaymentMethodToken paymentMethodToken;

    public PaymentData(String googleTransactionId, PaymentMethodToken paymentMethodToken) {
        this.googleTransactionId = googleTransactionId;
        this.paymentMethodToken = paymentMethodToken;
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }

    /** Null when the sheet handed back no token. */
    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }

    /** Puts this payment data in a result intent, where getFromIntent finds it. */
    public void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA_PAYMENT_DATA, this);
    }

    /** Null when the intent carries no payment data. */
    @SuppressWarnings("deprecation")
    public static PaymentData getFromIntent(Intent data) {
        if (data == null) return null;
        Object value = data.getSerializableExtra(EXTRA_PAYMENT_DATA);
        return value instanceof PaymentData ? (PaymentData) value : null;
    }
}
