package app.renrerio.component;

import app.di2.AppComponent;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.features.renreRioDeal.android.RegisterDealWalletOneFragment;

/**
 * The WalletOne deal registration page's graph: what RegisterDealWalletOneComponent builds from
 * the root graph and the page's module.
 */
public interface RegisterDealComponent {
  void injectFragment(RegisterDealWalletOneFragment instance);

  interface Builder {
    RegisterDealComponent create(AppComponent appComponent, AutoModule autoModule);
  }
}
