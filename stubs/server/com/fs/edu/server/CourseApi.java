package com.fs.edu.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fs.edu.server.Backend.fail;
import static com.fs.edu.server.Backend.notLoggedIn;
import static com.fs.edu.server.Backend.ok;
import static com.fs.edu.server.Backend.same;

/**
 * The course catalogue: categories, lists, search, details, reviews, whether bought.
 * A course row names its category by categoryId and its lecturers by lecturerList [{lecturerNo}] (the lecturer rows
 * are LecturerApi's); its countBuy is the sales before this server started, to which its bought orders are added.
 */
class CourseApi {

    private final Backend backend;

    CourseApi(Backend backend) throws IOException {
        this.backend = backend;
        backend.load("course");
        backend.route("api/course/getCourseCategory", call -> ok("data", backend.table("courseCategories")));
        backend.route("api/course/getCourseList", call -> {
            long categoryId = call.getLong("categoryId", 0);
            long courseType = call.getLong("courseType", 0);
            String keyword = call.get("keyword") == null ? "" : call.get("keyword").trim();
            List<Map<String, Object>> courses = backend.rows("courses", row ->
                    (categoryId == 0 || inCategory(row, categoryId)) && (courseType == 0 || same(row.get("courseType"), courseType))
                            && String.valueOf(row.get("courseName")).contains(keyword));
            long searchType = call.getLong("searchType", 1);
            Comparator<Map<String, Object>> order = order(searchType);
            if (order != null) {
                // sort (1 up, 2 down) is the price's toggle; the most sold and the newest come first.
                courses.sort(searchType == 4 && call.getLong("sort", 2) == 1 ? order : order.reversed());
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> course : courses) {
                list.add(entity(course));
            }
            return ok("data", Backend.page(list, call));
        });
        backend.route("api/course/getCourseDetails", call -> {
            Map<String, Object> course = backend.row("courses", "courseNo", call.get("courseNo"));
            if (course == null) {
                return fail("课程不存在");
            }
            Map<String, Object> details = entity(course);
            Map<String, Object> category = backend.row("courseCategories", "categoryId", course.get("categoryId"));
            details.put("categoryName", category == null ? "" : category.get("categoryName"));
            details.put("originalPrice", PayApi.money(course.get("originalPrice")));
            details.put("countPing", backend.rows("coursePings", row -> same(row.get("courseNo"), course.get("courseNo"))).size());
            details.put("isVip", course.get("isVip"));
            details.put("courseEndTime", course.get("courseEndTime"));
            details.put("introduce", course.get("introduce"));
            List<Map<String, Object>> periods = new ArrayList<>();
            for (Map<String, Object> row : backend.rows("periods", row -> same(row.get("courseNo"), course.get("courseNo")))) {
                Map<String, Object> period = fields(row, "periodId", "courseNo", "periodName", "periodType", "status", "recordFlag",
                        "startTime", "videoLength");
                Map<String, Object> lecturer = backend.row("lecturers", "lecturerNo", row.get("lecturerNo"));
                period.put("lecturerName", lecturer == null ? "" : lecturer.get("lecturerName"));
                periods.add(period);
            }
            details.put("periodList", periods);
            return ok("data", details);
        });
        backend.route("api/course/getCoursePingList", call -> {
            List<Map<String, Object>> pings = new ArrayList<>();
            for (Map<String, Object> row : backend.rows("coursePings", row -> same(row.get("courseNo"), call.get("courseNo")))) {
                pings.add(fields(row, "userNickName", "userHeadImgUrl", "pingStar", "pingContent", "pingTags", "pingTime"));
            }
            // Newest first; the times are ISO-8601 strings, which sort as text.
            pings.sort((a, b) -> String.valueOf(b.get("pingTime")).compareTo(String.valueOf(a.get("pingTime"))));
            return ok("data", Backend.page(pings, call));
        });
        backend.route("api/course/isBuy", call -> {
            if (call.user == null) {
                return notLoggedIn();
            }
            Map<String, Object> answer = ok("buy", !backend.rows("courseOrders", row -> same(row.get("userId"), call.user.get("userId"))
                    && bought(row, call.get("courseNo"))).isEmpty());
            answer.put("vip", same(call.user.get("isVip"), 1));
            return answer;
        });
    }

    /** A paid order or a free / VIP enrolment (PayApi's status 2) of the course. */
    private static boolean bought(Map<String, Object> order, Object courseNo) {
        return same(order.get("courseNo"), courseNo) && same(order.get("status"), PayApi.PAID);
    }

    /** The course's category is the given one or a sub-category of it. */
    private boolean inCategory(Map<String, Object> course, long categoryId) {
        Map<String, Object> category = backend.row("courseCategories", "categoryId", course.get("categoryId"));
        return same(course.get("categoryId"), categoryId) || category != null && same(category.get("parentId"), categoryId);
    }

    /** The list's sort keys by the app's searchType: 2 sales, 3 newest, 4 price; 1 keeps the catalogue's order. */
    private Comparator<Map<String, Object>> order(long searchType) {
        if (searchType == 2) {
            return Comparator.comparingInt(this::countBuy);
        }
        if (searchType == 3) {
            return Comparator.comparing(course -> String.valueOf(course.get("createTime")));
        }
        if (searchType == 4) {
            return Comparator.comparingDouble(course -> ((Number) course.get("coursePrice")).doubleValue());
        }
        return null;
    }

    /** The sales before this server started and the course's bought orders since. */
    private int countBuy(Map<String, Object> course) {
        return ((Number) course.get("countBuy")).intValue() + backend.rows("courseOrders", row -> bought(row, course.get("courseNo"))).size();
    }

    /** The course as bean.CourseEntity reads it, its lecturers from LecturerApi's rows, its buyers counted. */
    Map<String, Object> entity(Map<String, Object> course) {
        Map<String, Object> entity = fields(course, "courseNo", "courseName", "courseLogo", "courseType", "coursePrice",
                "periodTotal", "isFree", "isPlayback", "tag");
        entity.put("coursePrice", PayApi.money(course.get("coursePrice")));
        entity.put("countBuy", countBuy(course));
        List<Map<String, Object>> lecturers = new ArrayList<>();
        for (Object named : (List<?>) course.get("lecturerList")) {
            Map<String, Object> row = backend.row("lecturers", "lecturerNo", ((Map<?, ?>) named).get("lecturerNo"));
            if (row != null) {
                lecturers.add(fields(row, "lecturerNo", "lecturerName", "headImgUrl", "tag"));
            }
        }
        entity.put("lecturerList", lecturers);
        return entity;
    }

    /** A copy of the row with the named fields only. */
    private static Map<String, Object> fields(Map<String, Object> row, String... names) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (String name : names) {
            copy.put(name, row.get(name));
        }
        return copy;
    }
}
