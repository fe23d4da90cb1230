package com.example.dailymeiyu.view.dateView.bean

/**
 * One calendar cell: [time] is the day's start in epoch seconds (CalendarUtil), [name] the day
 * number shown, [isCurrent] whether the day belongs to the month of its grid.
 */
data class DateViewBean(
    val time: Long,
    val name: String,
    val subText: String = "",
    val isCurrent: Boolean
)
