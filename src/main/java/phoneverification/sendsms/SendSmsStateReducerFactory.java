/*
 * Supplies a SendSmsStateReducer to the Dagger graph from a SendSmsModule. get forwards to the
 * static provide method, which returns the result of the module's provideSendSmsViewModelFactory
 * and throws if that result is null. Nothing is cached here, so each get asks the module again.
 */
package phoneverification.sendsms;

import com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation.SendSmsStateReducer;

public final class SendSmsStateReducerFactory implements dagger.internal.Factory<SendSmsStateReducer> {
    private final SendSmsModule module;

    private SendSmsStateReducerFactory(SendSmsModule module) {
        this.module = module;
    }

    @Override()
    public SendSmsStateReducer get() {
        return provideSendSmsStateReducer(module);
    }

    public static SendSmsStateReducerFactory create(SendSmsModule module) {
        return new SendSmsStateReducerFactory(module);
    }

    public static SendSmsStateReducer provideSendSmsStateReducer(SendSmsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSendSmsViewModelFactory());
    }
}
