package beans

/**
 * 事件日历 日期bean
 */
data class WeekDateBean(
    //是几号
    var day: Int = 0,
    //星期几
    var dayWeek: String = "",
    //存储日期的 时间戳
    var dayTime: Long = System.currentTimeMillis()
)
