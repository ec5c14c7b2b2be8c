/*
 * Contract the presenter drives to render the personal-information form: progress, avatar, each
 * field's text and error message, sex, city, phone, birth date, and enable or visibility flags.
 */
package com.zalmefen.personalInformationImpl.presentation

import com.zalmefen.types.Sex

interface PersonalInformationView {
    fun setProgressVisible(isVisible: Boolean)

    /**
     * Unlike the other text setters, this one accepts null.
     */
    fun setAvatarUrl(avatarUrl: String?)

    fun setFirstName(firstName: String)

    fun setFirstNameError(error: String)

    fun setFormEnabled(isEnabled: Boolean)


    fun setLastName(lastName: String)

    fun setLastNameError(error: String)

    fun setSaveEnabled(isEnabled: Boolean)


    fun setEmail(email: String)

    fun setEmailError(error: String)


    fun setSex(sex: Sex)


    fun setCity(city: String)

    fun setPhone(phoneNumber: String)

    fun setBirthDate(birthDate: String)


    fun setCityVisible(isVisible: Boolean)

    fun setPhoneVisible(isVisible: Boolean)

}
