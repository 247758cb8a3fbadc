/*
 * Declares empty Model, View and Presenter roles for the learner's course list.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;

/**
 *  我的课程列表
 *
 */
public interface LearnContract {

    interface Model {

    }

    interface View extends BaseView {

     }


    interface Presenter {


    }

}
