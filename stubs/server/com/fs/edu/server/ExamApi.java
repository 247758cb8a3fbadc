package com.fs.edu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.fs.edu.server.Backend.fail;
import static com.fs.edu.server.Backend.notLoggedIn;
import static com.fs.edu.server.Backend.ok;
import static com.fs.edu.server.Backend.page;
import static com.fs.edu.server.Backend.same;

/**
 * Exams and my courses by study status.
 * exam.json holds examCategories {categoryId, categoryName, parentId} and examPagers {pagerId, title, categoryId (practice
 * papers), pagerType (1 practice, 2 a course's exam), courseNo, courseName, periodName, lecturerName, lecturerHeadImgUrl,
 * examTime (minutes), passScore, examCount (sittings allowed), questions [{title, questionsType (1 single, 2 multiple
 * choice), score, rightKey ("A" or "A,C"), analysis, knowledgePoints, answers [{id, title}]}]}.
 * Table exams: one row per sitting of a user: examId, examNo, userId, pagerId, status (1 created, 2 answering, 3 passed,
 * 4 failed with a retake allowed, 5 retake applied for, 7 failed), picked (the chosen answer ids per question), score,
 * useTime (minutes), startTime, finishTime.
 */
class ExamApi {

    private final Backend backend;

    ExamApi(Backend backend) throws IOException {
        this.backend = backend;
        backend.load("exam");
        backend.route("api/exam/getExamCate", call -> ok("data", backend.rows("examCategories", row -> true)));
        backend.route("api/exam/getExamList", call -> {
            long categoryId = call.getLong("categoryId", 0);
            List<Map<String, Object>> pagers = new ArrayList<>();
            for (Map<String, Object> pager : backend.rows("examPagers", row -> inCategory(row, categoryId))) {
                pagers.add(pagerEntity(pager));
            }
            return ok("data", page(pagers, call));
        });
        backend.route("api/exam/createExam", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> pager = backend.row("examPagers", "pagerId", call.get("pagerId"));
            return pager == null ? fail("试卷不存在") : ok("exam", entity(newExam(call.user, pager)));
        });
        backend.route("api/course/genGetUserExam", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> pager = coursePager(call.get("courseNo"));
            if (pager == null) {
                return fail("本课程没有考试");
            }
            List<Map<String, Object>> sittings = myExams(call.user, exam -> same(exam.get("pagerId"), pager.get("pagerId")));
            for (Map<String, Object> exam : sittings) {
                if (status(exam) < 3) {
                    return ok("exam", entity(exam));
                }
            }
            return sittings.isEmpty() ? ok("exam", entity(newExam(call.user, pager))) : fail("您已参加过本课程考试");
        });
        backend.route("api/exam/startSubmitExam", call -> {
            Map<String, Object> exam = myExam(call);
            if (exam == null) {
                return fail("考试不存在");
            }
            if (call.getLong("isSubmit", 0) == 0 && status(exam) == 1) {
                exam.put("status", 2);
                exam.put("startTime", now());
            }
            return ok("items", items(exam, false));
        });
        backend.route("api/exam/doItems", call -> {
            Map<String, Object> exam = myExam(call);
            if (exam == null || status(exam) > 2) {
                return fail(exam == null ? "考试不存在" : "已交卷");
            }
            List<List<String>> picked = new ArrayList<>();
            for (JsonElement item : call.body.getAsJsonArray("items")) {
                List<String> ids = new ArrayList<>();
                for (JsonElement answer : item.getAsJsonObject().getAsJsonArray("answers")) {
                    JsonObject option = answer.getAsJsonObject();
                    if (option.has("answer") && option.get("answer").getAsBoolean()) {
                        ids.add(option.get("id").getAsString());
                    }
                }
                picked.add(ids);
            }
            exam.put("picked", picked);
            return ok();
        });
        backend.route("api/exam/finishExam", call -> {
            Map<String, Object> exam = myExam(call);
            if (exam == null) {
                return fail("考试不存在");
            }
            finish(exam);
            return ok();
        });
        backend.route("api/exam/getExamResult", call -> analysis(call, false, false));
        backend.route("api/exam/getExamResultItems", call -> analysis(call, true, false));
        backend.route("api/exam/getExamResultErrorItems", call -> analysis(call, true, true));
        backend.route("api/exam/getMyExamList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            long status = call.getLong("status", 0);
            long examType = call.getLong("examType", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> exam : myExams(call.user, row -> listed(row, status))) {
                Map<String, Object> entity = entity(exam);
                if (examType == 0 || same(entity.get("examType"), examType)) {
                    list.add(entity);
                }
            }
            Collections.reverse(list);
            return ok("data", page(list, call));
        });
        backend.route("api/exam/applyAndroidForExam", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> found = myExams(call.user, row -> same(row.get("examId"), call.get("examId")));
            if (found.isEmpty() || status(found.get(0)) != 4) {
                return fail("该考试不能申请补考");
            }
            found.get(0).put("status", 5);
            return ok("exam", entity(found.get(0)));
        });
        backend.route("api/course/getMyCourseStudyList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            long status = call.getLong("status", 0);
            long courseType = call.getLong("courseType", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> course : myCourses(call.user)) {
                Map<String, Object> row = study(call.user, course);
                if ((courseType == 0 || same(course.get("courseType"), courseType)) && (status == 0 || studyStatus(row) == status)) {
                    list.add(row);
                }
            }
            return ok("data", page(list, call));
        });
        // My courses with an exam: status 0 the ones not taken yet, else the taken ones. The app sends the exam type (2)
        // under courseType here; every course exam is of that type, so it is not read.
        backend.route("api/course/getMyCourseStudyExamList", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            long isExam = call.getLong("status", 0) == 0 ? 0 : 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> course : myCourses(call.user)) {
                Map<String, Object> pager = coursePager(course.get("courseNo"));
                Map<String, Object> study = study(call.user, course);
                if (pager != null && same(study.get("isExam"), isExam)) {
                    Map<String, Object> row = pagerFields(pager);
                    row.put("status", 1);
                    row.put("isExam", isExam);
                    row.put("periodCount", study.get("periodCount"));
                    row.put("periodTotal", study.get("periodTotal"));
                    list.add(row);
                }
            }
            return ok("data", page(list, call));
        });
    }

    /** A practice paper of the category or of one of its sub-categories (0: every category). */
    private boolean inCategory(Map<String, Object> pager, long categoryId) {
        if (pager.get("categoryId") == null) {
            return false;
        }
        Map<String, Object> category = backend.row("examCategories", "categoryId", pager.get("categoryId"));
        return categoryId == 0 || same(pager.get("categoryId"), categoryId)
                || category != null && same(category.get("parentId"), categoryId);
    }

    /** The paper as bean.ExamPagerEntity reads it: no questions, their numbers by type. */
    private static Map<String, Object> pagerEntity(Map<String, Object> pager) {
        Map<String, Object> entity = new LinkedHashMap<>();
        for (String name : Arrays.asList("pagerId", "title", "courseName", "periodName", "lecturerName", "lecturerHeadImgUrl",
                "examTime")) {
            entity.put(name, pager.get(name));
        }
        int[] numbers = new int[4];
        for (Map<?, ?> question : questions(pager)) {
            numbers[((Number) question.get("questionsType")).intValue()]++;
        }
        entity.put("singleNumber", numbers[1]);
        entity.put("multipleNumber", numbers[2]);
        entity.put("judgmentNumber", numbers[3]);
        return entity;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> questions(Map<String, Object> pager) {
        return (List<Map<String, Object>>) pager.get("questions");
    }

    /** The course's own exam paper, or null. */
    private Map<String, Object> coursePager(Object courseNo) {
        List<Map<String, Object>> found = backend.rows("examPagers",
                row -> same(row.get("courseNo"), courseNo) && same(row.get("pagerType"), 2));
        return found.isEmpty() ? null : found.get(0);
    }

    private Map<String, Object> newExam(Map<String, Object> user, Map<String, Object> pager) {
        long id = backend.newId();
        Map<String, Object> exam = new LinkedHashMap<>();
        exam.put("examId", id);
        exam.put("examNo", "E" + id);
        exam.put("userId", user.get("userId"));
        exam.put("pagerId", pager.get("pagerId"));
        exam.put("status", 1);
        exam.put("picked", new ArrayList<List<String>>());
        backend.table("exams").add(exam);
        return exam;
    }

    private List<Map<String, Object>> myExams(Map<String, Object> user, Predicate<Map<String, Object>> filter) {
        return backend.rows("exams", row -> same(row.get("userId"), user.get("userId")) && filter.test(row));
    }

    /** The logged-in user's sitting named by the request's examNo, or null. */
    private Map<String, Object> myExam(Backend.Call call) {
        if (call.user == null) {
            return null;
        }
        List<Map<String, Object>> found = myExams(call.user, row -> same(row.get("examNo"), call.get("examNo")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static int status(Map<String, Object> exam) {
        return ((Number) exam.get("status")).intValue();
    }

    /** My exams' lists: 1 waiting for a retake (failed, applied, refused), 2 done; anything else all. */
    private static boolean listed(Map<String, Object> exam, long status) {
        int current = status(exam);
        return status == 1 ? current >= 4 && current <= 6 : status != 2 || current >= 3;
    }

    private Map<String, Object> pager(Map<String, Object> exam) {
        return backend.row("examPagers", "pagerId", exam.get("pagerId"));
    }

    /** The paper's part of bean.ExamEntity. */
    private static Map<String, Object> pagerFields(Map<String, Object> pager) {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("examTitle", pager.get("title"));
        entity.put("courseNo", pager.get("courseNo"));
        entity.put("courseName", pager.get("courseName"));
        entity.put("examType", pager.get("pagerType"));
        entity.put("pagerType", pager.get("pagerType"));
        entity.put("examPagerId", pager.get("pagerId"));
        entity.put("examTime", pager.get("examTime"));
        entity.put("questionsCount", questions(pager).size());
        entity.put("examCount", pager.get("examCount"));
        entity.put("passScore", pager.get("passScore"));
        int total = 0;
        for (Map<String, Object> question : questions(pager)) {
            total += ((Number) question.get("score")).intValue();
        }
        entity.put("totalScore", total);
        return entity;
    }

    /** A sitting as bean.ExamEntity reads it. */
    private Map<String, Object> entity(Map<String, Object> exam) {
        Map<String, Object> entity = pagerFields(pager(exam));
        for (String name : Arrays.asList("examId", "examNo", "status", "score", "useTime", "startTime", "finishTime")) {
            entity.put(name, exam.get(name));
        }
        return entity;
    }

    @SuppressWarnings("unchecked")
    private static List<String> picked(Map<String, Object> exam, int index) {
        List<List<String>> picked = (List<List<String>>) exam.get("picked");
        return index < picked.size() ? picked.get(index) : Collections.emptyList();
    }

    /** Right when the chosen answers are exactly the right key's. */
    private static boolean right(Map<String, Object> question, List<String> picked) {
        return new HashSet<>(picked).equals(new HashSet<>(Arrays.asList(String.valueOf(question.get("rightKey")).split(","))));
    }

    /** Scores the stored answers against the paper's right answers and closes the sitting. */
    private void finish(Map<String, Object> exam) {
        Map<String, Object> pager = pager(exam);
        int score = 0;
        List<Map<String, Object>> questions = questions(pager);
        for (int i = 0; i < questions.size(); i++) {
            if (right(questions.get(i), picked(exam, i))) {
                score += ((Number) questions.get(i).get("score")).intValue();
            }
        }
        String finishTime = now();
        Object startTime = exam.get("startTime") == null ? finishTime : exam.get("startTime");
        exam.put("score", score);
        exam.put("startTime", startTime);
        exam.put("finishTime", finishTime);
        exam.put("useTime", Duration.between(Instant.parse(startTime.toString()), Instant.parse(finishTime)).toMinutes());
        boolean passed = score >= ((Number) pager.get("passScore")).intValue();
        exam.put("status", passed ? 3 : ((Number) pager.get("examCount")).intValue() > 1 ? 4 : 7);
    }

    /**
     * The sitting's questions with the user's answers marked (bean.ExamItemEntity); with the key, also the right key,
     * analysis and knowledge points (bean.ExamResultItemEntity); status 1 right, 2 wrong once scored.
     */
    private List<Map<String, Object>> items(Map<String, Object> exam, boolean withKey) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> questions = questions(pager(exam));
        for (int i = 0; i < questions.size(); i++) {
            Map<String, Object> question = questions.get(i);
            List<String> picked = picked(exam, i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", question.get("title"));
            item.put("questionsType", question.get("questionsType"));
            if (status(exam) > 2) {
                item.put("status", right(question, picked) ? 1 : 2);
            }
            if (withKey) {
                item.put("rightKey", question.get("rightKey"));
                item.put("analysis", question.get("analysis"));
                item.put("knowledgePoints", question.get("knowledgePoints"));
            }
            List<Map<String, Object>> answers = new ArrayList<>();
            for (Object option : (List<?>) question.get("answers")) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("id", ((Map<?, ?>) option).get("id"));
                answer.put("title", ((Map<?, ?>) option).get("title"));
                answer.put("answer", picked.contains(String.valueOf(answer.get("id"))));
                answers.add(answer);
            }
            item.put("answers", answers);
            items.add(item);
        }
        return items;
    }

    /** A scored sitting with its questions: all of them or only the wrong ones, with or without the keys. */
    private Map<String, Object> analysis(Backend.Call call, boolean withKey, boolean wrongOnly) {
        Map<String, Object> exam = myExam(call);
        if (exam == null || status(exam) < 3) {
            return fail(exam == null ? "考试不存在" : "尚未交卷");
        }
        List<Map<String, Object>> items = items(exam, withKey);
        if (wrongOnly) {
            items.removeIf(item -> same(item.get("status"), 1));
        }
        Map<String, Object> answer = ok("exam", entity(exam));
        answer.put("items", items);
        return answer;
    }

    /** The user's bought courses (PayApi's paid orders and enrolments, status 2), each once, newest order first. */
    private List<Map<String, Object>> myCourses(Map<String, Object> user) {
        List<Map<String, Object>> courses = new ArrayList<>();
        List<Map<String, Object>> orders = backend.rows("courseOrders",
                row -> same(row.get("userId"), user.get("userId")) && same(row.get("status"), PayApi.PAID));
        Collections.reverse(orders);
        for (Map<String, Object> order : orders) {
            Map<String, Object> course = backend.row("courses", "courseNo", order.get("courseNo"));
            if (course != null && !courses.contains(course)) {
                courses.add(course);
            }
        }
        return courses;
    }

    /** The course as bean.CourseStudyEntity reads it, with the user's progress and whether the course exam is done. */
    private Map<String, Object> study(Map<String, Object> user, Map<String, Object> course) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String name : Arrays.asList("courseNo", "courseName", "courseType", "tag", "periodTotal")) {
            row.put(name, course.get(name));
        }
        row.put("periodCount", finishedPeriods(user, course.get("courseNo")));
        Map<String, Object> pager = coursePager(course.get("courseNo"));
        row.put("examPagerId", pager == null ? null : pager.get("pagerId"));
        row.put("isExam", pager != null && !myExams(user, exam -> same(exam.get("pagerId"), pager.get("pagerId"))
                && status(exam) > 2).isEmpty() ? 1 : 0);
        List<Map<String, Object>> lecturers = new ArrayList<>();
        for (Object named : (List<?>) course.get("lecturerList")) {
            Map<String, Object> lecturer = backend.row("lecturers", "lecturerNo", ((Map<?, ?>) named).get("lecturerNo"));
            if (lecturer != null) {
                Map<String, Object> entity = new LinkedHashMap<>();
                for (String name : Arrays.asList("lecturerNo", "lecturerName", "headImgUrl", "tag")) {
                    entity.put(name, lecturer.get(name));
                }
                lecturers.add(entity);
            }
        }
        row.put("lecturerList", lecturers);
        return row;
    }

    /** The dict edu_course_study_status: 1 not started, 2 studying, 3 every period finished. */
    private static long studyStatus(Map<String, Object> study) {
        int count = ((Number) study.get("periodCount")).intValue();
        return count == 0 ? 1 : count < ((Number) study.get("periodTotal")).intValue() ? 2 : 3;
    }

    /**
     * The course's periods that the user has studied through: StudyApi's studyLogs (userId, periodId, times = seconds
     * studied) against the period's length (a video's videoLength, a live class's startTime to finishTime).
     */
    private int finishedPeriods(Map<String, Object> user, Object courseNo) {
        int finished = 0;
        for (Map<String, Object> period : backend.rows("periods", row -> same(row.get("courseNo"), courseNo))) {
            long length = period.get("videoLength") != null ? (long) Double.parseDouble(String.valueOf(period.get("videoLength")))
                    : Duration.between(Instant.parse(String.valueOf(period.get("startTime"))),
                    Instant.parse(String.valueOf(period.get("finishTime")))).getSeconds();
            if (!backend.rows("studyLogs", log -> same(log.get("userId"), user.get("userId")) && same(log.get("periodId"),
                    period.get("periodId")) && ((Number) log.get("times")).longValue() >= length).isEmpty()) {
                finished++;
            }
        }
        return finished;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
