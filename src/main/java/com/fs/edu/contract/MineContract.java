/*
 * Defines the MVP contract for a profile screen that loads user info and the record returned by
 * getMyNewCourseStudy. Neither Model call takes arguments, and each response type is what the
 * matching View method receives.
 */
package com.fs.edu.contract;

import com.fs.edu.base.BaseView;
import com.fs.edu.bean.MyNewCourseStueyResponse;
import com.fs.edu.bean.UserResponse;

import io.reactivex.Observable;

public interface MineContract {

    interface View extends BaseView {

        void getUserInfo(UserResponse userResponse);

        void getMyNewCourseStudy(MyNewCourseStueyResponse myNewCourseStueyResponse);
    }

    interface Model {

        Observable<UserResponse> getUserInfo();

        Observable<MyNewCourseStueyResponse> getMyNewCourseStudy();
    }

    interface Presenter {
        void getUserInfo();

        void getMyNewCourseStudy();
    }
}
