/*
 * Contract for a host whose header switches between expanded and collapsed layouts.
 */
package com.zalmefen.torteDor.pages.filter.android

interface ExpandableFilterView {

    fun setExpanded(show: Boolean)
}
