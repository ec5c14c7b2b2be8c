/*
 * Reports a minimum and a maximum executor count through two separate getters.
 */
package com.zalmefen.ixsaRaImpl.legacy.presentation

interface ExecutorsRange {

    fun getMinCount(): Int

    fun getMaxCount(): Int
}
