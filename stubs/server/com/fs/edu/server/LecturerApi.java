package com.fs.edu.server;

/** Lecturers: list by tag, details, courses, reviews. */
class LecturerApi {

    LecturerApi(Backend backend) {
    }
}
