// Part of the stand-in backend server (see StandInServer): the "Api/..." endpoints, users and the catalogue.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Answers the app's POST endpoints from in-memory state. The constructor parses the catalogue JSON
 * and registers each route under "/api/", marking the ones that need no user. call finds the route
 * and parses the body, turning an empty body into an empty object. It then takes the user from the
 * header's userId and answers 400 when a route needs a user and none is found. Every reply is
 * wrapped as {code, msg, data}: a null result becomes "ok", a Fail gives its own code, and any
 * other RuntimeException gives 555. Users, SMS codes, upload tokens and files sit in maps; call,
 * sharePage, smsCode, ossToken, putFile and getFile are synchronized on the instance.
 */
final class Api {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long CODE_TTL = 5 * 60_000L, TOKEN_TTL = 60 * 60_000L, SIGN_AGE = 10 * 60_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A user error: answered as {code, msg} with no data. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Route {
        Object run(User u, JsonObject q, JsonObject head);
    }

    static final class User {
        final int id;
        final long addTime = System.currentTimeMillis();
        String nickname = "", photo = "", mobile = "", birthday, qq, wx, device;
        boolean answered;
        JsonObject answers;
        List<String> issues = new ArrayList<>();
        final Map<Integer, Plans.Plan> plans = new HashMap<>();
        final List<Plans.Workout> workouts = new ArrayList<>();
        final Map<Integer, String> lessonCollects = new LinkedHashMap<>(), videoCollects = new LinkedHashMap<>();
        final Map<Integer, Set<Integer>> watched = new HashMap<>();
        final List<JsonObject> feedback = new ArrayList<>();

        User(int id) {
            this.id = id;
        }

        boolean visitor() {
            return mobile.isEmpty() && qq == null && wx == null;
        }
    }

    private static final class Upload {
        final int owner;
        final byte[] bytes;

        Upload(int owner, byte[] bytes) {
            this.owner = owner;
            this.bytes = bytes;
        }
    }

    final JsonObject cat;
    final Map<Integer, User> users = new LinkedHashMap<>();
    private int nextId = 10001;
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Random random = new Random();
    private final Plans plans = new Plans(this);

    Api(String catalogue) {
        cat = JsonParser.parseString(catalogue).getAsJsonObject();
        route("user/login", false, this::login);
        route("user/sendcode", false, (u, q, h) -> sendCode(q));
        route("user/getuserinfo", true, (u, q, h) -> userJson(u));
        route("user/bindloginway", true, this::bind);
        route("user/updatebirthday", true, this::birthday);
        route("user/submitquestion", true, this::question);
        route("user/addfeedback", true, this::feedback);
        route("user/getuserdata", true, (u, q, h) -> plans.userData(u));
        route("user/cancel", true, this::cancel);
        route("common/getconfigs", false, (u, q, h) -> configs());
        route("common/getusercounts", false, (u, q, h) -> counts());
        route("common/checkupdate", false, this::checkUpdate);
        route("common/getbanners", false, (u, q, h) -> filtered("banners", "position", q, "id", "title", "sub_title", "tag", "click_type", "content", "position", "list_pic"));
        route("common/getarticles", false, (u, q, h) -> filtered("articles", "view_module", q, "id", "title", "type", "content", "list_pic"));
        route("lesson/getlessons", false, (u, q, h) -> listOf(all("lessons"), q));
        route("lesson/getvideolessons", false, (u, q, h) -> listOf(all("video_lessons"), q));
        route("lesson/getrecommendlessons", true, this::recommend);
        route("lesson/getlessondetail", true, (u, q, h) -> plans.detail(u, i(q, "id")));
        route("lesson/getdailyworkoutdetail", true, (u, q, h) -> plans.dayWorkout(u, i(q, "lesson_id"), i(q, "day")));
        route("lesson/getvideolessondetail", true, (u, q, h) -> videoDetail(u, i(q, "id")));
        route("lesson/watchvideolesson", true, this::watch);
        route("lesson/collectvideolesson", true, (u, q, h) -> collect(u.videoCollects, video(i(q, "id")), true));
        route("lesson/removecollectvideolesson", true, (u, q, h) -> collect(u.videoCollects, video(i(q, "id")), false));
        route("lesson/collectlesson", true, (u, q, h) -> collect(u.lessonCollects, lesson(i(q, "id")), true));
        route("lesson/removecollectlesson", true, (u, q, h) -> collect(u.lessonCollects, lesson(i(q, "id")), false));
        route("lesson/getcollectlessons", true, (u, q, h) -> collected(u.lessonCollects, "lessons", q));
        route("lesson/getcollectvideolessons", true, (u, q, h) -> collected(u.videoCollects, "video_lessons", q));
        route("lesson/addcalendar", true, (u, q, h) -> plans.add(u, q));
        route("lesson/updatecalendar", true, (u, q, h) -> plans.update(u, q));
        route("lesson/resetlesson", true, (u, q, h) -> plans.reset(u, q));
        route("lesson/removecalendar", true, (u, q, h) -> plans.remove(u, q));
        route("lesson/getworkoutdayofweek", true, (u, q, h) -> plans.weekdays(u, q));
        route("lesson/getmycalendarlogs", true, (u, q, h) -> plans.calendarLogs(u, q));
        route("lesson/addholiday", true, (u, q, h) -> plans.addHoliday(u, q));
        route("lesson/removeholiday", true, (u, q, h) -> plans.removeHoliday(u, q));
        route("lesson/submitworkout", true, (u, q, h) -> plans.submit(u, q));
        route("lesson/getmylessonlog", true, (u, q, h) -> plans.lessonLog(u, q));
    }

