package beans

import com.google.gson.annotations.SerializedName as c_2

/**
 *  课程视频数据
 */

data class LessonVideoInfo(

    @c_2("name")
    var name: String,

    @c_2("symbol")
    var symbol: String,

    //预览视频路径
    @c_2("preview_video")
    var previewVideo: String,

    //说明视频路径
    @c_2("explanation_video")
    var explanationVideo: String,

    //锻炼视频路径
    @c_2("workout_video")
    var workoutVideo: String,

    //知识点语音路径
    @c_2("name_sound")
    var nameSound: String,

    //预览图
    @c_2("preview_pic")
    var previewPic: String

)
