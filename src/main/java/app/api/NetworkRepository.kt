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
import app.request.UploadRequest
import app.request.WorkoutDayOfWeekRequest
import com.example.dailymeiyu.network.AppNetWorkService

object NetworkRepository : ApiRepository {
    const val LOG_TAG = "_KG_NW_"

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var config: NetworkConfig

    /**
     * Must run before any request or UserPrefs access, because it assigns UserPrefs.mPref and the
     * lateinit config.
     */
    @JvmOverloads
    fun init(context: Application, testMode: Boolean = false, debugMode: Boolean = false) {
        // The globals are set first; the debug check below reads the global flag rather than the
        // parameter.
        app.api.debugMode = debugMode
        app.api.testMode = testMode

        // Session data lives in the private "Network" file; renaming it drops the saved token,
        // user and timestamps.
        val sharedPreferences = context.getSharedPreferences("Network", Context.MODE_PRIVATE)
        UserPrefs.mPref = sharedPreferences

        val version = AppVersionHelper.getVersion(context)
        val channel = AppVersionHelper.getChannel(context)

        // This overwrites the global default, which already holds the test host, so before init
        // baseUrl names the test host.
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
            UserPrefs.activateTime = System.currentTimeMillis()
        }
    }

    /**
     * Initialized with the object, before init runs, and given no config argument.
     */
    private val service: AppNetWorkService = AppNetWorkService()

    /**
     * Writes the same values the getters return for missing keys, so getUser returns null
     * afterwards; the activation, register and first-login times are kept.
     */
    fun clearUserSession() {
        UserPrefs.userId = -1
        UserPrefs.token = ""
        UserPrefs.userInfo = ""
    }

    /**
     * Every override below forwards unchanged to [service]; results and exceptions pass straight
     * through.
     */
    override suspend fun fetchConfigs() = service.fetchConfigs()


    override suspend fun fetchBanners(request: BannerRequest) =
        service.fetchBanners(request)

    override suspend fun fetchArticles(request: ArticleRequest) =
        service.fetchArticles(request)

    override suspend fun sendVerification(phone: String) =
        service.sendVerification(phone)

    override suspend fun switchLoginMode(loginMode: Boolean) =
        service.switchLoginMode(loginMode)

    override suspend fun updateUserInfo(request: LoginRequest) =
        service.updateUserInfo(request)

    override suspend fun queryLessonLogs(request: HomeCalendarRequest) =
        service.queryLessonLogs(request)

    override suspend fun queryCalendarLessons(request: CourseListRequest) =
        service.queryCalendarLessons(request)

    override suspend fun queryRecommendLessons(request: CourseListRequest) =
        service.queryRecommendLessons(request)

    override suspend fun queryCollectedLessons(request: CourseListRequest) =
        service.queryCollectedLessons(request)

    override suspend fun queryCollectedVideos(request: CourseListRequest) =
        service.queryCollectedVideos(request)

    override suspend fun queryPracticeRecords(request: CourseListRequest) =
        service.queryPracticeRecords(request)

    override suspend fun fetchDailyWorkoutDetail(request: CourseDetailDayRequest) =
        service.fetchDailyWorkoutDetail(request)

    override suspend fun queryLessons(request: CourseListRequest) =
        service.queryLessons(request)

    override suspend fun updateCollection(request: CollectRequest) =
        service.updateCollection(request)

    override suspend fun removeCollection(request: CollectRequest) =
        service.removeCollection(request)

    override suspend fun fetchLessonDetail(request: CollectRequest) =
        service.fetchLessonDetail(request)

    override suspend fun fetchUser(request: BirthdayRequest) =
        service.fetchUser(request)

    override suspend fun changeUserInfo(request: LoginRequest) =
        service.changeUserInfo(request)

    override suspend fun getUserProfile() =
        service.getUserProfile()

    override suspend fun requestUploadToken(request: UploadRequest) =
        service.requestUploadToken(request)

    override suspend fun uploadFile(request: UploadRequest) =
        service.uploadFile(request)

    override suspend fun fetchConfig() =
        service.fetchConfig()

    override suspend fun fetchLessonInfo(request: CollectRequest) =
        service.fetchLessonInfo(request)

    override suspend fun queryWorkoutDay(request: WorkoutDayOfWeekRequest) =
        service.queryWorkoutDay(request)

    override suspend fun getStsToken(id: String) =
        service.getStsToken(id)

    override suspend fun queryQuestion(id: String) =
        service.queryQuestion(id)

    override suspend fun fetchCounter(request: AskForLeaveRequest) =
        service.fetchCounter(request)

    override suspend fun updateAnswer(request: AddCalendarRequest) =
        service.updateAnswer(request)

    override suspend fun saveQuestion(request: AddCalendarRequest) =
        service.saveQuestion(request)

    override suspend fun saveSetting(request: AddCalendarRequest) =
        service.saveSetting(request)

    override suspend fun saveCalendarEntry(request: CalendarEntryRequest) =
        service.saveCalendarEntry(request)

    override suspend fun saveWorkoutRecord(request: CollectRequest) =
        service.saveWorkoutRecord(request)

    override suspend fun updateLessonRecord(request: CollectRequest) =
        service.updateLessonRecord(request)

    override suspend fun fetchVersion() =
        service.fetchVersion()

    override suspend fun saveLessonProgress(request: FeedbackRequest) =
        service.saveLessonProgress(request)

    override suspend fun saveLessonProgress(request: SubmitWorkRequest) =
        service.saveLessonProgress(request)

    override suspend fun clearCache(): ResponseCode? =
        service.clearCache()

}