    private void route(String path, boolean needsUser, Route r) {
        routes.put("/api/" + path, r);
        if (!needsUser) open.add("/api/" + path);
    }

    /** Runs one POST; path is lower case, text the decrypted data, head the decrypted cp header. */
    synchronized String call(String path, String text, JsonObject head) {
        Route r = routes.get(path);
        if (r == null) return envelope(404, "接口不存在", null);
        try {
            JsonObject q = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            User u = head.has("userId") ? users.get(head.get("userId").getAsInt()) : null;
            if (u == null && !open.contains(path)) return envelope(400, "用户登录失效，请重新登录", null);
            Object data = r.run(u, q, head);
            return envelope(200, "success", data != null ? data : "ok");
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            System.err.println("[stand-in server] " + path + ": " + e);
            return envelope(555, "请求参数错误", null);
        }
    }

    private static String envelope(int code, String msg, Object data) {
        return GSON.toJson(o("code", code, "msg", msg, "data", data));
    }

    // ---- JSON helpers ----

    /** An object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v != null && !(v instanceof JsonElement && ((JsonElement) v).isJsonNull())) {
                out.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
            }
        }
        return out;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (src.has(k) && !src.get(k).isJsonNull()) out.add(k, src.get(k).deepCopy());
        }
        return out;
    }

    static int i(JsonObject q, String key) {
        return q.get(key).getAsInt();
    }

    static String s(JsonObject q, String key) {
        return q.has(key) && !q.get(key).isJsonNull() ? q.get(key).getAsString() : "";
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray out = new JsonArray();
        for (Object x : items) out.add(x instanceof JsonElement ? (JsonElement) x : GSON.toJsonTree(x));
        return out;
    }

    /** One page of items; page is 1-based, page_size defaults to 20. */
    static JsonArray page(List<? extends JsonElement> all, JsonObject q) {
        int size = q.has("page_size") ? i(q, "page_size") : 20, page = q.has("page") ? i(q, "page") : 1;
        int from = Math.max(0, (page - 1) * size);
        return arr(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    // ---- catalogue ----

    List<JsonObject> all(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray(kind)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String kind, int id, String missing) {
        for (JsonObject x : all(kind)) {
            if (x.get("id").getAsInt() == id) return x;
        }
        throw new Fail(555, missing);
    }

    JsonObject lesson(int id) {
        return find("lessons", id, "课程不存在");
    }

    JsonObject video(int id) {
        return find("video_lessons", id, "课程不存在");
    }

    JsonObject action(int id) {
        return cat.getAsJsonObject("actions").getAsJsonObject(String.valueOf(id));
    }

    /** The lesson's days in order, across its groups; day n is at index n - 1. */
    List<JsonObject> days(JsonObject lesson) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : lesson.getAsJsonArray("groups")) {
            for (JsonElement d : g.getAsJsonObject().getAsJsonArray("days")) out.add(d.getAsJsonObject());
        }
        return out;
    }

