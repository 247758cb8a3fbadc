/*
 * Pairs the settings view contract with a SettingModel created alongside the presenter, and
 * declares no presenter operations beyond what BasePresenter provides.
 */
package com.fs.edu.presenter;

import com.fs.edu.base.BasePresenter;
import com.fs.edu.contract.SettingContract;
import com.fs.edu.model.SettingModel;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    private SettingContract.Model model = new SettingModel();

    @Inject
    public SettingPresenter() {
    }

}
