/*
 * Sets up the network layer once at startup, then forwards every API call to a single
 * AppNetWorkService. init stores the test and debug flags in the package-level settings, hands the
 * "Network" SharedPreferences to UserPrefs, chooses the host, builds config from version, channel
 * and host, and records the first activation time. init must run before config or any UserPrefs
 * value is read, since both are lateinit. Each override passes its arguments straight to the
 * same-named service method and returns that result; clearUserSession wipes the stored login so
 * UserPrefs.getUser then returns null.
 */
package app.api

import android.app.Application
import android.content.Context
import android.util.Log
import api.response.ResponseCode
import app.analytics.AppVersionHelper
import app.network.NetworkConfig
import app.request.AddCalendarRequest
import app.request.ArticleRequest
import app.request.AskForLeaveRequest
import app.request.BannerRequest
import app.request.BirthdayRequest
import app.request.CalendarEntryRequest
import app.request.CollectRequest
import app.request.CourseDetailDayRequest
import app.request.CourseListRequest
import app.request.FeedbackRequest
import app.request.HomeCalendarRequest
import app.request.LoginRequest
import app.request.SubmitWorkRequest
import app.request.LessonIdRequest
import app.request.WorkoutDayOfWeekRequest
import com.example.dailymeiyu.network.AppNetWorkService

object NetworkRepository : ApiRepository {
    const val LOG_TAG = "_KG_NW_"

    lateinit var config: NetworkConfig

    @JvmOverloads
    fun init(context: Application, testMode: Boolean = false, debugMode: Boolean = false) {
        // Qualified with the package because the parameters shadow the package-level flags;
        // debugMode must be set before the logging check below reads it.
        app.api.debugMode = debugMode
        app.api.testMode = testMode

        // UserPrefs reads and writes through this private "Network" file, so it must be assigned
        // before the activateTime check at the end of init.
        val sharedPreferences = context.getSharedPreferences("Network", Context.MODE_PRIVATE)
        UserPrefs.mPref = sharedPreferences

        val version = AppVersionHelper.getVersion(context)
        val channel = AppVersionHelper.getChannel(context)

        // Later calls to NetworkSettings.setBaseUrl change baseUrl but not the string already
        // passed into config.
        baseUrl =
            if (testMode) "https://test-api.service.example" else "https://api.service.example"

        // The config is built after baseUrl is chosen, so it carries the host picked above
        // (or the dailymeiyu.server setting, see NetworkSettings).
        config = NetworkConfig(version, channel, NetworkSettings.getBaseUrl())
        if (app.api.debugMode) {
            Log.d(LOG_TAG, "设置网络请求库完毕！当前初始化的配置信息为：$config。")
        }

        // 启动时间为空，说明第一次打开APP，记录激活时间
        if (UserPrefs.activateTime == 0L) {
            // 0L is the getter's default for a missing key, so the time is written on the first
            // init and kept by later ones; a second launch finds a nonzero value and skips this.
            UserPrefs.activateTime = System.currentTimeMillis()
        }
    }

    /**
     * Created when the object is first accessed, even before init runs, and shared by every
     * forwarding method below.
     */
    private val service: AppNetWorkService = AppNetWorkService()

    /**
     * A userId of -1 is the value UserPrefs.getUser reads as no user, so it returns null after
     * this; the activation and login times are left untouched.
     */
    fun clearUserSession() {
        UserPrefs.userId = -1
        UserPrefs.token = ""
        UserPrefs.userInfo = ""
    }

    /**
     * Like every override below, this adds nothing, so the result and any exception come straight
     * from the service.
     */
    override suspend fun fetchConfigs() = service.fetchConfigs()


    override suspend fun fetchBanners(request: BannerRequest) =
        service.fetchBanners(request)

    override suspend fun fetchArticles(request: ArticleRequest) =
        service.fetchArticles(request)

    override suspend fun sendVerification(phone: String) =
        service.sendVerification(phone)

    override suspend fun getUserInfo(useCache: Boolean) =
        service.getUserInfo(useCache)

    override suspend fun bindLogin(request: LoginRequest) =
        service.bindLogin(request)

    override suspend fun queryLessonLogs(request: HomeCalendarRequest) =
        service.queryLessonLogs(request)

    override suspend fun getCollectVideoLessons(request: CourseListRequest) =
        service.getCollectVideoLessons(request)

    override suspend fun getLessons(request: CourseListRequest) =
        service.getLessons(request)

    override suspend fun getRecommendCourse(request: CourseListRequest) =
        service.getRecommendCourse(request)

    override suspend fun getCollectLessonsList(request: CourseListRequest) =
        service.getCollectLessonsList(request)

    override suspend fun queryPracticeRecords(request: CourseListRequest) =
        service.queryPracticeRecords(request)

    override suspend fun fetchDailyWorkoutDetail(request: CourseDetailDayRequest) =
        service.fetchDailyWorkoutDetail(request)

    override suspend fun getVideoLessons(request: CourseListRequest) =
        service.getVideoLessons(request)

    override suspend fun removeCollectVideoLesson(request: CollectRequest) =
        service.removeCollectVideoLesson(request)

    override suspend fun collectVideoLesson(request: CollectRequest) =
        service.collectVideoLesson(request)

    override suspend fun getVideoLessonDetail(request: CollectRequest) =
        service.getVideoLessonDetail(request)

    override suspend fun updateBirthday(request: BirthdayRequest) =
        service.updateBirthday(request)

    override suspend fun login(request: LoginRequest) =
        service.login(request)

    override suspend fun getHomeUserData() =
        service.getHomeUserData()

    override suspend fun removeCalendar(request: LessonIdRequest) =
        service.removeCalendar(request)

    override suspend fun removeHoliday(request: LessonIdRequest) =
        service.removeHoliday(request)

    override suspend fun getUserCount() =
        service.getUserCount()

    override suspend fun fetchLessonInfo(request: CollectRequest) =
        service.fetchLessonInfo(request)

    override suspend fun queryWorkoutDay(request: WorkoutDayOfWeekRequest) =
        service.queryWorkoutDay(request)

    override suspend fun getStsToken(id: String) =
        service.getStsToken(id)

    override suspend fun submitQuestion(id: String) =
        service.submitQuestion(id)

    override suspend fun askForLeave(request: AskForLeaveRequest) =
        service.askForLeave(request)

    override suspend fun updateCalendar(request: AddCalendarRequest) =
        service.updateCalendar(request)

    override suspend fun resetLesson(request: AddCalendarRequest) =
        service.resetLesson(request)

    override suspend fun addCalendar(request: AddCalendarRequest) =
        service.addCalendar(request)

    override suspend fun watchVideoLesson(request: CalendarEntryRequest) =
        service.watchVideoLesson(request)

    override suspend fun removeCollectLesson(request: CollectRequest) =
        service.removeCollectLesson(request)

    override suspend fun collectLesson(request: CollectRequest) =
        service.collectLesson(request)

    override suspend fun fetchVersion() =
        service.fetchVersion()

    override suspend fun userFeedback(request: FeedbackRequest) =
        service.userFeedback(request)

    override suspend fun submitWorkout(request: SubmitWorkRequest) =
        service.submitWorkout(request)

    /**
     * Declares the nullable ResponseCode type explicitly, while the other overrides take their
     * return types from the matching service call.
     */
    override suspend fun userCancel(): ResponseCode? =
        service.userCancel()

}
