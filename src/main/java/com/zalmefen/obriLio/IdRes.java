package com.zalmefen.obriLio;

/**
 * The influencer landing's views.
 */
public final class IdRes {

    public static final int fragmentContainer = com.zalmefen.R.id.obriLioContainer;

}
