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
import app.request.UploadRequest

/**
 * Higher-level API that takes typed request objects instead of the raw "data" string. Method names
 * and parameter types do not map one to one onto ApiService, so pair methods by signature rather
 * than by name. Return types come in three shapes. ReturnValues keeps the server envelope,
 * ResponseCode carries only the status, and bare payload types such as CourseListResponse or a
 * List give just the data. For the bare types, the signature alone gives no way to tell an empty
 * body from a rejected call when the result is null, so callers that need the reason should use a
 * method that returns the envelope. Methods without parameters, such as fetchConfigs, fetchVersion
 * and getUserProfile, take nothing from callers to put in the request.
 */
interface ApiRepository {

    //修改生日
    suspend fun fetchUser(request: BirthdayRequest): ReturnValues<UserInfoResponse>?

    //获取视频课程详情
    suspend fun fetchLessonDetail(request: CollectRequest): CourseVideoDetailResponse?

    suspend fun updateAnswer(request: AddCalendarRequest): ResponseCode?

    //提交问题
    suspend fun queryQuestion(data: String): AnswerResponse?

    suspend fun saveQuestion(request: AddCalendarRequest): ResponseCode?

    suspend fun fetchCounter(request: AskForLeaveRequest): ReturnValues<String>?

    suspend fun uploadFile(request: UploadRequest): ReturnValues<String>?

    //获取日历记录
    suspend fun queryLessonLogs(request: HomeCalendarRequest): ReturnValues<List<HomeCalendarResponse>>?

    suspend fun queryRecommendLessons(request: CourseListRequest): CourseListResponse?

    //获取banner
    suspend fun fetchBanners(request: BannerRequest): BannerResponse?

    //获取课程列表
    suspend fun queryLessons(request: CourseListRequest): CourseListResponse?

    //获取课程详情
    suspend fun fetchLessonInfo(request: CollectRequest): CourseDetailResponse?

    //获取每日训练详情
    suspend fun fetchDailyWorkoutDetail(request: CourseDetailDayRequest): CourseDetailResponse.Workout?

    suspend fun queryCalendarLessons(request: CourseListRequest): List<CourseCollectListData>?

    suspend fun updateLessonRecord(request: CollectRequest): ResponseCode?

    suspend fun updateCollection(request: CollectRequest): ResponseCode?

    suspend fun saveWorkoutRecord(request: CollectRequest): ResponseCode?

    //星期相关的锻炼方式
    suspend fun queryWorkoutDay(request: WorkoutDayOfWeekRequest): WorkoutDayOfWeekResponse?

    //课程锻炼记录
    suspend fun queryPracticeRecords(request: CourseListRequest): List<MyLessonLogData>?

    //添加运动到日历
    suspend fun saveSetting(request: AddCalendarRequest): ResponseCode?

    //修改日历运动
    suspend fun saveCalendarEntry(request: CalendarEntryRequest): ResponseCode?

    //获取收藏信息
    suspend fun queryCollectedLessons(request: CourseListRequest): List<HomeRecommendResponse.ListBean>?

    //获取视频收藏信息
    suspend fun queryCollectedVideos(request: CourseListRequest): List<CourseCollectListData>?

    //取消收藏
    suspend fun removeCollection(request: CollectRequest): ResponseCode?

    suspend fun clearCache(): ResponseCode?

    //获取用户数据
    suspend fun getUserProfile(): HomeUserDataResponse?

    suspend fun changeUserInfo(request: LoginRequest): UserInfoResponse?

    suspend fun switchLoginMode(data: Boolean): ReturnValues<UserInfoResponse>?

    //获取文章
    suspend fun fetchArticles(request: ArticleRequest): ArticlesResponse?

    suspend fun saveLessonProgress(request: FeedbackRequest): ResponseCode?

    suspend fun updateUserInfo(request: LoginRequest): ReturnValues<UserInfoResponse>?

    //获取配置
    suspend fun fetchConfigs(): IndexResponse?

    //获取oss的token
    suspend fun getStsToken(data: String): OssStsCredentials?


    //获取验证码
    suspend fun sendVerification(data: String): ResponseCode?

    //注销
    suspend fun saveLessonProgress(request: SubmitWorkRequest): ResponseCode?

    //获取最新版本号
    suspend fun fetchVersion(): CheckUpdateResponse?

    //获取用户统计
    suspend fun fetchConfig(): MapResponse?

    suspend fun requestUploadToken(request: UploadRequest): ReturnValues<String>?
}
