/*
 * Three contacts request sources, each carrying a fixed integer value.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.types

enum class ContactsRequestSource(val value: Int) {
    ChatButton(0), PhoneButton(1), SelectButton(2)
}
