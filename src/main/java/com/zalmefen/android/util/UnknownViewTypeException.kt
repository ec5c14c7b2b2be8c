package com.zalmefen.android.util

/**
 * Thrown by an adapter asked to create a holder for a view type it does not know.
 */
class UnknownViewTypeException(viewType: Int) : IllegalArgumentException("Unknown view type: $viewType")
