package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

internal class ListItemGetter(private val items: List<Any?>) : Function1<Int, Any?> {
    /**
     * An out-of-range index still throws, because the item is read before returning.
     */
    override fun invoke(index: Int): Any? {
        // The item is read, but every item reports a null content type
        items[index]
        return null
    }
}
