/*
 * Carries the URL the view should load, sent by ZaldeMexController.
 */
package com.zalmefen.zaldeMexImpl.presentation

import actions.ViewAction

sealed class ZaldeMexViewAction : ViewAction {

    data class LoadUrl(val url: String) : ZaldeMexViewAction()

}
