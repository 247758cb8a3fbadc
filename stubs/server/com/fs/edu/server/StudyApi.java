package com.fs.edu.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.fs.edu.server.Backend.answer;
import static com.fs.edu.server.Backend.fail;
import static com.fs.edu.server.Backend.notLoggedIn;
import static com.fs.edu.server.Backend.ok;
import static com.fs.edu.server.Backend.same;

/**
 * Studying a bought course: periods, video progress, live classes, replays, study records.
 * Periods are CourseApi's rows: a video period (periodType 1) lasts videoLength seconds; a live one (periodType 2) lasts
 * from startTime to finishTime, with status 1 coming, 2 on air, 3 over, its chat / link-mic / rating switches isIm,
 * isLinkMic, isPing, and a replay (recordFlag 1) of its videoUrl shown as the screenType's stream.
 * studyLogs: userId, periodId, times (seconds studied: each progress report adds the ss seconds it covers, up to the
 * period's length), currentTimes (where the player was), createTime (last studied); the table is in study order.
 * periodPings: userId, periodId, lecturerNo, pingStar, pingContent, pingTags, isAnonymous, pingTime.
 * liveMembers: userId, periodId of those let into a live class.
 * Also plays Tencent's signature service (common/getTlsSig), signing with a key of this server's own.
 */
class StudyApi {

