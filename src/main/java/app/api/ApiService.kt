/*
 * Declares the HTTP endpoints that Retrofit turns into suspend calls, beneath ApiRepository's
 * typed methods. Nearly every call is a form-encoded POST whose whole input is one string in the
 * form field named data, so callers must build that string before calling, and the endpoint path
 * alone selects the operation. Each response body is parsed into the declared return type: a
 * ReturnValues envelope, a bare ResponseCode, or, for getUserCounts and getOssToken, a payload
 * with no envelope. Two calls depart from this pattern: getOssToken sends a sign query parameter
 * by GET, and downloadFile fetches whatever URL it is given.
 */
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
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Paths without a leading slash are resolved against the base URL's path, but getOssToken and
 * cancelUser start with a slash and resolve against the host root. With a base URL ending in v1/,
 * login goes to v1/Api/User/Login while cancelUser goes to /Api/User/Cancel, dropping v1. Form
 * encoding percent-encodes the data string. downloadFile is marked Streaming, so its body is not
 * buffered into memory, and the caller must read and close the ResponseBody. Because it returns
 * Response rather than a body type, HTTP error statuses come back inside that Response instead of
 * being thrown.
 */
interface ApiService {

    //用户登录
    @FormUrlEncoded
    @POST("Api/User/Login")
    suspend fun login(@Field("data") data: String): ReturnValues<UserInfoResponse>?

    //修改生日
    @FormUrlEncoded
    @POST("Api/user/updatebirthday")
    suspend fun updateBirthday(@Field("data") data: String): ReturnValues<UserInfoResponse>?

    //获取视频课程详情
    @FormUrlEncoded
    @POST("Api/lesson/getvideolessondetail")
    suspend fun getVideoLessonDetail(@Field("data") data: String): ReturnValues<CourseVideoDetailResponse>?

    //提交问题
    @FormUrlEncoded
    @POST("Api/user/submitquestion")
    suspend fun submitQuestion(@Field("data") data: String): ReturnValues<AnswerResponse>?

    //建议反馈
    @FormUrlEncoded
    @POST("Api/user/AddFeedback")
    suspend fun addFeedback(@Field("data") data: String): ResponseCode?

    //获取用户数据
    @FormUrlEncoded
    @POST("Api/user/getUserdata")
    suspend fun getUserData(@Field("data") data: String): ReturnValues<HomeUserDataResponse>?

    //获取日历记录
    @FormUrlEncoded
    @POST("Api/lesson/GetMyCalendarLogs")
    suspend fun getMyCalendarLogs(@Field("data") data: String): ReturnValues<List<HomeCalendarResponse>>?

    //获取推荐课程
    @FormUrlEncoded
    @POST("Api/lesson/getrecommendlessons")
    suspend fun getRecommendLessons(@Field("data") data: String): ReturnValues<HomeRecommendResponse>?

    //获取banner
    @FormUrlEncoded
    @POST("Api/common/getbanners")
    suspend fun getBanners(@Field("data") data: String): ReturnValues<BannerResponse>?

    //获取课程列表
    @FormUrlEncoded
    @POST("Api/lesson/GetLessons")
    suspend fun getLessons(@Field("data") data: String): ReturnValues<CourseListResponse>?

    //获取课程详情
    @FormUrlEncoded
    @POST("Api/lesson/getlessondetail")
    suspend fun getLessonDetail(@Field("data") data: String): ReturnValues<CourseDetailResponse>?

    //获取每日训练详情
    @FormUrlEncoded
    @POST("Api/lesson/GetDailyWorkoutDetail")
    suspend fun getDailyWorkoutDetail(@Field("data") data: String): ReturnValues<CourseDetailResponse.Workout>?

    //获取视频课程列表
    @FormUrlEncoded
    @POST("Api/lesson/GetVideoLessons")
    suspend fun getVideoLessons(@Field("data") data: String): ReturnValues<CourseListResponse>?

    //视频课程练习
    @FormUrlEncoded
    @POST("Api/lesson/watchvideolesson")
    suspend fun watchVideoLesson(@Field("data") data: String): ResponseCode?

    //视频课程收藏
    @FormUrlEncoded
    @POST("Api/lesson/collectvideolesson")
    suspend fun collectVideoLesson(@Field("data") data: String): ResponseCode?

    //重置打卡
    @FormUrlEncoded
    @POST("Api/lesson/ResetLesson")
    suspend fun resetLesson(@Field("data") data: String): ResponseCode?

