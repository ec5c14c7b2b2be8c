/*
 * Dagger factory that gets a VerifyPhoneStateReducer from
 * PhoneVerificationModule.provideVerifyPhoneNumberState. get calls the module each time, and a
 * null return throws NullPointerException through checkNotNullFromProvides.
 */
package app.phoneverification.di;

import app.verifyphone.presentation.VerifyPhoneStateReducer;

public final class ReducerFactory implements dagger.internal.Factory<VerifyPhoneStateReducer> {
    private final PhoneVerificationModule module;

    private ReducerFactory(PhoneVerificationModule module) {
        this.module = module;
    }

    @Override
    public VerifyPhoneStateReducer get() {
        return provideReducer(module);
    }

    public static ReducerFactory create(PhoneVerificationModule module) {
        return new ReducerFactory(module);
    }

    public static VerifyPhoneStateReducer provideReducer(PhoneVerificationModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVerifyPhoneNumberState());
    }
}
