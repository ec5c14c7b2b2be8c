package com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The date picker's text ("09:30 | 18 сент") read back by the step controller: the month word's
 * Calendar month, whole hours from this time to another, and a time as a Calendar.
 */
private val monthPrefixes = listOf("янв", "фев", "мар", "апр", "ма", "июн", "июл", "авг", "сен", "окт", "ноя", "дек")

internal fun String.getMonth(): Int = monthPrefixes.indexOfFirst { lowercase().startsWith(it) }

internal fun Long.calculateHoursBetween(other: Long): Long = TimeUnit.MILLISECONDS.toHours(other - this)

internal fun Long.toCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = this@toCalendar }
