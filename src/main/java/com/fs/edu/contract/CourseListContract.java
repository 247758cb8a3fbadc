/*
 * Declares empty Model, View and Presenter roles for the course list screen.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;

/**
 *  课程列表
 *
 */
public interface CourseListContract {

    interface Model {

    }

    interface View extends BaseView {

     }


    interface Presenter {


    }

}
