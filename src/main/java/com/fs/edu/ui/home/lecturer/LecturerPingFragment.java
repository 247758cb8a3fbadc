/*
 * Lists reviews of one lecturer as a page inside an AutoHeightViewPager. lecturerNo, pageIndex and
 * pager must be set before initView runs, because initView uses them directly: it registers the
 * root view with the pager, builds the list, and requests the first page of ten. Each reply is
 * appended to list, switches the empty view, and posts the reply's total on the default EventBus
 * as a sticky LecturerPingTotalEvent. loadData requests the next page.
 */
package com.fs.edu.ui.home.lecturer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.LecturerDetailsPingItemAdapter;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.CoursePingEntity;
import com.fs.edu.bean.LecturerCourseResponse;
import com.fs.edu.bean.LecturerDetailsResponse;
import com.fs.edu.bean.LecturerPingEntity;
import com.fs.edu.bean.LecturerPingResponse;
import com.fs.edu.contract.LecturerContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.event.LecturerPingTotalEvent;
import com.fs.edu.presenter.LecturerPresenter;
import com.fs.edu.widget.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LecturerPingFragment extends BaseMvpFragment<LecturerPresenter> implements LecturerContract.View {
    Context ctx ;
    LecturerDetailsPingItemAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty)
    View empty ;
    List<LecturerPingEntity> list = new ArrayList<>();

    /**
     * pageNum holds the last page requested; pageSize stays 10 for every request.
     */
    Integer pageNum = 1 ;
    Integer pageSize = 10 ;
    public Integer pageIndex;
    public String lecturerNo ;
    AutoHeightViewPager pager;

    public static LecturerPingFragment newInstance() {
        return new LecturerPingFragment();
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecturer_details_ping;
    }

    @Override
    protected void initView(View view) {
        // Registers this fragment's root view with the pager under pageIndex.
        pager.setViewForPosition(view, pageIndex);

        ctx = getActivity() ;
        adapter = new LecturerDetailsPingItemAdapter(R.layout.item_lecturer_ping, list, getActivity()) ;
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        // Taps on a review have no action.
        adapter.setOnItemClickListener(new LecturerDetailsPingItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CoursePingEntity entity) {

            }
        });

        mPresenter.getLecturerPingList(lecturerNo, pageNum, pageSize);
    }

    @Override
    public void getLecturerDetails(LecturerDetailsResponse response) {

    }

    @Override
    public void getLecturerCourse(LecturerCourseResponse response) {

    }

    @Override
    public void getLecturerPingList(LecturerPingResponse response) {
        // Replies are only appended here and list is never cleared, so after two full pages of ten
        // the list holds twenty rows.
        list.addAll(response.getData().getList()) ;
        adapter.notifyDataSetChanged();

        if(list.size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }

        // A sticky post keeps the latest total on the bus, so a subscriber that registers after
        // this reply still receives it.
        EventBus.getDefault().postSticky( new LecturerPingTotalEvent(response.getData().getTotal())) ;

    }

    public void loadData() {
        // Raises pageNum first, for example from 1 to 2, then requests that page;
        // getLecturerPingList appends the reply.
        pageNum += 1 ;
        mPresenter.getLecturerPingList(lecturerNo, pageNum, pageSize);
    }
}
