/*
 * Gives each screen activity its presenter. A caller builds the component through Builder, then
 * calls the inject overload that matches the activity's type. That overload hands off to a private
 * helper, which creates the presenter and stores it on the activity through
 * BaseMvpActivity_MembersInjector. Most presenters are built with no-argument constructors, but
 * the main, coin, coupon, study-log and address presenters are built from the BaseMvpActivity
 * supplied by ActivityModule. That activity comes from one caching provider set up during
 * construction, so every presenter that takes it from one component receives the same object.
 */
package com.fs.edu.di.component;

import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.base.BaseMvpActivity_MembersInjector;
import com.fs.edu.di.module.ActivityModule;
import com.fs.edu.di.module.ActivityModule_ProvideActivityFactory;
import com.fs.edu.presenter.CertPresenter;
import com.fs.edu.presenter.CoursePayPresenter;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.presenter.CourseVideoPresenter;
import com.fs.edu.presenter.GoodsBuyPresenter;
import com.fs.edu.presenter.GoodsCartPresenter;
import com.fs.edu.presenter.GoodsListPresenter;
import com.fs.edu.presenter.GoodsOrderPingPresenter;
import com.fs.edu.presenter.GoodsPresenter;
import com.fs.edu.presenter.LecturerListPresenter;
import com.fs.edu.presenter.LecturerPresenter;
import com.fs.edu.presenter.LoginPresenter;
import com.fs.edu.presenter.MainPresenter;
import com.fs.edu.presenter.MinePresenter;
import com.fs.edu.presenter.MsgPresenter;
import com.fs.edu.presenter.MyAddressPresenter;
import com.fs.edu.presenter.MyCoinPresenter;
import com.fs.edu.presenter.MyCouponPresenter;
import com.fs.edu.presenter.MyCourseStudyLogPresenter;
import com.fs.edu.presenter.MyExamPresenter;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.presenter.UserInfoPresenter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Objects of this class come only from Builder.build, because the constructor is private. The
 * public inject overloads are the ActivityComponent contract, and the private inject helpers hold
 * the actual wiring. The class keeps no presenter between calls: each injection builds a fresh
 * presenter, so two activities never share one, and neither does one activity injected twice.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned once in initialize and read by the five get*Presenter helpers. DoubleCheck makes it
   * lazy and memoizing, so the module's provide method runs on the first get() and later calls
   * return that cached activity. The same object is returned for the whole life of this component.
   */
  private Provider<BaseMvpActivity> provideActivityProvider;

  /**
   * Runs only from Builder.build, after build has checked that activityModule and appComponent are
   * non-null. initialize can therefore read builder.activityModule without a null check. The
   * builder is not kept after this point.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for creating a component. Set activityModule and appComponent on the returned
   * Builder, then call build. Leaving either one out makes build throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new MainPresenter on every call. The activity argument is the cached one from
   * provideActivityProvider, so this is the module's activity and not necessarily the activity
   * being injected. MainActivity, ServiceActivity, H5Activity and CourseH5Activity all get their
   * presenter from here.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(provideActivityProvider.get());
  }

  /**
   * Same pattern as getMainPresenter: a fresh presenter on each call, built around the shared
   * module activity. Only MyCoinActivity uses it.
   */
  private MyCoinPresenter getMyCoinPresenter() {
    return new MyCoinPresenter(provideActivityProvider.get());
  }

  /**
   * Fresh MyCouponPresenter per call, built around the cached module activity. Only
   * MyCouponActivity uses it.
   */
  private MyCouponPresenter getMyCouponPresenter() {
    return new MyCouponPresenter(provideActivityProvider.get());
  }

  /**
   * Fresh MyCourseStudyLogPresenter per call, built around the cached module activity.
   * LearningTrajectoryActivity is its only caller.
   */
  private MyCourseStudyLogPresenter getMyCourseStudyLogPresenter() {
    return new MyCourseStudyLogPresenter(provideActivityProvider.get());
  }

  /**
   * Called by both address screens, MyAddressActivity and MyAddressEditActivity. Each gets its own
   * presenter instance, but both presenters wrap the same cached module activity.
   */
  private MyAddressPresenter getMyAddressPresenter() {
    return new MyAddressPresenter(provideActivityProvider.get());
  }

  /**
   * Must finish before any get*Presenter helper runs, or provideActivityProvider.get() would hit a
   * null field. The constructor calls it first, which guarantees this order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory reads activityModule, which Builder.build has already checked is non-null.
    // Wrapping the factory in DoubleCheck.provider means the module is asked at most once per
    // component. A second component built with another module gets its own provider and its own
    // activity.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  /**
   * Every inject overload below only forwards to its private helper. Java picks the overload from
   * the argument's static type at compile time, so the argument must be typed as the concrete
   * activity class.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    // LoginPresenter is a no-argument presenter. The same type is also given to LoginPwdActivity,
    // RegisterActivity and BindWeixinActivity.
    injectLoginActivity(activity);
  }

  @Override
  public void inject(LecturerListActivity activity) {
    injectLecturerListActivity(activity);
  }

  @Override
  public void inject(SearchLectuerActivity activity) {
    injectSearchLectuerActivity(activity);
  }

  @Override
  public void inject(LecturerDetailsActivity activity) {
    injectLecturerDetailsActivity(activity);
  }

  @Override
  public void inject(GoodsListActivity activity) {
    injectGoodsListActivity(activity);
  }

  @Override
  public void inject(GoodsDetailsActivity activity) {
    injectGoodsDetailsActivity(activity);
  }

  @Override
  public void inject(CourseDetailsActivity activity) {
    injectCourseDetailsActivity(activity);
  }

  @Override
  public void inject(CoursePayActivity activity) {
    injectCoursePayActivity(activity);
  }

  @Override
  public void inject(CoursePayResultActivity activity) {
    injectCoursePayResultActivity(activity);
  }

  @Override
  public void inject(ExamActivity activity) {
    injectExamActivity(activity);
  }

  @Override
  public void inject(GoodsCartsActivity activity) {
    injectGoodsCartsActivity(activity);
  }

  @Override
  public void inject(GoodsPayActivity activity) {
    injectGoodsPayActivity(activity);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectUserInfoActivity(activity);
  }

  @Override
  public void inject(MyCoinActivity activity) {
    injectMyCoinActivity(activity);
  }

  @Override
  public void inject(MyCertificateActivity activity) {
    injectMyCertificateActivity(activity);
  }

  @Override
  public void inject(MyCourseStudyListActivity activity) {
    injectMyCourseStudyListActivity(activity);
  }

  @Override
  public void inject(MyOrderActivity activity) {
    injectMyOrderActivity(activity);
  }

  @Override
  public void inject(MyCouponActivity activity) {
    injectMyCouponActivity(activity);
  }

  @Override
  public void inject(LearningTrajectoryActivity activity) {
    injectLearningTrajectoryActivity(activity);
  }

  @Override
  public void inject(MyCourseOrderDetailsActivity activity) {
    injectMyCourseOrderDetailsActivity(activity);
  }

  @Override
  public void inject(MyGoodsOrderDetailsActivity activity) {
    injectMyGoodsOrderDetailsActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(ExamResultActivity activity) {
    injectExamResultActivity(activity);
  }

  @Override
  public void inject(MyAddressActivity activity) {
    injectMyAddressActivity(activity);
  }

  @Override
  public void inject(MyAddressEditActivity activity) {
    injectMyAddressEditActivity(activity);
  }

  @Override
  public void inject(GoodsPayResultActivity activity) {
    injectGoodsPayResultActivity(activity);
  }

  @Override
  public void inject(CourseVieoActivity activity) {
    injectCourseVieoActivity(activity);
  }

  @Override
  public void inject(CourseLiveActivity activity) {
    injectCourseLiveActivity(activity);
  }

  @Override
  public void inject(ServiceActivity activity) {
    injectServiceActivity(activity);
  }

  @Override
  public void inject(MyExamActivity activity) {
    injectMyExamActivity(activity);
  }

  @Override
  public void inject(ExamErrorAnalysisActivity activity) {
    injectExamErrorAnalysisActivity(activity);
  }

  @Override
  public void inject(MyCertInfoEditActivity activity) {
    injectMyCertInfoEditActivity(activity);
  }

  @Override
  public void inject(CourseChapterPeriodActivity activity) {
    injectCourseChapterPeriodActivity(activity);
  }

  @Override
  public void inject(CoursePingActivity activity) {
    injectCoursePingActivity(activity);
  }

  @Override
  public void inject(UserAccountActivity activity) {
    injectUserAccountActivity(activity);
  }

  @Override
  public void inject(MsgActivity activity) {
    injectMsgActivity(activity);
  }

  @Override
  public void inject(UserCourseRemindActivity activity) {
    injectUserCourseRemindActivity(activity);
  }

  @Override
  public void inject(SearchCourseActivity activity) {
    injectSearchCourseActivity(activity);
  }

  @Override
  public void inject(H5Activity activity) {
    injectH5Activity(activity);
  }

  @Override
  public void inject(CourseH5Activity activity) {
    injectCourseH5Activity(activity);
  }

  @Override
  public void inject(CourseLiveRecordActivity activity) {
    injectCourseLiveRecordActivity(activity);
  }

  @Override
  public void inject(GoodsPayOrderActivity activity) {
    injectGoodsPayOrderActivity(activity);
  }

  @Override
  public void inject(SearchGoodsActivity activity) {
    injectSearchGoodsActivity(activity);
  }

  @Override
  public void inject(MyExamTestActivity activity) {
    injectMyExamTestActivity(activity);
  }

  @Override
  public void inject(ExamListActivity activity) {
    injectExamListActivity(activity);
  }

  @Override
  public void inject(CoursePeriodPingActivity activity) {
    injectCoursePeriodPingActivity(activity);
  }

  @Override
  public void inject(CourseOrderRefundActivity activity) {
    injectCourseOrderRefundActivity(activity);
  }

  @Override
  public void inject(GoodsOrderRefundActivity activity) {
    injectGoodsOrderRefundActivity(activity);
  }

  @Override
  public void inject(GoodsOrderPingActivity activity) {
    injectGoodsOrderPingActivity(activity);
  }

  @Override
  public void inject(LoginPwdActivity activity) {
    injectLoginPwdActivity(activity);
  }

  @Override
  public void inject(AccountConfigActivity activity) {
    injectAccountConfigActivity(activity);
  }

  @Override
  public void inject(UserPwdActivity activity) {
    injectUserPwdActivity(activity);
  }

  @Override
  public void inject(CertificateSearchActivity activity) {
    injectCertificateSearchActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(BindWeixinActivity activity) {
    injectBindWeixinActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // BaseMvpActivity_MembersInjector writes the presenter onto the activity's presenter member.
    // This must happen before the activity uses that presenter, so callers inject early in the
    // activity's life.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // A new LoginPresenter is created here and in three other helpers. The login-related screens
    // never share state through their presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private LecturerListActivity injectLecturerListActivity(LecturerListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LecturerListPresenter());
    return instance;
  }

  private SearchLectuerActivity injectSearchLectuerActivity(SearchLectuerActivity instance) {
    // The lecturer search screen reuses the lecturer list presenter type, LecturerListPresenter.
    // It still gets its own new instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LecturerListPresenter());
    return instance;
  }

  private LecturerDetailsActivity injectLecturerDetailsActivity(
      LecturerDetailsActivity instance) {
    // LecturerPresenter is used by this screen only, and it takes no constructor arguments.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LecturerPresenter());
    return instance;
  }

  private GoodsListActivity injectGoodsListActivity(GoodsListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsListPresenter());
    return instance;
  }

  private GoodsDetailsActivity injectGoodsDetailsActivity(GoodsDetailsActivity instance) {
    // GoodsPresenter appears only here. The goods list and the goods search screens use
    // GoodsListPresenter instead.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsPresenter());
    return instance;
  }

  private CourseDetailsActivity injectCourseDetailsActivity(CourseDetailsActivity instance) {
    // CoursePresenter is the most widely used type. It also goes to MyCourseStudyListActivity,
    // CourseLiveActivity, CourseChapterPeriodActivity, CoursePingActivity, SearchCourseActivity,
    // CourseLiveRecordActivity and CoursePeriodPingActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private CoursePayActivity injectCoursePayActivity(CoursePayActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePayPresenter());
    return instance;
  }

  private CoursePayResultActivity injectCoursePayResultActivity(CoursePayResultActivity instance) {
    // The course payment result screen uses the same presenter type as the payment screen,
    // CoursePayPresenter. It gets a new instance, not the one from CoursePayActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePayPresenter());
    return instance;
  }

  private ExamActivity injectExamActivity(ExamActivity instance) {
    // MyExamPresenter also serves ExamResultActivity, ExamErrorAnalysisActivity,
    // MyExamTestActivity and ExamListActivity. MyExamActivity is wired to MinePresenter instead.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyExamPresenter());
    return instance;
  }

  private GoodsCartsActivity injectGoodsCartsActivity(GoodsCartsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsCartPresenter());
    return instance;
  }

  private GoodsPayActivity injectGoodsPayActivity(GoodsPayActivity instance) {
    // GoodsBuyPresenter goes to three goods purchase screens: this one, GoodsPayResultActivity and
    // GoodsPayOrderActivity. Each gets a separate object.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsBuyPresenter());
    return instance;
  }

  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    // UserInfoPresenter is shared as a type by this screen and by SettingActivity,
    // UserAccountActivity, UserCourseRemindActivity, AccountConfigActivity and UserPwdActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UserInfoPresenter());
    return instance;
  }

  private MyCoinActivity injectMyCoinActivity(MyCoinActivity instance) {
    // The first get*Presenter call in a component triggers ActivityModule's provide method. After
    // that the cached activity is reused.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyCoinPresenter());
    return instance;
  }

  private MyCertificateActivity injectMyCertificateActivity(MyCertificateActivity instance) {
    // CertPresenter also goes to MyCertInfoEditActivity and CertificateSearchActivity, each time
    // as a fresh instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CertPresenter());
    return instance;
  }

  private MyCourseStudyListActivity injectMyCourseStudyListActivity(
      MyCourseStudyListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
    // MyOrderPresenter is given to the order list, both order detail screens and both refund
    // screens.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  private MyCouponActivity injectMyCouponActivity(MyCouponActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyCouponPresenter());
    return instance;
  }

  private LearningTrajectoryActivity injectLearningTrajectoryActivity(
      LearningTrajectoryActivity instance) {
    // Takes its presenter from getMyCourseStudyLogPresenter, so the presenter is built around the
    // module's cached activity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyCourseStudyLogPresenter());
    return instance;
  }

  private MyCourseOrderDetailsActivity injectMyCourseOrderDetailsActivity(
      MyCourseOrderDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  private MyGoodsOrderDetailsActivity injectMyGoodsOrderDetailsActivity(
      MyGoodsOrderDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UserInfoPresenter());
    return instance;
  }

  private ExamResultActivity injectExamResultActivity(ExamResultActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyExamPresenter());
    return instance;
  }

  private MyAddressActivity injectMyAddressActivity(MyAddressActivity instance) {
    // Shares its presenter factory with MyAddressEditActivity. The two screens never hold the same
    // presenter object, because each call builds a new one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyAddressPresenter());
    return instance;
  }

  private MyAddressEditActivity injectMyAddressEditActivity(MyAddressEditActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyAddressPresenter());
    return instance;
  }

  private GoodsPayResultActivity injectGoodsPayResultActivity(GoodsPayResultActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsBuyPresenter());
    return instance;
  }

  private CourseVieoActivity injectCourseVieoActivity(CourseVieoActivity instance) {
    // CourseVideoPresenter is used by this screen only.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CourseVideoPresenter());
    return instance;
  }

  private CourseLiveActivity injectCourseLiveActivity(CourseLiveActivity instance) {
    // The live course screen uses the general CoursePresenter. No live-specific presenter type is
    // wired here.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private ServiceActivity injectServiceActivity(ServiceActivity instance) {
    // ServiceActivity receives a MainPresenter built from the cached module activity, the same
    // kind of presenter MainActivity gets.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private MyExamActivity injectMyExamActivity(MyExamActivity instance) {
    // MyExamActivity gets MinePresenter, while the other exam screens get MyExamPresenter.
    // Changing this mapping changes which presenter methods the screen can reach.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MinePresenter());
    return instance;
  }

  private ExamErrorAnalysisActivity injectExamErrorAnalysisActivity(
      ExamErrorAnalysisActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyExamPresenter());
    return instance;
  }

  private MyCertInfoEditActivity injectMyCertInfoEditActivity(MyCertInfoEditActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CertPresenter());
    return instance;
  }

  private CourseChapterPeriodActivity injectCourseChapterPeriodActivity(
      CourseChapterPeriodActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private CoursePingActivity injectCoursePingActivity(CoursePingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private UserAccountActivity injectUserAccountActivity(UserAccountActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UserInfoPresenter());
    return instance;
  }

  private MsgActivity injectMsgActivity(MsgActivity instance) {
    // MsgPresenter is used by this screen only, and it has a no-argument constructor.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MsgPresenter());
    return instance;
  }

  private UserCourseRemindActivity injectUserCourseRemindActivity(
      UserCourseRemindActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UserInfoPresenter());
    return instance;
  }

  private SearchCourseActivity injectSearchCourseActivity(SearchCourseActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private H5Activity injectH5Activity(H5Activity instance) {
    // Both web-view screens, H5Activity and CourseH5Activity, get a MainPresenter through
    // getMainPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private CourseH5Activity injectCourseH5Activity(CourseH5Activity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private CourseLiveRecordActivity injectCourseLiveRecordActivity(
      CourseLiveRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private GoodsPayOrderActivity injectGoodsPayOrderActivity(GoodsPayOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsBuyPresenter());
    return instance;
  }

  private SearchGoodsActivity injectSearchGoodsActivity(SearchGoodsActivity instance) {
    // The goods search screen uses GoodsListPresenter, the same presenter type as
    // GoodsListActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsListPresenter());
    return instance;
  }

  private MyExamTestActivity injectMyExamTestActivity(MyExamTestActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyExamPresenter());
    return instance;
  }

  private ExamListActivity injectExamListActivity(ExamListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyExamPresenter());
    return instance;
  }

  private CoursePeriodPingActivity injectCoursePeriodPingActivity(
      CoursePeriodPingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private CourseOrderRefundActivity injectCourseOrderRefundActivity(
      CourseOrderRefundActivity instance) {
    // The course refund and goods refund screens both use MyOrderPresenter, so refund handling
    // goes through the order presenter type.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  private GoodsOrderRefundActivity injectGoodsOrderRefundActivity(
      GoodsOrderRefundActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  private GoodsOrderPingActivity injectGoodsOrderPingActivity(GoodsOrderPingActivity instance) {
    // GoodsOrderPingPresenter is used by this screen only.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsOrderPingPresenter());
    return instance;
  }

  private LoginPwdActivity injectLoginPwdActivity(LoginPwdActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private AccountConfigActivity injectAccountConfigActivity(AccountConfigActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UserInfoPresenter());
    return instance;
  }

  private UserPwdActivity injectUserPwdActivity(UserPwdActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UserInfoPresenter());
    return instance;
  }

  private CertificateSearchActivity injectCertificateSearchActivity(
      CertificateSearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CertPresenter());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // Registration uses LoginPresenter, like the login and password-login screens.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  private BindWeixinActivity injectBindWeixinActivity(BindWeixinActivity instance) {
    // The last of the four LoginPresenter screens, each given a separate presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    return instance;
  }

  /**
   * Collects the two required dependencies before construction. The setters can be called in any
   * order, and calling one again replaces the earlier value. build is the only way to get a
   * component.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates both dependencies before constructing anything, so a half-configured component is
     * never returned. Each call to build makes a new component with its own cached activity
     * provider.
     */
    public ActivityComponent build() {
      // The error message uses the module's canonical class name, for example naming
      // com.fs.edu.di.module.ActivityModule as the missing piece. activityModule is checked first,
      // so when both are missing only this message appears.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // appComponent must be set even though the component only uses activityModule when it builds
      // its presenters.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on null. A bad argument
      // fails here rather than later in build. The builder itself is returned so calls can be
      // chained.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rejection as activityModule. Passing null never clears a value set earlier,
      // because the throw happens before the assignment.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
