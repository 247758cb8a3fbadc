/*
 * Declares an empty MVP contract for a settings screen; its View only inherits BaseView.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;

public interface SettingContract {

    interface View extends BaseView {
    }

    interface Model {
    }

    interface Presenter {
    }
}
