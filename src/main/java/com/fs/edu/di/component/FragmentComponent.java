/*
 * Defines the fragment-level component contract: an Activity provision method plus one inject
 * overload per fragment type. FragmentModule supplies the bindings and an AppComponent is required
 * as a dependency. DaggerFragmentComponent implements the contract. A caller builds one through
 * its Builder and then calls inject with the fragment's concrete type.
 */
package com.fs.edu.di.component;

import android.app.Activity;

import com.fs.edu.di.module.FragmentModule;
import com.fs.edu.di.scope.FragmentScope;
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

import dagger.Component;

/**
 * FragmentScope differs from AppComponent's Singleton, as Dagger requires for a scoped component
 * that depends on another scoped component.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    //明确提供的部分公开方法或者字段

    Activity getActivity();

    /**
     * The overload is chosen by the argument's declared type. In DaggerFragmentComponent each
     * overload assigns a newly constructed presenter, so calling it twice replaces the fragment's
     * presenter.
     */
    void inject(HomeFragment fragment);

    void inject(MineFragment fragment);

    void inject(LearnFragment fragment);

    void inject(CourseFragment fragment);

    void inject(CourseListFragment fragment);

    void inject(MyCourseFragment fragment);

    void inject(MyExamFragment fragment);

    void inject(ExamFragment fragment);

    void inject(LecturerDetailsFragment fragment);

    void inject(LecturerCourseFragment fragment);

    /**
     * Adding a fragment means declaring an overload here and giving DaggerFragmentComponent a
     * matching implementation that supplies its presenter.
     */
    void inject(GoodsListFragment fragment);

    void inject(CourseDetailsInfoFragment fragment);

    void inject(CourseDetailsPeriodFragment fragment);

    void inject(CourseDetailsPingFragment fragment);

    void inject(MyCourseOrderFragment fragment);

    void inject(MyGoodsOrderFragment fragment);

    void inject(MyCourseOrderListFragment fragment);

    void inject(MyGoodsOrderListFragment fragment);

    void inject(MyCourseStudyFragment fragment);

    void inject(LecturerListFragment fragment);

    void inject(LecturerPingFragment fragment);

    void inject(GoodsDetailsFragment fragment);

    /**
     * Each fragment type appears once, since duplicate parameter types would not compile.
     */
    void inject(GoodsDetailsPingFragment fragment);

}
