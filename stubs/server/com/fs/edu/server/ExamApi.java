package com.fs.edu.server;

/** Exams and my courses by study status. */
class ExamApi {

    ExamApi(Backend backend) {
    }
}
