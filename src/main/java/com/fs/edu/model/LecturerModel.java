/*
 * Loads a single lecturer's courses, details and paged "ping" list by handing each lecturerId
 * straight to the shared API. The result is returned as an Observable without subscribing, mapping
 * or catching errors, so all handling stays with the caller.
 */
package com.fs.edu.model;

import com.fs.edu.bean.LecturerCourseResponse;
import com.fs.edu.bean.LecturerDetailsResponse;
import com.fs.edu.bean.LecturerPingResponse;
import com.fs.edu.contract.LecturerContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class LecturerModel implements LecturerContract.Model {

    @Override
    public Observable<LecturerCourseResponse> getLecturerCourse(String lecturerId) {
        // The lecturer id is a String here, not a number, and is passed on without any check for
        // null or empty.
        return RetrofitClient.getInstance().getApi().getLecturerCourse(lecturerId);
    }

    @Override
    public Observable<LecturerDetailsResponse> getLecturerDetails(String lecturerId) {
        return RetrofitClient.getInstance().getApi().getLecturerDetails(lecturerId);
    }

    @Override
    public Observable<LecturerPingResponse> getLecturerPingList(String lecturerId, Integer page, Integer pageSize) {
        // The argument order changes from this method's signature only in meaning, not position:
        // lecturerId goes first, then page and pageSize, unlike LecturerListModel where the page
        // comes first.
        return RetrofitClient.getInstance().getApi().getLecturerPingList(lecturerId,page,pageSize);
    }
}
