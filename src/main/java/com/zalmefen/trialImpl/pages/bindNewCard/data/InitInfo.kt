/*
 * Holds an object's id and integer type as one value.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.data

data class InitInfo(val objectId: Long, val objectType: Int)
