package model

/**
 * Questionnaire answers, sent as JSON in the submitquestion `data` field and passed between the
 * guide screens. Height and weight are in tenths (cm x10, kg x10); times are "yyyy-MM-dd HH:mm:ss";
 * endText is the selected problems as List.toString(); deliveryType 0 is natural birth.
 */
data class AnswerData(
    val height: Int?,
    val weight: Int?,
    val deliveryTime: String?,
    val birthDate: String?,
    val endText: String?,
    val deliveryType: Int?
)
