/*
 * Declares the activity-level Dagger component, which has one members-injection method per
 * activity class listed below. Each method fills that activity's injectable members from
 * ActivityModule bindings and @Inject constructors. It depends on AppComponent, so an AppComponent
 * instance must be passed in when this component is built. AppComponent declares no provision
 * methods, so nothing is drawn from it through that dependency. An activity has to call its own
 * overload before it reads any injected field, because those fields stay unset until the call.
 */
package com.fs.edu.di.component;

import com.fs.edu.di.module.ActivityModule;
import com.fs.edu.di.scope.ActivityScope;
import com.fs.edu.ui.BindWeixinActivity;
import com.fs.edu.ui.LoginActivity;
import com.fs.edu.ui.LoginPwdActivity;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.RegisterActivity;
import com.fs.edu.ui.SearchCourseActivity;
import com.fs.edu.ui.SearchGoodsActivity;
import com.fs.edu.ui.SearchLectuerActivity;
import com.fs.edu.ui.common.CourseH5Activity;
import com.fs.edu.ui.common.H5Activity;
import com.fs.edu.ui.course.CourseChapterPeriodActivity;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.ui.course.CourseLiveActivity;
import com.fs.edu.ui.course.CourseLiveRecordActivity;
import com.fs.edu.ui.course.CoursePayActivity;
import com.fs.edu.ui.course.CoursePayResultActivity;
import com.fs.edu.ui.course.CoursePeriodPingActivity;
import com.fs.edu.ui.course.CoursePingActivity;
import com.fs.edu.ui.course.CourseVieoActivity;
import com.fs.edu.ui.home.goods.GoodsCartsActivity;
import com.fs.edu.ui.home.goods.GoodsDetailsActivity;
import com.fs.edu.ui.home.goods.GoodsListActivity;
import com.fs.edu.ui.home.goods.GoodsOrderPingActivity;
import com.fs.edu.ui.home.goods.GoodsPayActivity;
import com.fs.edu.ui.home.goods.GoodsPayOrderActivity;
import com.fs.edu.ui.home.goods.GoodsPayResultActivity;
import com.fs.edu.ui.home.lecturer.LecturerDetailsActivity;
import com.fs.edu.ui.home.lecturer.LecturerListActivity;
import com.fs.edu.ui.learn.ExamActivity;
import com.fs.edu.ui.learn.ExamErrorAnalysisActivity;
import com.fs.edu.ui.learn.ExamListActivity;
import com.fs.edu.ui.learn.ExamResultActivity;
import com.fs.edu.ui.mine.AccountConfigActivity;
import com.fs.edu.ui.mine.CertificateSearchActivity;
import com.fs.edu.ui.mine.CourseOrderRefundActivity;
import com.fs.edu.ui.mine.GoodsOrderRefundActivity;
import com.fs.edu.ui.mine.LearningTrajectoryActivity;
import com.fs.edu.ui.mine.MsgActivity;
import com.fs.edu.ui.mine.MyAddressActivity;
import com.fs.edu.ui.mine.MyAddressEditActivity;
import com.fs.edu.ui.mine.MyCertInfoEditActivity;
import com.fs.edu.ui.mine.MyCertificateActivity;
import com.fs.edu.ui.mine.MyCoinActivity;
import com.fs.edu.ui.mine.MyCouponActivity;
import com.fs.edu.ui.mine.MyCourseOrderDetailsActivity;
import com.fs.edu.ui.mine.MyCourseStudyListActivity;
import com.fs.edu.ui.mine.MyExamActivity;
import com.fs.edu.ui.mine.MyExamTestActivity;
import com.fs.edu.ui.mine.MyGoodsOrderDetailsActivity;
import com.fs.edu.ui.mine.MyOrderActivity;
import com.fs.edu.ui.mine.ServiceActivity;
import com.fs.edu.ui.mine.SettingActivity;
import com.fs.edu.ui.mine.UserAccountActivity;
import com.fs.edu.ui.mine.UserCourseRemindActivity;
import com.fs.edu.ui.mine.UserInfoActivity;
import com.fs.edu.ui.mine.UserPwdActivity;

import dagger.Component;

/**
 * The component carries ActivityScope so ActivityModule bindings marked with that scope are
 * allowed here and are cached once per component instance. Dagger rejects a binding whose scope
 * differs from its component's scope. The scope also has to differ from AppComponent's Singleton,
 * because a scoped component cannot depend on a component with the same scope.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(MainActivity activity);

    /**
     * Calling inject a second time on the same activity assigns every injected field again.
     * Unscoped bindings then get new objects, while ActivityScope bindings reuse the component's
     * cached ones.
     */
    void inject(LoginActivity activity);

    void inject(BindWeixinActivity activity);

    void inject(RegisterActivity activity);

    void inject(LoginPwdActivity activity);

    void inject(H5Activity activity);

    void inject(CourseH5Activity activity);

    void inject(LecturerListActivity activity);

    void inject(LecturerDetailsActivity activity);

    void inject(SearchLectuerActivity activity);

    /**
     * Each activity type appears in exactly one overload, and two overloads with the same
     * parameter type would not compile. Keep that in mind when adding or renaming screens.
     */
    void inject(GoodsListActivity activity);

    void inject(GoodsDetailsActivity activity);

    void inject(GoodsCartsActivity activity);

    void inject(GoodsOrderPingActivity activity);

    void inject(GoodsPayActivity activity);

    void inject(GoodsPayOrderActivity activity);

    void inject(GoodsPayResultActivity activity);

    void inject(CourseDetailsActivity activity);

    void inject(CourseChapterPeriodActivity activity);

    void inject(CourseLiveActivity activity);

    void inject(CourseLiveRecordActivity activity);

    void inject(CoursePayActivity activity);

    void inject(CoursePingActivity activity);

    void inject(SearchCourseActivity activity);

    void inject(CourseVieoActivity activity);

    void inject(CoursePayResultActivity activity);

    void inject(CoursePeriodPingActivity activity);

    /**
     * Activities that live in different ui subpackages share this one component. Any binding
     * scoped to it is therefore shared by every activity injected through the same component
     * instance.
     */
    void inject(ExamListActivity activity);

    void inject(ExamActivity activity);

    void inject(SearchGoodsActivity activity);

    void inject(ExamErrorAnalysisActivity activity);

    void inject(ExamResultActivity activity);

    void inject(UserInfoActivity activity);

    void inject(MyExamActivity activity);

    void inject(MyExamTestActivity activity);

    void inject(LearningTrajectoryActivity activity);

    void inject(MyCertificateActivity activity);

    void inject(CertificateSearchActivity activity);

    void inject(SettingActivity activity);

    void inject(UserPwdActivity activity);

    void inject(MyCouponActivity activity);

    void inject(MyCoinActivity activity);

    void inject(MyCourseStudyListActivity activity);

    void inject(MyOrderActivity activity);

    void inject(MyCourseOrderDetailsActivity activity);

    void inject(MsgActivity activity);

    void inject(ServiceActivity activity);

    void inject(MyGoodsOrderDetailsActivity activity);

    void inject(MyAddressActivity activity);

    void inject(MyAddressEditActivity activity);

    void inject(UserAccountActivity activity);

    void inject(CourseOrderRefundActivity activity);

    void inject(GoodsOrderRefundActivity activity);

    void inject(MyCertInfoEditActivity activity);

    void inject(AccountConfigActivity activity);

    /**
     * A new activity that needs injection must get its own overload here, declared with its
     * concrete class. Without one, this component cannot fill that activity's fields.
     */
    void inject(UserCourseRemindActivity activity);

}
