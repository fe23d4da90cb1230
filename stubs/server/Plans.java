// Part of the stand-in backend server (see StandInServer): training plans, calendar days, leave and workouts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import static server.Api.TIME;
import static server.Api.Fail;
import static server.Api.User;
import static server.Api.i;
import static server.Api.o;
import static server.Api.page;
import static server.Api.pick;
import static server.Api.today;

/**
 * Calendar rules: a plan's training days are the dates from its start whose weekday is in the weekday
 * set in force on that date; leave dates are "holiday" and take no lesson day. Past training days are
 * lesson days 1, 2, ... in turn: "done" if that day was trained on or before the date, "late" if
 * trained afterwards, else "missing". Today and later continue from the user's progress: today is
 * "done" once trained, else "normal"; later days are "future", until the lesson's last day. Any
 * other date with a workout shows as "done".
 */
final class Plans {

    static final class Plan {
        final int lessonId;
        boolean active;
        LocalDate start = today();
        long since;
        int completed;
        final TreeMap<LocalDate, Set<Integer>> days = new TreeMap<>();
        final TreeSet<LocalDate> leave = new TreeSet<>();

        Plan(int lessonId) {
            this.lessonId = lessonId;
        }

        /** Starts the plan over from today with the given weekdays. */
        void restart(Set<Integer> weekdays) {
            active = true;
            start = today();
            since = System.currentTimeMillis();
            completed = 0;
            days.clear();
            days.put(start, weekdays);
            leave.clear();
        }

        boolean trainsOn(LocalDate d) {
            Map.Entry<LocalDate, Set<Integer>> e = days.floorEntry(d);
            return e != null && e.getValue().contains(d.getDayOfWeek().getValue());
        }
    }

    static final class Workout {
        int lessonId, day, workoutOfDay;
        long at, duration;
        LocalDate date;
    }

    private final Api api;

    Plans(Api api) {
        this.api = api;
    }

    // ---- plan edits ----

    private Plan active(User u, int lessonId) {
        api.lesson(lessonId);
        Plan p = u.plans.get(lessonId);
        if (p == null || !p.active) throw new Fail(555, "课程不在训练计划中");
        return p;
    }

    Object add(User u, JsonObject q) {
        int id = i(q, "lesson_id");
        api.lesson(id);
        Set<Integer> weekdays = Api.weekdays(q);
        Plan p = u.plans.computeIfAbsent(id, Plan::new);
        if (p.active) throw new Fail(555, "课程已在训练计划中");
        p.restart(weekdays);
        return "ok";
    }

    Object update(User u, JsonObject q) {
        Plan p = active(u, i(q, "lesson_id"));
        p.days.put(today(), Api.weekdays(q));
        return "ok";
    }

    Object reset(User u, JsonObject q) {
        int id = i(q, "lesson_id");
        api.lesson(id);
        u.plans.computeIfAbsent(id, Plan::new).restart(Api.weekdays(q));
        return "ok";
    }

    Object remove(User u, JsonObject q) {
        Plan p = active(u, i(q, "lesson_id"));
        p.active = false;
        p.leave.removeIf(d -> !d.isBefore(today()));
        return "已移除";
    }

    Object weekdays(User u, JsonObject q) {
        return o("days_list", active(u, i(q, "lesson_id")).days.lastEntry().getValue());
    }

    /** Puts the plan's next day_off training days on leave, from today if today's training is still open. */
    Object addHoliday(User u, JsonObject q) {
        Plan p = active(u, i(q, "lesson_id"));
        int n = i(q, "day_off");
        if (n < 1 || n > 7) throw new Fail(555, "请假天数不正确");
        if (holidayEnd(p) != null) throw new Fail(555, "当前已在请假中");
        if (p.completed >= total(p.lessonId)) throw new Fail(555, "课程已完成，无需请假");
        LocalDate d = today();
        if (!workoutsOn(u, p.lessonId, d).isEmpty()) d = d.plusDays(1);
        for (int guard = 0; n > 0 && guard < 366; d = d.plusDays(1), guard++) {
            if (p.trainsOn(d)) {
                p.leave.add(d);
                n--;
            }
        }
        return holidayEnd(p);
    }

    Object removeHoliday(User u, JsonObject q) {
        Plan p = active(u, i(q, "lesson_id"));
        if (holidayEnd(p) == null) throw new Fail(555, "当前没有请假");
        p.leave.removeIf(d -> !d.isBefore(today()));
        return "已销假";
    }

