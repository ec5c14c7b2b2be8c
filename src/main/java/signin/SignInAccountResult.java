/*
 * Implements AccountResult with two final fields. The constructor stores an account and a status,
 * and the getters return those same references.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import result.AccountResult;

/**
 * Pairs a signed-in account with the status of the request that produced it.
 */
@Deprecated
public class SignInAccountResult implements AccountResult {

    private final GoogleSignInAccount account;
    private final Status status;

    /**
     * Neither argument is checked, so a null account or status is stored and later returned as
     * null.
     */
    public SignInAccountResult(GoogleSignInAccount googleSignInAccount, Status status) {
        account = googleSignInAccount;
        this.status = status;
    }

    public GoogleSignInAccount getAccount() {
        return account;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
