/*
 * Presenter for the course list view that only creates its CourseListModel and declares no request
 * methods beyond those inherited from BasePresenter.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.contract.CourseListContract;
import com.fs.edu.model.CourseListModel;

import javax.inject.Inject;

public class CourseListPresenter extends BasePresenter<CourseListContract.View> implements CourseListContract.Presenter  {

    private CourseListContract.Model model;

    @Inject
    public CourseListPresenter() {
        model = new CourseListModel();
    }
}