    Object submit(User u, JsonObject q) {
        int id = i(q, "lesson_id"), day = i(q, "day_of_lesson");
        if (day < 1 || day > total(id)) throw new Fail(555, "课程天数不正确");
        LocalDateTime start = LocalDateTime.parse(Api.s(q, "start_time"), TIME);
        Workout w = new Workout();
        w.lessonId = id;
        w.day = day;
        w.workoutOfDay = q.has("workout_of_day") ? i(q, "workout_of_day") : 1;
        w.at = System.currentTimeMillis();
        w.date = today();
        w.duration = Math.max(0, w.at - start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        u.workouts.add(w);
        Plan p = u.plans.computeIfAbsent(id, Plan::new);
        p.completed = Math.max(p.completed, day);
        return "ok";
    }

    // ---- reading ----

    private int total(int lessonId) {
        return api.days(api.lesson(lessonId)).size();
    }

    private static List<Workout> workoutsOn(User u, int lessonId, LocalDate d) {
        List<Workout> out = new ArrayList<>();
        for (Workout w : u.workouts) {
            if (w.lessonId == lessonId && (d == null || w.date.equals(d))) out.add(w);
        }
        return out;
    }

    private static long duration(List<Workout> ws) {
        return ws.stream().mapToLong(w -> w.duration).sum();
    }

    /** The first workout of day k done since the plan (re)started, or null. */
    private static Workout trained(User u, Plan p, int k) {
        for (Workout w : u.workouts) {
            if (w.lessonId == p.lessonId && w.day == k && w.at >= p.since) return w;
        }
        return null;
    }

    /** Training dates from the plan start up to `to`, each with {status, lesson day} (rules above). */
    private static Map<LocalDate, Object[]> schedule(User u, Plan p, int total, LocalDate to) {
        Map<LocalDate, Object[]> out = new LinkedHashMap<>();
        LocalDate today = today();
        int k = 0, next = p.completed;
        for (LocalDate d = p.start; !d.isAfter(to); d = d.plusDays(1)) {
            if (!p.trainsOn(d)) continue;
            boolean leave = p.leave.contains(d);
            List<Workout> that = workoutsOn(u, p.lessonId, d);
            if (d.isBefore(today)) {
                if (k >= total) continue;
                if (leave) {
                    out.put(d, new Object[]{"holiday", k + 1});
                    continue;
                }
                Workout w = trained(u, p, ++k);
                out.put(d, new Object[]{w == null ? "missing" : w.date.isAfter(d) ? "late" : "done", k});
            } else if (d.equals(today) && !that.isEmpty()) {
                out.put(d, new Object[]{"done", that.get(that.size() - 1).day});
            } else if (next >= total) {
                break;
            } else {
                out.put(d, leave ? new Object[]{"holiday", next + 1} : new Object[]{d.equals(today) ? "normal" : "future", ++next});
            }
        }
        return out;
    }

    private static String holidayEnd(Plan p) {
        return p.leave.isEmpty() || p.leave.last().isBefore(today()) ? null : p.leave.last() + " 00:00:00";
    }

    private String status(Plan p, int completed, int total) {
        if (completed >= total) return "completed";
        if (p == null || !p.active) return "normal";
        if (p.leave.contains(today())) return "holiday";
        return p.trainsOn(today()) ? "normal" : "rest";
    }

    private boolean missing(User u, Plan p, int total) {
        if (p == null || !p.active) return false;
        return schedule(u, p, total, today().minusDays(1)).values().stream().anyMatch(e -> e[0].equals("missing"));
    }

    private Set<Integer> lessonIds(User u) {
        Set<Integer> ids = new LinkedHashSet<>(u.plans.keySet());
        for (Workout w : u.workouts) ids.add(w.lessonId);
        return ids;
    }

    private JsonObject lessonPart(JsonObject lesson, String... keys) {
        JsonObject out = pick(lesson, keys);
        int id = lesson.get("id").getAsInt();
        out.addProperty("total_days", api.days(lesson).size());
        out.addProperty("user_count", api.practised(id));
        out.addProperty("share_url", "{base}/share?type=lesson&id=" + id);
        return out;
    }

    Object calendarLogs(User u, JsonObject q) {
        LocalDate from = LocalDate.parse(Api.s(q, "start_date").substring(0, 10));
        LocalDate to = LocalDate.parse(Api.s(q, "end_date").substring(0, 10));
        TreeMap<LocalDate, JsonArray> byDate = new TreeMap<>();
        for (int id : lessonIds(u)) {
            JsonObject lesson = api.lesson(id);
            int total = api.days(lesson).size();
            Plan p = u.plans.get(id);
            boolean active = p != null && p.active;
            Map<LocalDate, Object[]> entries = new TreeMap<>();
            if (active) {
                schedule(u, p, total, to).forEach((d, e) -> {
                    if (!d.isBefore(from)) entries.put(d, e);
                });
            }
            for (Workout w : workoutsOn(u, id, null)) {
                if (!w.date.isBefore(from) && !w.date.isAfter(to)) entries.putIfAbsent(w.date, new Object[]{"done", w.day});
            }
            for (Map.Entry<LocalDate, Object[]> e : entries.entrySet()) {
                List<Workout> that = workoutsOn(u, id, e.getKey());
                String status = (String) e.getValue()[0];
                JsonObject log = o("complete_day", p != null ? p.completed : 0, "day_of_lesson", e.getValue()[1],
                        "today_workout_duration", duration(that), "status", status, "workout_of_day", 1,
                        "complete_today", !that.isEmpty(), "holiday_end_date", active ? holidayEnd(p) : null,
                        "is_missing", status.equals("missing"));
                JsonObject part = lessonPart(lesson, "id", "title", "sub_title", "list_video", "list_pic", "vip_limit", "list_tags", "recommend_sort");
                byDate.computeIfAbsent(e.getKey(), k -> new JsonArray()).add(o("lesson", part, "log", log, "is_in_calendar", active));
            }
        }
        JsonArray out = new JsonArray();
        byDate.forEach((d, logs) -> out.add(o("date", d + " 00:00:00", "logs", logs)));
        return out;
    }

    Object detail(User u, int id) {
        JsonObject lesson = api.lesson(id);
        List<JsonObject> days = api.days(lesson);
        int total = days.size();
        Plan p = u.plans.get(id);
        // Today's lesson day: the one trained today stays so until the next training day, as the
        // completion page reads it after the save; else the day after the last completed one.
        List<Workout> trainedToday = workoutsOn(u, id, today());
        int completed = p != null ? p.completed : 0, current = trainedToday.isEmpty()
                ? Math.min(completed + 1, total) : trainedToday.get(trainedToday.size() - 1).day;
        JsonObject part = lessonPart(lesson, "id", "title", "sub_title", "symbol", "detail_video", "detail_pic", "intro",
                "vip_limit", "kind", "fit_stage", "fit_people", "note", "display", "detail_tags");
        part.addProperty("user_count", String.valueOf(api.practised(id)));
        JsonArray groups = new JsonArray();
        for (JsonElement g : lesson.getAsJsonArray("groups")) {
            JsonArray list = new JsonArray();
            for (JsonElement d : g.getAsJsonObject().getAsJsonArray("days")) {
                JsonObject day = d.getAsJsonObject();
                list.add(o("id", day.get("id"), "title", day.get("title"), "workout_duration", fullDuration(day)));
            }
            groups.add(o("group_name", g.getAsJsonObject().get("group_name"), "list", list));
        }
        return o("is_collected", u.lessonCollects.containsKey(id), "is_in_calendar", p != null && p.active,
                "is_missing", missing(u, p, total), "completed_days", completed, "workout_of_day", 1, "day_of_lesson", current,
                "today_workout_times", trainedToday.size(), "today_workout_count", 1,
                "status", status(p, completed, total), "lesson", part, "workout_detail", daily(u, id, days.get(current - 1), current),
                "group", groups, "workout", workout(lesson, days.get(current - 1)));
    }

    Object dayWorkout(User u, int id, int day) {
        JsonObject lesson = api.lesson(id);
        List<JsonObject> days = api.days(lesson);
        if (day < 1 || day > days.size()) throw new Fail(555, "课程天数不正确");
        return workout(lesson, days.get(day - 1));
    }

    private long itemDuration(JsonObject item) {
        int id = i(item, "id"), times = i(item, "times");
        if (id == 0) return times;
        JsonObject a = api.action(id);
        return i(a, "preview_duration") + (long) times * i(a, "duration");
    }

    private long fullDuration(JsonObject day) {
        long t = 0;
        for (JsonElement x : day.getAsJsonArray("content")) t += itemDuration(x.getAsJsonObject());
        return t;
    }

    private JsonObject daily(User u, int lessonId, JsonObject day, int dayNo) {
        JsonArray actions = new JsonArray();
        Set<Integer> seen = new LinkedHashSet<>();
        for (JsonElement x : day.getAsJsonArray("content")) {
            int id = i(x.getAsJsonObject(), "id"), times = i(x.getAsJsonObject(), "times");
            if (id == 0 || !seen.add(id)) continue;
            JsonObject a = api.action(id), item = pick(a, "id", "name", "preview_video", "preview_pic");
            item.addProperty("amount", i(a, "type") == 1 ? i(a, "count") * times + "次" : i(a, "duration") * times / 1000 + "秒");
            actions.add(item);
        }
        long full = fullDuration(day), times = u.workouts.stream().filter(w -> w.lessonId == lessonId && w.day == dayNo).count();
        return o("id", day.get("id"), "workout_times", times, "full_duration", full, "title", day.get("title"),
                "action_count", seen.size(), "workout_duration", full, "preparation", day.get("preparation"),
                "equipments", day.get("equipments"), "tips", day.get("tips"), "actions", actions);
    }

    /** The day's script: actions by id, content with rests (id 0, ms), and where each item ends in the joined video. */
    private JsonObject workout(JsonObject lesson, JsonObject day) {
        JsonObject actions = new JsonObject();
        JsonArray points = new JsonArray();
        List<Integer> actionItems = new ArrayList<>();
        long t = 0;
        for (JsonElement x : day.getAsJsonArray("content")) {
            int id = i(x.getAsJsonObject(), "id");
            if (id != 0) {
                JsonObject a = api.action(id).deepCopy();
                a.remove("preview_duration");
                actions.add(String.valueOf(id), a);
                actionItems.add(points.size());
            }
            t += itemDuration(x.getAsJsonObject());
            points.add(t);
        }
        // The day counts as trained once every action but the last is done: that item and where it ends.
        Integer finish = actionItems.size() > 1 ? actionItems.get(actionItems.size() - 2) : null;
        return o("id", day.get("id"), "full_video", Api.s(lesson, "full_video") + "&day=" + day.get("id"),
                "full_time_points", points, "actions", actions, "workout_content", day.get("content"),
                "finish_item_point", finish, "finish_time_point", finish == null ? null : points.get(finish));
    }

    Object lessonLog(User u, JsonObject q) {
        List<Integer> ids = new ArrayList<>(lessonIds(u));
        ids.sort(Comparator.comparingLong(id -> -lastActivity(u, id)));
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) {
            JsonObject lesson = api.lesson(id);
            int total = api.days(lesson).size();
            Plan p = u.plans.get(id);
            int completed = p != null ? p.completed : 0;
            List<Workout> today = workoutsOn(u, id, today());
            JsonObject log = o("complete_day", completed, "day_of_lesson", Math.min(completed + 1, total),
                    "today_workout_duration", duration(today), "today_total_workout_times", workoutsOn(u, id, null).size(),
                    "today_workout_times", today.size(), "status", status(p, completed, total), "complete_today", !today.isEmpty());
            JsonObject part = lessonPart(lesson, "id", "title", "sub_title", "list_video", "vip_limit", "list_pic", "list_tags");
            part.remove("share_url");
            list.add(o("lesson", part, "log", log));
        }
        return page(list, q);
    }

