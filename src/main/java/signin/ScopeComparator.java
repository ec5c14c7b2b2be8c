/*
 * Singleton Comparator for sorting Scope objects in ascending order of what f() returns for each.
 */
package signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * A Scope comparator that uses scope.f() to compare.
 */
public final class ScopeComparator implements Comparator {
    /**
     * The private constructor leaves this shared instance as the only one.
     */
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    private ScopeComparator() {}

    @Override
    public final int compare(Object obj1, Object obj2) {
        // The casts are unchecked, so an argument that is not a Scope throws ClassCastException.
        Scope scope1 = (Scope) obj1;
        Scope scope2 = (Scope) obj2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        // The sign follows compareTo: negative when scope1's value sorts first, zero when the two
        // are equal, and positive otherwise.
        return scope1.f().compareTo(scope2.f());
    }
}
