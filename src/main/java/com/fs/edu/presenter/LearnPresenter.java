/*
 * Presenter for the learn view, which only creates its model at construction and defines no
 * request methods of its own.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.contract.LearnContract;
import com.fs.edu.model.LearnModel;

import javax.inject.Inject;

public class LearnPresenter extends BasePresenter<LearnContract.View> implements LearnContract.Presenter {

    private LearnContract.Model model;

    @Inject
    public LearnPresenter(){
        this.model = new LearnModel();
    }
}
