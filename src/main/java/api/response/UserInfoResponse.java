/*
 * Gson model of the signed-in user, filled reflectively into private fields that have no setters,
 * so callers only ever read it. A key missing from the JSON leaves the id at 0 and the flags
 * false.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as Login, GetUserInfo, BindLoginWay and updatebirthday return it, and as it is
 * cached in UserPrefs. Callers read it both as Kotlin properties and through getters, so it is a
 * Java class; the id is read as idUser and as userIdValue.
 */
public class UserInfoResponse {
    @SerializedName("id")
    private int id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("photo")
    private String photo;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("is_bind_qq")
    private boolean bindQq;
    @SerializedName("is_bind_wx")
    private boolean bindWx;
    @SerializedName("is_answered")
    private boolean answered;
    @SerializedName("is_visitor")
    private boolean visitor;

    /**
     * getIdUser and getUserIdValue return the same id field, so either name gives the same number.
     */
    public int getIdUser() { return id; }

    public int getUserIdValue() { return id; }

    public String getNicknameText() { return nickname; }

    public String getPhoneNumber() { return mobile; }

    public String getAvatarUrl() { return photo; }

    public String getBirthdayValue() { return birthday; }

    public boolean isBindQqFlag() { return bindQq; }

    public boolean isBindWxFlag() { return bindWx; }

    /**
     * isAnswered and getAnswered read the same flag, so Kotlin sees it both as isAnswered and as
     * answered.
     */
    public boolean isAnswered() { return answered; }

    public boolean getAnswered() { return answered; }

    public boolean isVisitorFlag() { return visitor; }
}