    private static long lastActivity(User u, int id) {
        long t = u.plans.containsKey(id) ? u.plans.get(id).since : 0;
        for (Workout w : u.workouts) {
            if (w.lessonId == id) t = Math.max(t, w.at);
        }
        return t;
    }

    Object userData(User u) {
        TreeSet<LocalDate> dates = new TreeSet<>();
        for (Workout w : u.workouts) dates.add(w.date);
        LocalDate start = null, end = null;
        for (Plan p : u.plans.values()) {
            if (!p.active) continue;
            int total = total(p.lessonId);
            LocalDate last = null;
            for (LocalDate d : schedule(u, p, total, p.start.plusYears(10)).keySet()) last = d;
            if (start == null || p.start.isBefore(start)) start = p.start;
            if (last != null && (end == null || last.isAfter(end))) end = last;
        }
        long todayDuration = u.workouts.stream().filter(w -> w.date.equals(today())).mapToLong(w -> w.duration).sum();
        return o("id", u.id, "today_duration", todayDuration, "last_day",
                dates.isEmpty() ? "" : dates.last() + " 00:00:00", "total_days", dates.size(),
                "total_duration", duration(u.workouts), "calendar_start", start == null ? "" : start + " 00:00:00",
                "calendar_end", end == null ? "" : end + " 00:00:00");
    }

}
