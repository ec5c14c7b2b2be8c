/*
 * Defines how the addresses screen is drawn. AddressesPresenter drives it and passes in row and
 * pin models. A row and its pin share the letter taken from the row's list position. Each row also
 * carries a uuid that identifies it wherever it sits in the list.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation

import java.util.UUID

interface AddressesView {

    fun setAddresses(addresses: List<AddressItem>)
    fun setMapPins(newMapPins: List<MapPin>)
    fun setErrorVisible(isVisible: Boolean)
    fun setAddressLimitReached(isVisible: Boolean)
    fun setChecked(isChecked: Boolean)
    fun setAddButtonVisible(isVisible: Boolean)
    fun setMapVisible(isVisible: Boolean)
    fun showError(error: String)
    fun showInitialState()
    fun showValidationErrors()

    /**
     * Every row exposes uuid through the base class. Each subclass overrides it as a constructor
     * property, so the data class's equals, hashCode and copy include it.
     */
    sealed class AddressItem(open val uuid: UUID) {

        data class ChangeableAddressItem(
            override val uuid: UUID,
            val pointLetter: Char,
            val addressName: String,
            val hintText: String,
            val canBeDeleted: Boolean,
            val hasError: Boolean,
        ) : AddressItem(uuid) {
            /**
             * This custom toString prints the short name ChangeableItem instead of the class name.
             */
            override fun toString(): String {
                return "ChangeableItem(uuid=$uuid, pointLetter=$pointLetter, addressName=$addressName, " +
                        "hintText=$hintText, canBeDeleted=$canBeDeleted, hasError=$hasError)"
            }
        }

        data class UnchangeableAddressItem(
            override val uuid: UUID,
            val pointLetter: Char,
            val addressName: String,
            val hintText: String,
            val hasError: Boolean,
        ) : AddressItem(uuid) {
            override fun toString(): String {
                return "UnchangeableItem(uuid=$uuid, pointLetter=$pointLetter, addressName=$addressName, " +
                        "hintText=$hintText, hasError=$hasError)"
            }
        }
    }

    /**
     * letter is the same as the pointLetter of the row at the same list position.
     */
    data class MapPin(
        val letter: Char,
        val latitude: Double,
        val longitude: Double,
    ) {
        override fun toString(): String {
            return "MapPinVo(letter=$letter, latitude=$latitude, longitude=$longitude)"
        }
    }
}
