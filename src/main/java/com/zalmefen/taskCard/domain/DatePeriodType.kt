package com.zalmefen.taskCard.domain

/** Тип периода.
 *
 * @property START_WORK С какого времени.
 * @property FINISH_WORK До какого времени.
 */
enum class DatePeriodType { START_WORK, FINISH_WORK }
