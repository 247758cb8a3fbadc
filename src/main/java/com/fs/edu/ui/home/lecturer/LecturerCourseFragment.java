/*
 * Shows a lecturer's courses as a two-column grid on one page of the lecturer details pager. The
 * host screen must assign pager and pageIndex before the view is created, because initView
 * registers the root view with that pager under the index. Loading starts when getData is called
 * with a lecturer number. When a course list arrives, it replaces the shared list, refreshes the
 * adapter and toggles the empty placeholder. Tapping a course opens its details screen.
 */
package com.fs.edu.ui.home.lecturer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.LecturerDetailsCourseItemAdapter;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.CourseEntity;
import com.fs.edu.bean.LecturerCourseResponse;
import com.fs.edu.bean.LecturerDetailsResponse;
import com.fs.edu.bean.LecturerPingResponse;
import com.fs.edu.contract.LecturerContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.LecturerPresenter;
import com.fs.edu.ui.course.CourseDetailsActivity;
import com.fs.edu.widget.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class LecturerCourseFragment extends BaseMvpFragment<LecturerPresenter> implements LecturerContract.View {

    public static LecturerCourseFragment newInstance() {
        return new LecturerCourseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecturer_course;
    }

    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty)
    View empty;

    Context ctx;
    public Integer pageIndex;
    AutoHeightViewPager pager;
    LecturerDetailsCourseItemAdapter adapter;
    /**
     * Backing list for the grid; it is handed to the adapter once in initView and afterwards only
     * cleared and refilled, never reassigned.
     */
    List<CourseEntity> list = new ArrayList<>();

    @Override
    protected void initView(View view) {
        ctx = getActivity();
        // A host that has not set pager before the view is created makes this line throw a
        // NullPointerException.
        pager.setViewForPosition(view, pageIndex);
        adapter = new LecturerDetailsCourseItemAdapter(R.layout.item_lecturer_details_course, list, getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new LecturerDetailsCourseItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CourseEntity entity) {
                Intent intent = new Intent(ctx, CourseDetailsActivity.class);
                // Only the course number goes to the details screen, under the key "courseNo".
                intent.putExtra("courseNo", entity.getCourseNo());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getLecturerDetails(LecturerDetailsResponse response) {

    }

    public void getData(String lecturerNo) {
        // Hands the fetch to the presenter; the grid changes only when getLecturerCourse receives
        // a response.
        mPresenter.getLecturerCourse(lecturerNo);
    }

    @Override
    public void getLecturerCourse(LecturerCourseResponse response) {
        // Clearing before addAll makes each response replace the grid contents rather than append
        // to them; for example, 4 shown courses followed by a response of 2 leaves 2.
        list.clear();
        list.addAll(response.getData());
        adapter.notifyDataSetChanged();
        // Zero courses shows the empty placeholder; one or more hides it.
        if (list.size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void getLecturerPingList(LecturerPingResponse response) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }
}
