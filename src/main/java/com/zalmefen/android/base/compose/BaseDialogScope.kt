/*
 * Declares BaseDialogScope, an interface with no members of its own.
 */
package com.zalmefen.android.base.compose

interface BaseDialogScope
