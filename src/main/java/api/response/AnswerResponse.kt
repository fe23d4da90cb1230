package api.response

import com.google.gson.annotations.SerializedName

/**
 * The questionnaire report. Weight, ideal weight, height and BMI are in tenths; the two dates are
 * "yyyy-MM-dd HH:mm:ss".
 */
data class AnswerResponse(
    @SerializedName("weight") val weightField: Int?,
    @SerializedName("ideal_weight") val idealWeightLy: Int?,
    @SerializedName("height") val heightCm: Int?,
    @SerializedName("bmi") val bmiField: Int?,
    @SerializedName("body_characteristic") val bodyCharacteristicLy: String?,
    @SerializedName("after_birth_day") val afterBirthDayField: Int?,
    @SerializedName("expected_goal") val expectedGoalLy: String?,
    @SerializedName("professional_advice") val professionalAdviceLy: String?,
    @SerializedName("current_status") val currentStatusLy: String?,
    @SerializedName("birthday") val birthdayAt: String?,
    @SerializedName("delivery_date") val deliveryDateAt: String?
) : SealedBase()
