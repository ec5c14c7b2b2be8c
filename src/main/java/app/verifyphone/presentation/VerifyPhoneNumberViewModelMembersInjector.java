/*
 * Static setters that Dagger's generated code calls to fill VerifyPhoneNumberViewModel's fields.
 * injectComposer writes the stateHolder field and injectReducer writes the reducer field.
 */
package app.verifyphone.presentation;

import com.zalmefen.presentation.compose.ComposeRootDependencies;

public final class VerifyPhoneNumberViewModelMembersInjector {
  public static void injectComposer(VerifyPhoneNumberViewModel instance,
          ComposeRootDependencies injectComposer) {
    instance.stateHolder = injectComposer;
  }

  public static void injectReducer(VerifyPhoneNumberViewModel instance,
          VerifyPhoneStateReducer injectReducer) {
    instance.reducer = injectReducer;
  }
}