    private final Backend backend;
    private final byte[] signKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    StudyApi(Backend backend) throws IOException {
        this.backend = backend;
        backend.load("study");
        backend.route("api/course/getMyCoursePeriodList", call -> {
            Map<String, Object> course = backend.row("courses", "courseNo", call.get("courseNo"));
            Map<String, Object> refused = refused(call, course == null ? null : course.get("courseNo"));
            if (refused != null) {
                return refused;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : backend.rows("periods", row -> same(row.get("courseNo"), course.get("courseNo")))) {
                Map<String, Object> period = period(row, call.user);
                period.put("isPing", pinged(call.user, row.get("periodId")) ? 1 : 0);
                list.add(period);
            }
            Map<String, Object> answer = ok("list", list);
            answer.put("course", fields(course, "courseNo", "courseName", "isPlayback"));
            Map<String, Object> study = fields(course, "courseNo", "courseName");
            study.put("studyEndTime", course.get("courseEndTime"));
            answer.put("study", study);
            return answer;
        });
        backend.route("api/course/getCourseVideoPeriodList", call -> {
            Map<String, Object> refused = refused(call, call.get("courseNo"));
            if (refused != null) {
                return refused;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : backend.rows("periods",
                    row -> same(row.get("courseNo"), call.get("courseNo")) && same(row.get("periodType"), 1))) {
                list.add(period(row, call.user));
            }
            return ok("list", list);
        });
        backend.route("api/course/doStartPeriod", call -> study(call, false));
        backend.route("api/course/finishPeriod", call -> study(call, false));
        backend.route("api/course/sendRedisPeriod", call -> study(call, true));
        backend.route("api/course/getPeriodRecordList", call -> {
            Map<String, Object> period = backend.row("periods", "periodId", call.get("periodId"));
            Map<String, Object> refused = refused(call, period == null ? null : period.get("courseNo"));
            if (refused != null) {
                return refused;
            }
            Map<String, Object> log = log(call.user, period.get("periodId"));
            Map<String, Object> studyLog = new LinkedHashMap<>();
            studyLog.put("times", log == null ? 0 : log.get("times"));
            studyLog.put("currentTimes", log == null ? 0 : log.get("currentTimes"));
            boolean recorded = same(period.get("recordFlag"), 1) && period.get("videoUrl") != null;
            Map<String, Object> answer = answer(200, recorded ? "操作成功" : "暂无回放视频");
            answer.put("period", period(period, call.user));
            answer.put("studyLog", studyLog);
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("liveType", period.get("screenType"));
            video.put("videoUrl", period.get("videoUrl"));
            answer.put("videos", recorded ? Collections.singletonList(video) : null);
            return answer;
        });

        backend.route("api/course/joinLivePeriod", call -> {
            Map<String, Object> period = backend.row("periods", "periodId", call.get("periodId"));
            Map<String, Object> refused = refused(call, period == null ? null : period.get("courseNo"));
            if (refused != null) {
                return refused;
            }
            if (same(period.get("status"), 3)) {
                return fail("直播已结束");
            }
            if (member(call.user, period.get("periodId")) == null) {
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("userId", call.user.get("userId"));
                member.put("periodId", period.get("periodId"));
                backend.table("liveMembers").add(member);
            }
            return ok();
        });
        backend.route("api/course/getLivePeriod", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> period = backend.row("periods", "periodId", call.get("periodId"));
            if (period == null || member(call.user, period.get("periodId")) == null) {
                return fail("请先进入直播间");
            }
            if (same(period.get("status"), 3)) {
                return fail("直播已结束");
            }
            Map<String, Object> answer = ok("period", period(period, call.user));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userNo", call.user.get("userNo"));
            user.put("nickname", call.user.get("nickName"));
            user.put("headImgUrl", call.user.get("avatar"));
            answer.put("user", user);
            Map<String, Object> lecturer = backend.row("lecturers", "lecturerNo", period.get("lecturerNo"));
            answer.put("lecturer", lecturer == null ? null : fields(lecturer, "lecturerNo", "lecturerName", "headImgUrl"));
            answer.put("remainTime", Math.max(0, Instant.parse(String.valueOf(period.get("finishTime"))).toEpochMilli()
                    - System.currentTimeMillis()));
            return answer;
        });
        backend.route("api/course/getLiveConfig", call -> {
            Map<String, Object> period = backend.row("periods", "periodId", call.get("periodId"));
            if (period == null) {
                return fail("课时不存在");
            }
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("periodId", period.get("periodId"));
            for (String name : new String[] {"isIm", "isLinkMic", "isPing"}) {
                config.put(name, period.get(name) == null ? 0 : period.get(name));
            }
            return ok("data", config);
        });
        backend.route("api/Live/GetOnlineUserNumber", call -> ok("data",
                backend.rows("liveMembers", row -> same(row.get("periodId"), call.get("periodId"))).size()));
        // Tencent's UserSig is JSON carrying the SDKAppID, user, expiry and an HMAC-SHA256 made
        // with the app's secret key, deflated and base64-encoded. This stub answers something
        // else: the expiry in epoch seconds, a dot, then the plain base64 HMAC-SHA256 of
        // userId:expiry. The expiry is always one day ahead, and the HMAC uses the random key made
        // at start-up.
        backend.route("api/common/getTlsSig", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            long expire = Instant.now().plus(1, ChronoUnit.DAYS).getEpochSecond();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            byte[] sign = mac.doFinal((call.get("userId") + ":" + expire).getBytes(StandardCharsets.UTF_8));
            return ok("data", expire + "." + Base64.getEncoder().encodeToString(sign));
        });

        backend.route("api/course/checkPeriodPing", call -> call.user == null ? notLoggedIn()
                : ok("isPing", pinged(call.user, call.get("periodId")) ? 1 : 0));
        backend.route("api/course/pingCoursePeriod", call -> {
            Map<String, Object> period = backend.row("periods", "periodId", call.get("periodId"));
            Map<String, Object> refused = refused(call, period == null ? null : period.get("courseNo"));
            if (refused != null) {
                return refused;
            }
            if (pinged(call.user, period.get("periodId"))) {
                return fail("您已评价过此课时，不能重复评价。");
            }
            Map<String, Object> ping = new LinkedHashMap<>();
            ping.put("userId", call.user.get("userId"));
            ping.put("periodId", period.get("periodId"));
            ping.put("lecturerNo", period.get("lecturerNo"));
            for (String name : new String[] {"pingStar", "pingContent", "pingTags", "isAnonymous"}) {
                ping.put(name, call.get(name));
            }
            ping.put("pingTime", now());
            backend.table("periodPings").add(ping);
            return answer(200, "评价成功");
        });

        backend.route("api/course/getMyCourseStudyLogList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> log : backend.rows("studyLogs", row -> same(row.get("userId"), call.user.get("userId")))) {
                Map<String, Object> row = backend.row("periods", "periodId", log.get("periodId"));
                Map<String, Object> course = backend.row("courses", "courseNo", row.get("courseNo"));
                Map<String, Object> entry = fields(course, "courseNo", "courseLogo", "courseType", "periodTotal", "isPlayback");
                entry.put("studyEndTime", course.get("courseEndTime"));
                entry.putAll(fields(row, "periodId", "periodName", "periodType", "status", "recordFlag"));
                entry.put("videoLength", String.valueOf(length(row)));
                entry.put("times", log.get("times"));
                Map<String, Object> lecturer = backend.row("lecturers", "lecturerNo", row.get("lecturerNo"));
                entry.put("lecturerName", lecturer == null ? "" : lecturer.get("lecturerName"));
                entry.put("headImgUrl", lecturer == null ? null : lecturer.get("headImgUrl"));
                entry.put("createTime", log.get("createTime"));
                list.add(0, entry);
            }
            return ok("data", Backend.page(list, call));
        });
    }

    /**
     * doStartPeriod, finishPeriod and sendRedisPeriod: the period moves to the top of the user's study log; a report
     * also adds its ss seconds (up to the period's length) and keeps the player's position, and answers "1" once the
     * period is studied through, "0" before.
     */
    private Map<String, Object> study(Backend.Call call, boolean report) {
        Map<String, Object> period = backend.row("periods", "periodId", call.get("periodId"));
        Map<String, Object> refused = refused(call, period == null ? null : period.get("courseNo"));
        if (refused != null) {
            return refused;
        }
        Map<String, Object> log = log(call.user, period.get("periodId"));
        if (log == null) {
            log = new LinkedHashMap<>();
            log.put("userId", call.user.get("userId"));
            log.put("periodId", period.get("periodId"));
            log.put("times", 0);
            log.put("currentTimes", 0);
        }
        Map<String, Object> studied = log;
        List<Map<String, Object>> logs = backend.table("studyLogs");
        synchronized (logs) {
            logs.removeIf(row -> row == studied);
            logs.add(studied);
        }
        log.put("createTime", now());
        if (!report) {
            return ok();
        }
        int length = length(period);
        int times = (int) Math.min(length, ((Number) log.get("times")).intValue() + call.getLong("ss", 0));
        log.put("times", times);
        log.put("currentTimes", (int) call.getLong("currentTimes", 0));
        return answer(200, times >= length ? "1" : "0");
    }

    /** Why the call may not see the course's periods: no login, or the user has not bought the course. */
    private Map<String, Object> refused(Backend.Call call, Object courseNo) {
        if (call.user == null) {
            return notLoggedIn();
        }
        boolean bought = courseNo != null && !backend.rows("courseOrders", row -> same(row.get("userId"), call.user.get("userId"))
                && same(row.get("courseNo"), courseNo) && same(row.get("status"), PayApi.PAID)).isEmpty();
        return bought ? null : fail("请先购买课程");
    }

    /** The period as bean.CourseChapterPeriodEntity / MyCoursePeriodEntity read it, with the user's study of it. */
    private Map<String, Object> period(Map<String, Object> row, Map<String, Object> user) {
        Map<String, Object> period = fields(row, "periodId", "courseNo", "periodName", "periodType", "status", "recordFlag",
                "screenType", "examPagerId", "startTime", "finishTime", "videoUrl");
        Map<String, Object> lecturer = backend.row("lecturers", "lecturerNo", row.get("lecturerNo"));
        period.put("lecturerName", lecturer == null ? "" : lecturer.get("lecturerName"));
        period.put("videoLength", String.valueOf(length(row)));
        Map<String, Object> log = log(user, row.get("periodId"));
        period.put("studyTimes", log == null ? 0 : log.get("times"));
        period.put("currentTimes", log == null ? 0 : log.get("currentTimes"));
        return period;
    }

    /** Seconds: a video's videoLength, a live class's time from start to finish. */
    private static int length(Map<String, Object> period) {
        if (period.get("videoLength") != null) {
            return (int) Double.parseDouble(String.valueOf(period.get("videoLength")));
        }
        return (int) (Instant.parse(String.valueOf(period.get("finishTime"))).getEpochSecond()
                - Instant.parse(String.valueOf(period.get("startTime"))).getEpochSecond());
    }

    private Map<String, Object> log(Map<String, Object> user, Object periodId) {
        return first("studyLogs", user, periodId);
    }

    private Map<String, Object> member(Map<String, Object> user, Object periodId) {
        return first("liveMembers", user, periodId);
    }

    private boolean pinged(Map<String, Object> user, Object periodId) {
        return first("periodPings", user, periodId) != null;
    }

    private Map<String, Object> first(String table, Map<String, Object> user, Object periodId) {
        List<Map<String, Object>> rows = backend.rows(table,
                row -> same(row.get("userId"), user.get("userId")) && same(row.get("periodId"), periodId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static Map<String, Object> fields(Map<String, Object> row, String... names) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String name : names) {
            copy.put(name, row.get(name));
        }
        return copy;
    }
}
