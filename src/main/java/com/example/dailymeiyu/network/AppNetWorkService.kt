/*
 * Implements the repository by serializing each typed request to a JSON string with Gson and
 * sending it through a Retrofit ApiService built once per instance. Nearly every method wraps its
 * call in a try/catch on Throwable and yields null on any failure, so callers cannot tell a
 * network error from an empty reply. Some methods unwrap `.data` and others return the whole
 * response object. The account methods (login, bindLogin, updateBirthday, getUserInfo) share state
 * through UserPrefs: they write the serialized user info, the user id and the token, and
 * getUserInfo can answer from that stored copy without a network call.
 */
package com.example.dailymeiyu.network

import app.analytics.AnalyticsTracker
import android.util.Log
import app.api.ApiRepository
import app.api.ApiService
import app.api.NetworkSettings
import app.api.UserPrefs
import com.google.gson.Gson
import converter.JsonConverterFactory
import event.RefreshEvent
import json.GsonProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.request.AddCalendarRequest
import app.request.ArticleRequest
import app.request.AskForLeaveRequest
import app.request.BannerRequest
import app.request.BirthdayRequest
import app.request.CalendarDateRequest
import app.request.CalendarEntryRequest
import app.request.CollectRequest
import app.request.CourseDetailDayRequest
import app.request.CourseListRequest
import app.request.FeedbackRequest
import app.request.HomeCalendarRequest
import app.request.LoginRequest
import app.request.WorkoutDayOfWeekRequest
import app.request.WorkoutRequest
import api.response.ResponseCode
import api.response.ReturnValues
import api.response.UserInfoResponse
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * 网络请求服务类，封装所有 API 调用逻辑
 */
class AppNetWorkService : ApiRepository {

    /**
     * Serializes outgoing request bodies and the cached user info; it is a separate instance from
     * the GsonProvider one the converter uses to parse replies.
     */
    private val gson = Gson()