    //星期相关的锻炼方式
    @FormUrlEncoded
    @POST("Api/lesson/GetWorkoutDayOfWeek")
    suspend fun getWorkoutDayOfWeek(@Field("data") data: String): ReturnValues<WorkoutDayOfWeekResponse>?

    //课程锻炼记录
    @FormUrlEncoded
    @POST("Api/lesson/GetMyLessonLog")
    suspend fun getMyLessonLog(@Field("data") data: String): ReturnValues<List<MyLessonLogData>>?

    //添加运动到日历
    @FormUrlEncoded
    @POST("Api/Lesson/AddCalendar")
    suspend fun addCalendar(@Field("data") data: String): ResponseCode?

    //修改日历运动
    @FormUrlEncoded
    @POST("Api/Lesson/UpdateCalendar")
    suspend fun updateCalendar(@Field("data") data: String): ResponseCode?

    //获取收藏信息
    @FormUrlEncoded
    @POST("Api/Lesson/GetCollectLessons")
    suspend fun getCollectLessons(@Field("data") data: String): ReturnValues<List<CourseCollectListData>>?

    //获取视频收藏信息
    @FormUrlEncoded
    @POST("Api/Lesson/GetCollectVideoLessons")
    suspend fun getCollectVideoLessons(@Field("data") data: String): ReturnValues<List<CourseCollectListData>>?

    //收藏
    @FormUrlEncoded
    @POST("Api/lesson/collectlesson")
    suspend fun collectLesson(@Field("data") data: String): ResponseCode?

    //取消收藏
    @FormUrlEncoded
    @POST("Api/Lesson/RemoveCollectLesson")
    suspend fun removeCollectLesson(@Field("data") data: String): ResponseCode?

    //取消视频收藏
    @FormUrlEncoded
    @POST("Api/Lesson/RemoveCollectVideoLesson")
    suspend fun removeCollectVideoLesson(@Field("data") data: String): ResponseCode?

    //取消日历
    @FormUrlEncoded
    @POST("Api/lesson/removeCalendar")
    suspend fun removeCalendar(@Field("data") data: String): ReturnValues<String>?

    //获取用户信息
    @FormUrlEncoded
    @POST("Api/User/GetUserInfo")
    suspend fun getUserInfo(@Field("data") data: String): ReturnValues<UserInfoResponse>?

    //绑定登录方式
    @FormUrlEncoded
    @POST("Api/User/BindLoginWay")
    suspend fun bindLoginWay(@Field("data") data: String): ReturnValues<UserInfoResponse>?

    //获取文章
    @FormUrlEncoded
    @POST("Api/common/GetArticles")
    suspend fun getArticles(@Field("data") data: String): ReturnValues<ArticlesResponse>?

    //打卡
    @FormUrlEncoded
    @POST("Api/lesson/submitworkout")
    suspend fun submitWorkout(@Field("data") data: String): ResponseCode?

    //请假
    @FormUrlEncoded
    @POST("Api/lesson/AddHoliday")
    suspend fun addHoliday(@Field("data") data: String): ReturnValues<String>?

    //销假
    @FormUrlEncoded
    @POST("Api/lesson/RemoveHoliday")
    suspend fun removeHoliday(@Field("data") data: String): ReturnValues<String>?

    //获取配置
    @FormUrlEncoded
    @POST("Api/Common/GetConfigs")
    suspend fun getConfigs(@Field("data") data: String): ReturnValues<IndexResponse>?

    //获取oss的token
    @GET("/Api/callback/osstoken")
    suspend fun getOssToken(
        @Query("sign") sign: String,
    ): OssStsCredentials?

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>


    //获取验证码
    @FormUrlEncoded
    @POST("Api/user/SendCode")
    suspend fun sendCode(@Field("data") data: String): ResponseCode?

    //注销
    @FormUrlEncoded
    @POST("/Api/User/Cancel")
    suspend fun cancelUser(@Field("data") data: String): ResponseCode?

    //获取最新版本号
    @FormUrlEncoded
    @POST("Api/common/CheckUpdate")
    suspend fun checkUpdate(@Field("data") data: String): ReturnValues<CheckUpdateResponse>?

    //获取用户统计
    @FormUrlEncoded
    @POST("Api/common/getusercounts")
    suspend fun getUserCounts(@Field("data") data: String): MapResponse?
}
