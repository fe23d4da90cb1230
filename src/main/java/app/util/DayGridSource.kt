/*
 * Supplies month grids of day cells and lets callers clear or refresh them.
 */
package app.util

import com.example.dailymeiyu.view.dateView.bean.DateViewBean

interface DayGridSource {
    fun getMonthGrid(year: Int, month: Int): Array<Array<DateViewBean>>
    fun clearCache()
    fun refreshDay(day: Long)
}
