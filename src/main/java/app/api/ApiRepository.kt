package app.api

import api.response.AnswerResponse
import api.response.ArticlesResponse
import api.response.BannerResponse
import api.response.CheckUpdateResponse
import api.response.CourseCollectListData
import api.response.CourseDetailResponse
import api.response.CourseListResponse
import api.response.CourseVideoDetailResponse
import api.response.HomeCalendarResponse
import api.response.HomeRecommendResponse
import api.response.HomeUserDataResponse
import api.response.IndexResponse
import api.response.MapResponse
import api.response.MyLessonLogData
import api.response.OssStsCredentials
import api.response.ResponseCode
import api.response.ReturnValues
import api.response.UserInfoResponse
import api.response.WorkoutDayOfWeekResponse
import app.request.AddCalendarRequest
import app.request.ArticleRequest
import app.request.AskForLeaveRequest
import app.request.BannerRequest
import app.request.BirthdayRequest
import app.request.CollectRequest
import app.request.CourseDetailDayRequest
import app.request.CourseListRequest
import app.request.FeedbackRequest
import app.request.HomeCalendarRequest
import app.request.LoginRequest
import app.request.WorkoutDayOfWeekRequest
import app.request.CalendarEntryRequest
import app.request.SubmitWorkRequest
import app.request.LessonIdRequest

/**
 * Higher-level API that takes typed request objects instead of the raw "data" string. Method names
 * and parameter types do not map one to one onto ApiService, so pair methods by signature rather
 * than by name. Return types come in three shapes. ReturnValues keeps the server envelope,
 * ResponseCode carries only the status, and bare payload types such as CourseListResponse or a
 * List give just the data. For the bare types, the signature alone gives no way to tell an empty
 * body from a rejected call when the result is null, so callers that need the reason should use a
 * method that returns the envelope. Methods without parameters, such as fetchConfigs, fetchVersion
 * and getHomeUserData, take nothing from callers to put in the request.
 */
interface ApiRepository {

    //修改生日
    suspend fun updateBirthday(request: BirthdayRequest): ReturnValues<UserInfoResponse>?

    //获取视频课程详情
    suspend fun getVideoLessonDetail(request: CollectRequest): CourseVideoDetailResponse?

    //修改日历运动
    suspend fun updateCalendar(request: AddCalendarRequest): ResponseCode?

    //提交问题
    suspend fun submitQuestion(data: String): AnswerResponse?

    suspend fun resetLesson(request: AddCalendarRequest): ResponseCode?

    suspend fun askForLeave(request: AskForLeaveRequest): ReturnValues<String>?

    suspend fun removeHoliday(request: LessonIdRequest): ReturnValues<String>?

    //获取日历记录
    suspend fun queryLessonLogs(request: HomeCalendarRequest): ReturnValues<List<HomeCalendarResponse>>?

    suspend fun getLessons(request: CourseListRequest): CourseListResponse?

    //获取banner
    suspend fun fetchBanners(request: BannerRequest): BannerResponse?

    //获取课程列表
    suspend fun getVideoLessons(request: CourseListRequest): CourseListResponse?

    //获取课程详情
    suspend fun fetchLessonInfo(request: CollectRequest): CourseDetailResponse?

    //获取每日训练详情
    suspend fun fetchDailyWorkoutDetail(request: CourseDetailDayRequest): CourseDetailResponse.Workout?

    //获取视频收藏信息
    suspend fun getCollectVideoLessons(request: CourseListRequest): List<CourseCollectListData>?

    suspend fun collectLesson(request: CollectRequest): ResponseCode?

    //取消收藏
    suspend fun removeCollectVideoLesson(request: CollectRequest): ResponseCode?

    suspend fun removeCollectLesson(request: CollectRequest): ResponseCode?

    //星期相关的锻炼方式
    suspend fun queryWorkoutDay(request: WorkoutDayOfWeekRequest): WorkoutDayOfWeekResponse?

    //课程锻炼记录
    suspend fun queryPracticeRecords(request: CourseListRequest): List<MyLessonLogData>?

    //添加运动到日历
    suspend fun addCalendar(request: AddCalendarRequest): ResponseCode?

    suspend fun watchVideoLesson(request: CalendarEntryRequest): ResponseCode?

    suspend fun getRecommendCourse(request: CourseListRequest): List<HomeRecommendResponse.ListBean>?

    //获取收藏信息
    suspend fun getCollectLessonsList(request: CourseListRequest): List<CourseCollectListData>?

    suspend fun collectVideoLesson(request: CollectRequest): ResponseCode?

    //注销
    suspend fun userCancel(): ResponseCode?

    //获取用户数据
    suspend fun getHomeUserData(): HomeUserDataResponse?

    suspend fun login(request: LoginRequest): UserInfoResponse?

    suspend fun getUserInfo(useCache: Boolean): ReturnValues<UserInfoResponse>?

    //获取文章
    suspend fun fetchArticles(request: ArticleRequest): ArticlesResponse?

    suspend fun userFeedback(request: FeedbackRequest): ResponseCode?

    suspend fun bindLogin(request: LoginRequest): ReturnValues<UserInfoResponse>?

    //获取配置
    suspend fun fetchConfigs(): IndexResponse?

    //获取oss的token
    suspend fun getStsToken(data: String): OssStsCredentials?


    //获取验证码
    suspend fun sendVerification(data: String): ResponseCode?

    suspend fun submitWorkout(request: SubmitWorkRequest): ResponseCode?

    //获取最新版本号
    suspend fun fetchVersion(): CheckUpdateResponse?

    //获取用户统计
    suspend fun getUserCount(): MapResponse?

    suspend fun removeCalendar(request: LessonIdRequest): ReturnValues<String>?
}
