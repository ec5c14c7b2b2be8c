package app.certificates.injectors;

import com.zalmefen.presentation.compose.ComposeRootDependencies;
import injection.InstanceInjector;

/**
 * Writes straight into fields, so BriraTroViewModel must keep composer and presenter visible
 * to this package.
 */
public final class CertificatesPagerFragmentMembersInjector implements InstanceInjector<BriraTroViewModel> {
  public static void injectComposer(BriraTroViewModel instance, ComposeRootDependencies composer) {
    instance.composer = composer;
  }

  public static void injectPresenter(BriraTroViewModel instance, BriraTroReducer presenter) {
    instance.presenter = presenter;
  }
}
