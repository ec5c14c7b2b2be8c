package app.navigation.arbitration;

/**
 * The views and the menu item of the dispute form's layouts.
 */
public final class LottieWebViewIds {

    public static final int containerId = com.zalmefen.R.id.arbitrationContainer;
    public static final int frameLayout = com.zalmefen.R.id.frameLayout;
    public static final int animationView = com.zalmefen.R.id.animationView;
    public static final int toolbar = com.zalmefen.R.id.toolbar;
    public static final int webView = com.zalmefen.R.id.webView;
    public static final int refreshMenuItemId = com.zalmefen.R.id.arbitrationRefresh;

}
