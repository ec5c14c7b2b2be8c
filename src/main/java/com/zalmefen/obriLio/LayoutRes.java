package com.zalmefen.obriLio;

/**
 * The influencer landing's layouts: its activity, and the web page (the web view screen's).
 */
public final class LayoutRes {

    public static final int activityLayout = com.zalmefen.R.layout.activity_obri_lio;

    public static final int fragmentLayout = com.zalmefen.R.layout.zz_webview;

}
