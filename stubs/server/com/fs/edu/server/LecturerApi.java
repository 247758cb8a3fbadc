package com.fs.edu.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Lecturers: list by tag, details, courses, reviews. A course names its lecturers in lecturerList [{lecturerNo}]. */
class LecturerApi {

    private final Backend backend;

    LecturerApi(Backend backend) throws IOException {
        this.backend = backend;
        backend.load("lecturer");
        backend.route("api/lecturer/getLecturerList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : backend.rows("lecturers", row -> matches(row, call.get("tag")))) {
                Map<String, Object> lecturer = new LinkedHashMap<>(row);
                lecturer.put("courses", courses(row.get("lecturerNo")));
                list.add(lecturer);
            }
            return Backend.ok("data", Backend.page(list, call));
        });
        backend.route("api/lecturer/getLecturerDetails", call -> {
            Map<String, Object> lecturer = backend.row("lecturers", "lecturerNo", call.get("lecturerNo"));
            return lecturer == null ? Backend.fail("讲师不存在") : Backend.ok("data", lecturer);
        });
        backend.route("api/lecturer/getLecturerCourse", call -> Backend.ok("data", courses(call.get("lecturerNo"))));
        backend.route("api/lecturer/getLecturerPingList", call -> {
            // A lecturer's reviews are the reviews of the courses that name them (CourseApi's coursePings).
            List<Object> courseNos = new ArrayList<>();
            for (Map<String, Object> course : courses(call.get("lecturerNo"))) {
                courseNos.add(course.get("courseNo"));
            }
            List<Map<String, Object>> pings = backend.rows("coursePings", row -> courseNos.contains(row.get("courseNo")));
            // Newest first; the times are ISO-8601 strings, which sort as text.
            pings.sort((a, b) -> String.valueOf(b.get("pingTime")).compareTo(String.valueOf(a.get("pingTime"))));
            return Backend.ok("data", Backend.page(pings, call));
        });
    }

    /** The one filter the list takes: a tag of the lecturer's, or (typed in the search) part of the name. */
    private static boolean matches(Map<String, Object> lecturer, String tag) {
        if (tag == null || tag.trim().isEmpty()) {
            return true;
        }
        return Arrays.asList(String.valueOf(lecturer.get("tag")).split(",")).contains(tag.trim())
                || String.valueOf(lecturer.get("lecturerName")).contains(tag.trim());
    }

    /** The courses whose lecturerList names this lecturer. */
    private List<Map<String, Object>> courses(Object lecturerNo) {
        return backend.rows("courses", course -> {
            Object lecturers = course.get("lecturerList");
            if (lecturers instanceof List) {
                for (Object lecturer : (List<?>) lecturers) {
                    if (lecturer instanceof Map && Backend.same(((Map<?, ?>) lecturer).get("lecturerNo"), lecturerNo)) {
                        return true;
                    }
                }
            }
            return false;
        });
    }
}
