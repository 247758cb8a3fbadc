package com.fs.edu.server;

/** Studying a bought course: periods, video progress, live classes, replays, study records. */
class StudyApi {

    StudyApi(Backend backend) {
    }
}
