/*
 * Forwards every DayGridSource call to a DayGridCache created in initialize. Calling any override
 * before initialize throws UninitializedPropertyAccessException, because the delegate is lateinit.
 * Calling initialize again replaces the cache.
 */
package app.calendar

import android.app.Application
import com.example.dailymeiyu.view.dateView.bean.DateViewBean
import app.util.DayGridCache
import app.util.DayGridSource

object DateViewManager : DayGridSource {
    private var application: Application? = null
    private lateinit var mDateViewGenerator: DayGridSource

    override fun getMonthGrid(year: Int, month: Int): Array<Array<DateViewBean>> {
        return mDateViewGenerator.getMonthGrid(year, month)
    }

    override fun clearCache() {
        mDateViewGenerator.clearCache()
    }

    override fun refreshDay(millis: Long) {
        mDateViewGenerator.refreshDay(millis)
    }

    fun initialize(application: Application) {
        this.application = application
        mDateViewGenerator = DayGridCache()
    }
}
