package com.fs.edu.server;

/** The course catalogue: categories, lists, search, details, reviews, whether bought. */
class CourseApi {

    CourseApi(Backend backend) throws java.io.IOException {
        backend.load("course");
    }
}