    private static List<Integer> units(JsonObject video) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement g : video.getAsJsonArray("group")) {
            for (JsonElement x : g.getAsJsonObject().getAsJsonArray("list")) out.add(x.getAsJsonObject().get("id").getAsInt());
        }
        return out;
    }

    static JsonObject listItem(JsonObject x) {
        return pick(x, "id", "title", "sub_title", "list_tags", "list_video", "vip_limit", "list_pic");
    }

    private static JsonObject listOf(List<JsonObject> items, JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : items) list.add(listItem(x));
        return o("list", page(list, q), "total", list.size());
    }

    private JsonObject filtered(String kind, String field, JsonObject q, String... keys) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : all(kind)) {
            if (s(x, field).equals(s(q, "view_module"))) list.add(pick(x, keys));
        }
        return o("list", page(list, q), "total", list.size());
    }

    private JsonObject configs() {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : cat.getAsJsonObject("config").entrySet()) {
            JsonElement v = e.getValue();
            out.addProperty(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : GSON.toJson(v));
        }
        return out;
    }

    private JsonObject checkUpdate(User u, JsonObject q, JsonObject head) {
        JsonObject v = cat.getAsJsonObject("version");
        JsonObject out = pick(v, "id", "is_force", "version_code", "intro", "update_time", "platform", "version_str",
                "update_channel", "dont_update_channel");
        int have = head.has("version") ? head.get("version").getAsInt() : 0;
        if (have < v.get("version_code").getAsInt()) out.add("url", v.get("file"));
        return out;
    }

    /** People counts: l_ lesson and dl_ day (users who trained it), vl_ video lesson and vi_ unit (users who watched). */
    private JsonObject counts() {
        Map<String, Set<Integer>> sets = new LinkedHashMap<>();
        for (JsonObject l : all("lessons")) {
            sets.put("l_" + l.get("id"), new HashSet<>());
            for (JsonObject d : days(l)) sets.put("dl_" + d.get("id"), new HashSet<>());
        }
        for (JsonObject v : all("video_lessons")) {
            sets.put("vl_" + v.get("id"), new HashSet<>());
            for (int unit : units(v)) sets.put("vi_" + unit, new HashSet<>());
        }
        for (User u : users.values()) {
            for (Plans.Workout w : u.workouts) {
                sets.get("l_" + w.lessonId).add(u.id);
                sets.get("dl_" + days(lesson(w.lessonId)).get(w.day - 1).get("id")).add(u.id);
            }
            for (Map.Entry<Integer, Set<Integer>> e : u.watched.entrySet()) {
                sets.get("vl_" + e.getKey()).add(u.id);
                for (int unit : e.getValue()) sets.get("vi_" + unit).add(u.id);
            }
        }
        JsonObject out = new JsonObject();
        sets.forEach((k, v) -> out.addProperty(k, String.valueOf(v.size())));
        return out;
    }

    int practised(int lessonId) {
        int n = 0;
        for (User u : users.values()) {
            if (u.workouts.stream().anyMatch(w -> w.lessonId == lessonId)) n++;
        }
        return n;
    }

    synchronized String sharePage(String type, String id) {
        JsonObject x = null;
        for (JsonObject c : all("video".equals(type) ? "video_lessons" : "lessons")) {
            if (c.get("id").getAsString().equals(id)) x = c;
        }
        String title = x != null ? s(x, "title") : "每日美育", text = x != null ? s(x, "sub_title") : "产后修复训练，每天进步一点点";
        String pic = x != null ? s(x, "list_pic") : "{base}/media/cover.png";
        return "<!DOCTYPE html><html lang=\"zh\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2><p>" + text + "</p><img src=\"" + pic + "\" width=\"240\" alt=\"\"></body></html>";
    }

    // ---- users and login ----

    private User findUser(Predicate<User> p) {
        return users.values().stream().filter(p).findFirst().orElse(null);
    }

    private User newUser() {
        User u = new User(nextId++);
        users.put(u.id, u);
        return u;
    }

    /** The account a new way of login goes to: the calling visitor keeps its data, else a new user. */
    private User adopt(User caller) {
        return caller != null && caller.visitor() ? caller : newUser();
    }

    static JsonObject userJson(User u) {
        return o("id", u.id, "user_id", u.id, "nickname", u.nickname, "mobile", u.mobile, "photo", u.photo,
                "birthday", u.birthday, "is_bind_qq", u.qq != null, "is_bind_wx", u.wx != null,
                "is_answered", u.answered, "is_visitor", u.visitor(), "add_time", u.addTime / 1000);
    }

    private static String first(JsonObject head, String... keys) {
        for (String k : keys) {
            if (!s(head, k).isEmpty()) return s(head, k);
        }
        return "";
    }

    private Object login(User caller, JsonObject q, JsonObject head) {
        String type = s(q, "type"), token = s(q, "token");
        User u;
        if (type.equals("device")) {
            String device = first(head, "androidId", "imei", "oaid", "deviceId");
            if (device.isEmpty()) throw new Fail(555, "无法识别设备");
            u = findUser(x -> device.equals(x.device) && x.visitor());
            if (u == null) {
                u = newUser();
                u.device = device;
                u.nickname = "游客" + u.id;
            }
        } else if (type.equals("phone_sms")) {
            String phone = s(q, "extra");
            checkCode(phone, token);
            u = findUser(x -> phone.equals(x.mobile));
            if (u == null) {
                u = adopt(caller);
                u.mobile = phone;
                if (u.nickname.isEmpty() || u.nickname.startsWith("游客")) u.nickname = "用户" + phone.substring(phone.length() - 4);
            }
        } else if (type.equals("qq") || type.equals("wx")) {
            if (token.isEmpty()) throw new Fail(555, "授权失败，请重试");
            boolean qq = type.equals("qq");
            u = findUser(x -> token.equals(qq ? x.qq : x.wx));
            if (u == null) {
                u = adopt(caller);
                if (qq) u.qq = token;
                else u.wx = token;
                if (!s(q, "nickname").isEmpty()) u.nickname = s(q, "nickname");
                if (!s(q, "avatar").isEmpty()) u.photo = s(q, "avatar");
            }
        } else {
            throw new Fail(555, "暂不支持该登录方式");
        }
        return userJson(u);
    }

    private Object bind(User u, JsonObject q, JsonObject head) {
        String type = s(q, "type"), token = s(q, "token");
        if (type.equals("phone_sms")) {
            String phone = s(q, "extra");
            if (findUser(x -> phone.equals(x.mobile) && x != u) != null) throw new Fail(555, "该手机号已绑定其他账号");
            checkCode(phone, token);
            u.mobile = phone;
        } else if (type.equals("qq") || type.equals("wx")) {
            boolean qq = type.equals("qq");
            if (token.isEmpty()) throw new Fail(555, "授权失败，请重试");
            if (findUser(x -> token.equals(qq ? x.qq : x.wx) && x != u) != null) {
                throw new Fail(555, qq ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
            }
            if (qq) u.qq = token;
            else u.wx = token;
            if (u.photo.isEmpty()) u.photo = s(q, "avatar");
        } else {
            throw new Fail(555, "暂不支持该绑定方式");
        }
        return userJson(u);
    }

    private Object sendCode(JsonObject q) {
        String phone = s(q, "phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(555, "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
        System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
        return "ok";
    }

    synchronized String smsCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    private void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail(555, "验证码错误或已过期");
        }
        codes.remove(phone);
    }

    private Object birthday(User u, JsonObject q, JsonObject head) {
        LocalDateTime b;
        try {
            b = LocalDateTime.parse(s(q, "birthday"), TIME);
        } catch (RuntimeException e) {
            throw new Fail(555, "生日格式不正确");
        }
        if (b.toLocalDate().isAfter(today())) throw new Fail(555, "生日不能晚于今天");
        u.birthday = b.format(TIME);
        return userJson(u);
    }

    private Object feedback(User u, JsonObject q, JsonObject head) {
        if (s(q, "content").trim().isEmpty() && s(q, "pics").trim().isEmpty()) throw new Fail(555, "请填写反馈内容");
        int type = i(q, "type");
        if (type < 1 || type > 4) throw new Fail(555, "反馈类型不正确");
        u.feedback.add(o("content", s(q, "content"), "pics", s(q, "pics"), "type", type, "time", LocalDateTime.now().format(TIME)));
        return "ok";
    }

    private Object cancel(User u, JsonObject q, JsonObject head) {
        users.remove(u.id);
        files.values().removeIf(f -> f.owner == u.id);
        tokens.values().removeIf(t -> t[0] == u.id);
        return "ok";
    }

    // ---- questionnaire report and recommendations ----

    private static LocalDateTime time(JsonObject q, String key) {
        return s(q, key).isEmpty() ? null : LocalDateTime.parse(s(q, key), TIME);
    }

    private static Integer num(JsonObject q, String key) {
        return s(q, key).isEmpty() ? null : i(q, key);
    }

    static String stage(long days) {
        return days < 42 ? "产褥期" : days < 90 ? "盆底肌修复黄金期" : days < 180 ? "腹部骨盆修复黄金期" : days < 360 ? "理想恢复期" : "有效期";
    }

    private Object question(User u, JsonObject q, JsonObject head) {
        Integer height = num(q, "height"), weight = num(q, "weight"), type = num(q, "deliveryType");
        LocalDateTime delivery = time(q, "deliveryTime"), birth = time(q, "birthDate");
        List<String> issues = new ArrayList<>();
        for (String x : s(q, "endText").replaceAll("^\\[|]$", "").split(",")) {
            if (!x.trim().isEmpty()) issues.add(x.trim());
        }
        u.answers = q.deepCopy();
        u.issues = issues;
        u.answered = true;
        if (u.birthday == null && birth != null) u.birthday = birth.format(TIME);

        JsonObject r = new JsonObject();
        if (height != null && weight != null && height > 0) {
            double m = height / 1000.0, kg = weight / 10.0, bmi = kg / (m * m);
            int ideal = (int) Math.round(21 * m * m * 10);
            r.addProperty("height", height);
            r.addProperty("weight", weight);
            r.addProperty("bmi", Math.round(bmi * 10));
            r.addProperty("ideal_weight", ideal);
            String band = bmi < 18.5 ? "体重偏轻" : bmi < 24 ? "体重标准" : bmi < 28 ? "体重偏重" : "肥胖";
            r.addProperty("body_characteristic", String.format("BMI %.1f，%s", bmi, band)
                    + (type == null ? "" : type == 0 ? "，顺产" : "，剖腹产"));
            r.addProperty("expected_goal", weight > ideal
                    ? String.format("目标体重%.1fkg，建议减重%.1fkg", ideal / 10.0, (weight - ideal) / 10.0)
                    : String.format("保持体重%.1fkg，增强核心力量", kg));
        }
        StringBuilder advice = new StringBuilder();
        if (delivery != null) {
            long days = Math.max(0, ChronoUnit.DAYS.between(delivery.toLocalDate(), today()));
            r.addProperty("after_birth_day", days);
            r.addProperty("delivery_date", delivery.format(TIME));
            r.addProperty("current_status", "产后第" + days + "天，正处于" + stage(days)
                    + (issues.isEmpty() ? "" : "，主要困扰：" + String.join("、", issues)));
            advice.append(days < 42 ? "产褥期以休息和呼吸训练为主，避免高强度运动。"
                    : days < 90 ? "现在是盆底肌修复黄金期，建议每天进行盆底肌和腹式呼吸训练。"
                    : days < 180 ? "现在是腹部骨盆修复黄金期，可逐步加入核心稳定训练。"
                    : days < 360 ? "现在是理想恢复期，可结合塑形训练全面恢复体态。"
                    : "坚持规律训练，仍能有效改善身体状态。");
        }
        if (birth != null) r.addProperty("birthday", birth.format(TIME));
        if (type != null && type != 0) advice.append("剖腹产妈妈请在伤口愈合后再进行腹部训练。");
        List<String> targets = new ArrayList<>();
        for (JsonElement p : JsonParser.parseString(configs().get("problems").getAsString()).getAsJsonArray()) {
            if (issues.contains(s(p.getAsJsonObject(), "problem"))) targets.add(s(p.getAsJsonObject(), "target"));
        }
        if (!targets.isEmpty()) advice.append("训练重点：").append(String.join("、", targets)).append("。");
        r.addProperty("professional_advice", advice.length() > 0 ? advice.toString() : "建议每周训练3到4次，循序渐进。");
        return r;
    }

    /** Follow lessons ranked for the user: matching questionnaire issues first, then the lesson's stage fit. */
    private Object recommend(User u, JsonObject q, JsonObject head) {
        LocalDateTime delivery = u.answers == null ? null : time(u.answers, "deliveryTime");
        String stage = delivery == null ? null : stage(ChronoUnit.DAYS.between(delivery.toLocalDate(), today()));
        Map<JsonObject, Integer> score = new HashMap<>();
        List<JsonObject> lessons = all("lessons");
        for (JsonObject l : lessons) {
            int n = 0;
            for (JsonElement x : l.getAsJsonArray("issues")) n += u.issues.contains(x.getAsString()) ? 2 : 0;
            for (JsonElement x : l.getAsJsonArray("fit_stage")) n += x.getAsString().equals(stage) ? 1 : 0;
            score.put(l, n);
        }
        lessons.sort(Comparator.comparing((JsonObject l) -> -score.get(l)).thenComparing(l -> l.get("recommend_sort").getAsInt()));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : lessons) list.add(listItem(l));
        return o("list", page(list, q), "total", list.size());
    }

    // ---- video lessons and collections ----

    private Object videoDetail(User u, int id) {
        JsonObject v = video(id), out = pick(v, "id", "title", "sub_title", "intro", "detail_video", "detail_pic", "detail_tags", "group");
        out.addProperty("share_url", "{base}/share?type=video&id=" + id);
        out.addProperty("is_collected", u.videoCollects.containsKey(id));
        out.addProperty("watched_ids", String.join(",", u.watched.getOrDefault(id, Set.of()).stream().map(String::valueOf).toArray(String[]::new)));
        return out;
    }

    private Object watch(User u, JsonObject q, JsonObject head) {
        int id = i(q, "lesson_id"), unit = i(q, "unit_id");
        if (!units(video(id)).contains(unit)) throw new Fail(555, "课程小节不存在");
        u.watched.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(unit);
        return "ok";
    }

    private static Object collect(Map<Integer, String> set, JsonObject item, boolean add) {
        int id = item.get("id").getAsInt();
        if (add) set.putIfAbsent(id, LocalDateTime.now().format(TIME));
        else set.remove(id);
        return "ok";
    }

    private Object collected(Map<Integer, String> set, String kind, JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : set.entrySet()) {
            JsonObject item = listItem(find(kind, e.getKey(), "课程不存在"));
            item.addProperty("collect_time", e.getValue());
            list.add(0, item);
        }
        return page(list, q);
    }

    // ---- OSS stand-in credentials and uploads ----

    /** sign is "userId,millis"; answers the credential JSON (no envelope). */
    synchronized String ossToken(String sign) {
        String[] p = sign.split(",");
        User u = p.length == 2 && p[0].trim().matches("\\d+") ? users.get(Integer.parseInt(p[0].trim())) : null;
        if (u == null) return GSON.toJson(o("StatusCode", 400));
        if (!p[1].trim().matches("\\d+") || Math.abs(System.currentTimeMillis() - Long.parseLong(p[1].trim())) > SIGN_AGE) {
            return GSON.toJson(o("StatusCode", 403));
        }
        String token = UUID.randomUUID().toString();
        long expires = System.currentTimeMillis() + TOKEN_TTL;
        tokens.put(token, new long[]{u.id, expires});
        return GSON.toJson(o("StatusCode", 200, "AccessKeyId", "STS." + u.id, "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "SecurityToken", token, "Expiration", Instant.ofEpochMilli(expires).truncatedTo(ChronoUnit.SECONDS).toString()));
    }

    synchronized boolean putFile(String token, String key, byte[] bytes) {
        long[] t = token == null ? null : tokens.get(token);
        if (t == null || t[1] < System.currentTimeMillis()) return false;
        files.put(key, new Upload((int) t[0], bytes));
        return true;
    }

    synchronized byte[] getFile(String key) {
        Upload f = files.get(key);
        return f == null ? null : f.bytes;
    }

    static TreeSet<Integer> weekdays(JsonObject q) {
        TreeSet<Integer> days = new TreeSet<>();
        if (q.has("days_of_week")) {
            for (JsonElement d : q.getAsJsonArray("days_of_week")) days.add(d.getAsInt());
        }
        if (days.isEmpty() || days.first() < 1 || days.last() > 7) throw new Fail(555, "请选择训练日");
        return days;
    }
}
