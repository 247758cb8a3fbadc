/*
 * Implements FragmentComponent. A Builder collects a FragmentModule and an AppComponent, build()
 * refuses to continue unless both are set, and the constructor wires one memoizing Activity
 * provider from the module. Each public inject overload forwards to a private helper, which
 * constructs a brand-new presenter of a fixed class and hands it to the fragment through
 * BaseMvpFragment_MembersInjector.injectMPresenter. Presenters are never cached: several fragment
 * types map to the same presenter class, yet every injection call makes its own instance. The only
 * state kept across calls is the Activity provider, whose first result is reused for the life of
 * the component.
 */
package com.fs.edu.di.component;

import android.app.Activity;

import com.fs.edu.base.BaseMvpFragment_MembersInjector;
import com.fs.edu.di.module.FragmentModule;
import com.fs.edu.di.module.FragmentModule_ProvideActivityFactory;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.presenter.GoodsListPresenter;
import com.fs.edu.presenter.GoodsPresenter;
import com.fs.edu.presenter.HomePresenter;
import com.fs.edu.presenter.LecturerListPresenter;
import com.fs.edu.presenter.LecturerPresenter;
import com.fs.edu.presenter.MinePresenter;
import com.fs.edu.presenter.MyCourseListPresenter;
import com.fs.edu.presenter.MyExamPresenter;
import com.fs.edu.presenter.MyOrderPresenter;
import com.fs.edu.ui.course.CourseDetailsInfoFragment;
import com.fs.edu.ui.course.CourseDetailsPeriodFragment;
import com.fs.edu.ui.course.CourseDetailsPingFragment;
import com.fs.edu.ui.course.CourseFragment;
import com.fs.edu.ui.course.CourseListFragment;
import com.fs.edu.ui.home.HomeFragment;
import com.fs.edu.ui.home.goods.GoodsDetailsFragment;
import com.fs.edu.ui.home.goods.GoodsDetailsPingFragment;
import com.fs.edu.ui.home.goods.GoodsListFragment;
import com.fs.edu.ui.home.lecturer.LecturerCourseFragment;
import com.fs.edu.ui.home.lecturer.LecturerDetailsFragment;
import com.fs.edu.ui.home.lecturer.LecturerListFragment;
import com.fs.edu.ui.home.lecturer.LecturerPingFragment;
import com.fs.edu.ui.learn.ExamFragment;
import com.fs.edu.ui.learn.LearnFragment;
import com.fs.edu.ui.learn.MyCourseFragment;
import com.fs.edu.ui.mine.MineFragment;
import com.fs.edu.ui.mine.MyCourseOrderFragment;
import com.fs.edu.ui.mine.MyCourseOrderListFragment;
import com.fs.edu.ui.mine.MyCourseStudyFragment;
import com.fs.edu.ui.mine.MyExamFragment;
import com.fs.edu.ui.mine.MyGoodsOrderFragment;
import com.fs.edu.ui.mine.MyGoodsOrderListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through Builder.build(), since the constructor is private. After
 * initialize() the only changing state is the cache inside the DoubleCheck provider.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * This is assigned once in initialize(). The DoubleCheck wrapper defers the factory until the
   * first get() and then returns that same object on every later call, using double-checked
   * locking so concurrent first calls still see a single instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * The constructor is private so build()'s null checks cannot be bypassed. initialize() reads
   * builder.fragmentModule and relies on it being set.
   */
  private DaggerFragmentComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with both fields null. Both setters must run before build(),
   * or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory only captures the module at this point. DoubleCheck delays asking it for the
    // Activity until getActivity() is first called, so building the component does not request the
    // Activity yet.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
  }

  @Override
  public Activity getActivity() {
    // Every call on one component returns the same Activity object. A different module needs a new
    // component built with it.
    return provideActivityProvider.get();
  }

  /**
   * Each public inject overload delegates to its private inject helper and discards the returned
   * fragment. The helper's return value exists only so the call can be chained.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(LearnFragment fragment) {
    injectLearnFragment(fragment);
  }

  @Override
  public void inject(CourseFragment fragment) {
    injectCourseFragment(fragment);
  }

  @Override
  public void inject(CourseListFragment fragment) {
    injectCourseListFragment(fragment);
  }

  @Override
  public void inject(MyCourseFragment fragment) {
    injectMyCourseFragment(fragment);
  }

  @Override
  public void inject(MyExamFragment fragment) {
    injectMyExamFragment(fragment);
  }

  @Override
  public void inject(ExamFragment fragment) {
    injectExamFragment(fragment);
  }

  @Override
  public void inject(LecturerDetailsFragment fragment) {
    injectLecturerDetailsFragment(fragment);
  }

  @Override
  public void inject(LecturerCourseFragment fragment) {
    injectLecturerCourseFragment(fragment);
  }

  @Override
  public void inject(GoodsListFragment fragment) {
    injectGoodsListFragment(fragment);
  }

  @Override
  public void inject(CourseDetailsInfoFragment fragment) {
    injectCourseDetailsInfoFragment(fragment);
  }

  @Override
  public void inject(CourseDetailsPeriodFragment fragment) {
    injectCourseDetailsPeriodFragment(fragment);
  }

  @Override
  public void inject(CourseDetailsPingFragment fragment) {
    injectCourseDetailsPingFragment(fragment);
  }

  @Override
  public void inject(MyCourseOrderFragment fragment) {
    injectMyCourseOrderFragment(fragment);
  }

  @Override
  public void inject(MyGoodsOrderFragment fragment) {
    injectMyGoodsOrderFragment(fragment);
  }

  @Override
  public void inject(MyCourseOrderListFragment fragment) {
    injectMyCourseOrderListFragment(fragment);
  }

  @Override
  public void inject(MyGoodsOrderListFragment fragment) {
    injectMyGoodsOrderListFragment(fragment);
  }

  @Override
  public void inject(MyCourseStudyFragment fragment) {
    injectMyCourseStudyFragment(fragment);
  }

  @Override
  public void inject(LecturerListFragment fragment) {
    injectLecturerListFragment(fragment);
  }

  @Override
  public void inject(LecturerPingFragment fragment) {
    injectLecturerPingFragment(fragment);
  }

  @Override
  public void inject(GoodsDetailsFragment fragment) {
    injectGoodsDetailsFragment(fragment);
  }

  @Override
  public void inject(GoodsDetailsPingFragment fragment) {
    injectGoodsDetailsPingFragment(fragment);
  }

  /**
   * The helper pattern is the same for every fragment: it calls a no-argument presenter
   * constructor, uses neither the Activity provider nor the AppComponent, and returns the same
   * fragment it was given.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MinePresenter());
    return instance;
  }

  /**
   * LearnFragment, CourseFragment, CourseListFragment and the three CourseDetails fragments all
   * receive CoursePresenter. Each call still builds its own object, so state held by one course
   * fragment's presenter is not visible to another's.
   */
  private LearnFragment injectLearnFragment(LearnFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private CourseFragment injectCourseFragment(CourseFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private MyCourseFragment injectMyCourseFragment(MyCourseFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyCourseListPresenter());
    return instance;
  }

  /**
   * MyExamFragment and ExamFragment both receive MyExamPresenter, each call producing a separate
   * instance.
   */
  private MyExamFragment injectMyExamFragment(MyExamFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyExamPresenter());
    return instance;
  }

  private ExamFragment injectExamFragment(ExamFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyExamPresenter());
    return instance;
  }

  /**
   * LecturerDetails, LecturerCourse and LecturerPing fragments receive LecturerPresenter.
   * LecturerListFragment instead receives LecturerListPresenter.
   */
  private LecturerDetailsFragment injectLecturerDetailsFragment(LecturerDetailsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new LecturerPresenter());
    return instance;
  }

  private LecturerCourseFragment injectLecturerCourseFragment(LecturerCourseFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new LecturerPresenter());
    return instance;
  }

  private GoodsListFragment injectGoodsListFragment(GoodsListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new GoodsListPresenter());
    return instance;
  }

  private CourseDetailsInfoFragment injectCourseDetailsInfoFragment(CourseDetailsInfoFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private CourseDetailsPeriodFragment injectCourseDetailsPeriodFragment(CourseDetailsPeriodFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  private CourseDetailsPingFragment injectCourseDetailsPingFragment(CourseDetailsPingFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CoursePresenter());
    return instance;
  }

  /**
   * All four order fragments get a MyOrderPresenter. For example, injecting MyCourseOrderFragment
   * and then MyCourseOrderListFragment yields two distinct MyOrderPresenter objects, not one
   * shared presenter.
   */
  private MyCourseOrderFragment injectMyCourseOrderFragment(MyCourseOrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  private MyGoodsOrderFragment injectMyGoodsOrderFragment(MyGoodsOrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  private MyCourseOrderListFragment injectMyCourseOrderListFragment(MyCourseOrderListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  private MyGoodsOrderListFragment injectMyGoodsOrderListFragment(MyGoodsOrderListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  /**
   * MyCourseStudyFragment shares the MyCourseListPresenter class with MyCourseFragment, but not
   * the instance.
   */
  private MyCourseStudyFragment injectMyCourseStudyFragment(MyCourseStudyFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyCourseListPresenter());
    return instance;
  }

  private LecturerListFragment injectLecturerListFragment(LecturerListFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new LecturerListPresenter());
    return instance;
  }

  private LecturerPingFragment injectLecturerPingFragment(LecturerPingFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new LecturerPresenter());
    return instance;
  }

  /**
   * GoodsDetailsFragment and GoodsDetailsPingFragment receive GoodsPresenter. GoodsListFragment
   * instead receives GoodsListPresenter.
   */
  private GoodsDetailsFragment injectGoodsDetailsFragment(GoodsDetailsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new GoodsPresenter());
    return instance;
  }

  private GoodsDetailsPingFragment injectGoodsDetailsPingFragment(GoodsDetailsPingFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new GoodsPresenter());
    return instance;
  }

  /**
   * The setters can be called in any order and more than once, and the last non-null value wins.
   * The builder is meant to be used once, by one caller, before build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * fragmentModule is checked first. If neither value was set, the exception therefore names
     * FragmentModule. An AppComponent is demanded even though the component produced here never
     * reads it.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Preconditions.checkNotNull throws NullPointerException right away on null, so a null never
      // reaches build(). Returning this allows chained calls.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // This has the same immediate null rejection as fragmentModule(), which keeps build()'s
      // appComponent check limited to the case where the setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