    /**
     * Built during construction, so the base URL and the debug flag are read once and later
     * changes to NetworkSettings do not reach an existing instance. Application interceptors run
     * in the order added. The logger therefore sees each request as EncryptInterceptor passes it
     * on, and sees each response before EncryptInterceptor does. Body logging is on only in debug
     * mode.
     */
    private val api = Retrofit.Builder()
        .baseUrl(NetworkSettings.getBaseUrl())
        .addConverterFactory(JsonConverterFactory.create(GsonProvider().create()))
        .client(OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(EncryptInterceptor())
            .addInterceptor(HttpLoggingInterceptor(HttpLogger()).setLevel(
                if (NetworkSettings.isDebugMode()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            ))
            .build())
        .build()
        .create(ApiService::class.java)

    /**
     * Runs after the property initializers, so this log line comes only once the Retrofit service
     * has been built.
     */
    init {
        if (NetworkSettings.isDebugMode()) Log.d(TAG, "初始化 Retrofit 完毕。")
    }

    /**
     * Returns the whole ResponseCode rather than its data; a thrown error becomes null.
     */
    override suspend fun addCalendar(request: AddCalendarRequest): ResponseCode? {
        return try {
            api.addCalendar(gson.toJson(request))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 版本检查
     */
    override suspend fun fetchVersion() = try {
        // Endpoints without parameters get an empty string as their body. Only `data` is returned,
        // so a reply without data and a failed call both give null.
        api.checkUpdate("")?.data
    } catch (e: Throwable) {
        null
    }

    /**
     * 发送验证码
     */
    override suspend fun sendVerification(value: String) = try {
        // The value goes out as given, without passing through gson.
        api.sendCode(value)
    } catch (e: Throwable) {
        null
    }

    /**
     * 用户生日修改，成功后更新本地缓存的用户信息
     */
    override suspend fun updateBirthday(request: BirthdayRequest): ReturnValues<UserInfoResponse>? {
        // The elvis return ends the method with null both on a thrown error and on a null reply,
        // before any preference is touched.
        val codeResponse = try {
            api.updateBirthday(gson.toJson(request))
        } catch (e: Throwable) {
            null
        } ?: return null
        // The cache is written only on code 200, just as in bindLoginWay.
        if (codeResponse.code == ReturnValues.CODE_OK) {
            UserPrefs.userInfo = gson.toJson(codeResponse.data)
            // The user id falls back to -1 when data is null.
            UserPrefs.userId = codeResponse.data?.idUser ?: -1
            // The token is the user id as text, so an idUser of 42 stores the token "42"; a null
            // id stores "null".
            UserPrefs.token = codeResponse.data?.idUser.toString()
        }
        return codeResponse
    }

    override suspend fun getCollectLessonsList(request: CourseListRequest) = try {
        // Unwraps `data` like the other list queries; an error code with no data reads the same as
        // a failure.
        api.getCollectLessons(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    override suspend fun fetchLessonInfo(request: CollectRequest) = try {
        api.getLessonDetail(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    override suspend fun askForLeave(request: AskForLeaveRequest) = try {
        api.addHoliday(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    override suspend fun getCollectVideoLessons(request: CourseListRequest) = try {
        api.getCollectVideoLessons(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    override suspend fun getVideoLessons(request: CourseListRequest) = try {
        api.getVideoLessons(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    override suspend fun collectVideoLesson(request: CollectRequest) = try {
        api.collectVideoLesson(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    override suspend fun collectLesson(request: CollectRequest) = try {
        api.collectLesson(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    /**
     * 去掉收藏
     */
    override suspend fun removeCollectVideoLesson(request: CollectRequest) = try {
        api.removeCollectVideoLesson(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    override suspend fun removeCollectLesson(request: CollectRequest) = try {
        api.removeCollectLesson(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    /**
     * 轮播
     */
    override suspend fun fetchBanners(request: BannerRequest) = try {
        api.getBanners(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    /**
     * Like the other endpoints without parameters, this sends an empty body and returns the full
     * response.
     */
    override suspend fun userCancel() = try {
        api.cancelUser("")
    } catch (e: Throwable) {
        null
    }

    override suspend fun getHomeUserData() = try {
        api.getUserData("")?.data
    } catch (e: Throwable) {
        null
    }

    /**
     * 绑定登录方式，返回码为 200 时更新本地缓存的用户信息
     */
    override suspend fun bindLogin(request: LoginRequest): ReturnValues<UserInfoResponse>? {
        val codeResponse = try {
            api.bindLoginWay(gson.toJson(request))
        } catch (e: Throwable) {
            null
        } ?: return null
        // Unlike getUserInfo, the cache is written here only on code 200, so a
        // failed bind keeps the previous user.
        if (codeResponse.code == ReturnValues.CODE_OK) {
            UserPrefs.userInfo = gson.toJson(codeResponse.data)
            UserPrefs.userId = codeResponse.data?.idUser ?: -1
            UserPrefs.token = codeResponse.data?.idUser.toString()
        }
        return codeResponse
    }

    /**
     * 用户基本信息，useCache 为 true 且本地有缓存时直接返回缓存数据
     */
    override suspend fun getUserInfo(useCache: Boolean): ReturnValues<UserInfoResponse>? {
        // With useCache false the network is always used. With it true, any non-empty stored
        // string counts as a hit.
        if (UserPrefs.userInfo.isNotEmpty() && useCache) {
            Log.e(TAG, "getUserInfo: 缓存数据")
            // The cached answer is rebuilt with code 200 and an empty message, so a caller cannot
            // tell a cache hit from a fresh reply by its code. A stored "null" parses to a null
            // data field.
            return ReturnValues(200, gson.fromJson(UserPrefs.userInfo, UserInfoResponse::class.java), "")
        }

        val codeResponse = try {
            api.getUserInfo("")
        } catch (e: Throwable) {
            null
        } ?: return null
        // Unlike bindLogin and updateBirthday, this writes on any reply regardless of code. An
        // error reply with no data therefore stores "null", userId -1 and token "null", and a
        // later cached read returns code 200 with null data.
        UserPrefs.userInfo = gson.toJson(codeResponse.data)
        UserPrefs.userId = codeResponse.data?.idUser ?: -1
        UserPrefs.token = codeResponse.data?.idUser.toString()
        return codeResponse
    }

    override suspend fun fetchConfigs() = try {
        api.getConfigs("")?.data
    } catch (e: Throwable) {
        null
    }

    /**
     * 文章
     */
    override suspend fun fetchArticles(request: ArticleRequest) = try {
        api.getArticles(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    /**
     * Recommended lessons are the only list query that reaches one level deeper than `data`.
     */
    override suspend fun getRecommendCourse(request: CourseListRequest) = try {
        // Only list of the recommended reply is returned. Other fields in the data are dropped.
        api.getRecommendLessons(gson.toJson(request))?.data?.list
    } catch (e: Throwable) {
        null
    }

    /**
     * 登录：缓存用户信息，并记录首次注册、首次登录时间及登录次数
     */
    override suspend fun login(request: LoginRequest): UserInfoResponse? {
        val codeResponse = try {
            api.login(gson.toJson(request))
        } catch (e: Throwable) {
            null
        } ?: return null
        // The refresh event fires on any reply that arrived, with or without data, and before the
        // preferences below are written.
        RefreshEvent.getInstance()?.refresh()
        // A failed login (no data) keeps the stored session.
        if (codeResponse.data != null) {
            UserPrefs.userInfo = gson.toJson(codeResponse.data)
            UserPrefs.userId = codeResponse.data?.idUser ?: -1
            UserPrefs.token = codeResponse.data?.idUser.toString()
        }
        // Logs at error level, but only in debug mode; getUserInfo's cache log has no such guard.
        if (NetworkSettings.isDebugMode()) Log.e(TAG, "login: $codeResponse")
        // Analytics, like the preference writes above, run only when data is non-null.
        codeResponse.data?.apply {
            AnalyticsTracker.setNickName(nicknameText)
            // A registerTime of 0 means none has been stored yet. It is set, and the analytics
            // register time recorded, only on the first successful login while it is still 0.
            if (UserPrefs.registerTime == 0L) {
                UserPrefs.registerTime = System.currentTimeMillis()
                AnalyticsTracker.setRegisterTime()
            }
            if (UserPrefs.firstLoginTime == 0L) {
                // Like registerTime, this is written once and kept on later logins.
                UserPrefs.firstLoginTime = System.currentTimeMillis()
            }
            // Called on each login whose reply carries data, unlike the two one-time values above.
            AnalyticsTracker.setLoginTimes()
        }
        return codeResponse.data
    }

    override suspend fun queryWorkoutDay(request: WorkoutDayOfWeekRequest) = try {
        // Returns only `data`; a thrown error or a missing body both give null.
        api.getWorkoutDayOfWeek(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    /**
     * 课程详情
     */
    override suspend fun getVideoLessonDetail(request: CollectRequest) = try {
        api.getVideoLessonDetail(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    /**
     * 练习记录
     */
    override suspend fun queryPracticeRecords(request: CourseListRequest) = try {
        api.getMyLessonLog(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    /**
     * The raw string is sent as the body, and only `data` comes back.
     */
    override suspend fun submitQuestion(value: String) = try {
        api.submitQuestion(value)?.data
    } catch (e: Throwable) {
        null
    }

    override suspend fun queryLessonLogs(request: HomeCalendarRequest) = try {
        // Unlike the other query methods, this returns the whole response and not only its `data`.
        api.getMyCalendarLogs(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    override suspend fun fetchDailyWorkoutDetail(request: CourseDetailDayRequest) = try {
        api.getDailyWorkoutDetail(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    override suspend fun getLessons(request: CourseListRequest) = try {
        api.getLessons(gson.toJson(request))?.data
    } catch (e: Throwable) {
        null
    }

    override suspend fun watchVideoLesson(request: CalendarEntryRequest) = try {
        api.watchVideoLesson(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    override suspend fun resetLesson(request: AddCalendarRequest) = try {
        // Takes the same request type as addCalendar and updateCalendar, and returns the full
        // response.
        api.resetLesson(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    /**
     * 打卡提交
     */
    override suspend fun submitWorkout(request: WorkoutRequest) = try {
        api.submitWorkout(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    override suspend fun userFeedback(request: FeedbackRequest) = try {
        api.addFeedback(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    override suspend fun removeHoliday(request: CalendarDateRequest) = try {
        api.removeHoliday(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    override suspend fun updateCalendar(request: AddCalendarRequest) = try {
        api.updateCalendar(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }

    /**
     * The value is passed to the OSS token endpoint unchanged, and the full response is returned.
     */
    override suspend fun getStsToken(value: String) = try {
        api.getOssToken(value)
    } catch (e: Throwable) {
        null
    }

    override suspend fun getUserCount() = try {
        // Sends an empty body like the other endpoints without parameters.
        api.getUserCounts("")
    } catch (e: Throwable) {
        null
    }

    override suspend fun removeCalendar(request: CalendarDateRequest) = try {
        api.removeCalendar(gson.toJson(request))
    } catch (e: Throwable) {
        null
    }
}

/**
 * A file-private log tag shared by every Log call in this class.
 */
private const val TAG = "_KG_NW_"
