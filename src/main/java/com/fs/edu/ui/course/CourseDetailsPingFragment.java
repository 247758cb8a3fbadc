/*
 * Shows the paged list of CoursePingEntity items for one course inside a page of an auto-height
 * view pager. initView registers the fragment's view with the pager, binds the RecyclerView to a
 * shared list and requests page 1. Each later loadData call requests the next page. Results arrive
 * in getCoursePingList, which appends them and toggles the empty placeholder. onError moves the
 * page counter back so the failed page is asked for again. The other CourseContract.View callbacks
 * do nothing here.
 */
package com.fs.edu.ui.course;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.CourseDetailsPingItemAdapter;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingEntity;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.widget.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsPingFragment extends BaseMvpFragment<CoursePresenter> implements CourseContract.View {
    /**
     * Course whose entries are requested; it must be set before initView, since both the first
     * request and every loadData pass it to the presenter.
     */
    public String courseNo;
    Context ctx;
    /**
     * Backing list shared by reference with the adapter, so adding to it and calling
     * notifyDataSetChanged is how new rows appear; it only ever grows.
     */
    List<CoursePingEntity> list = new ArrayList<>();
    /**
     * Last page requested, starting at 1: initView asks for page 1, and loadData raises this
     * before asking, so the first loadData requests page 2.
     */
    Integer pageNum = 1;
    Integer pageSize = 10;

    public static CourseDetailsPingFragment newInstance() {
        return new CourseDetailsPingFragment();
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty)
    View empty;
    CourseDetailsPingItemAdapter adapter;
    /**
     * pager and pageIndex are read in initView, so whoever creates the fragment must assign them
     * before its view is built; pageIndex is this fragment's position in the pager.
     */
    AutoHeightViewPager pager;
    public Integer pageIndex;

    /**
     * Requests the next page: with pageNum at 1 after the initial load, it becomes 2 and page 2 of
     * size 10 is requested. If that request fails, onError lowers pageNum back to 1, so the next
     * call asks for page 2 again.
     */
    public void loadData() {
        pageNum ++;
        mPresenter.getCoursePingList(courseNo, pageNum, pageSize);
    }

    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_details_ping;
    }


    @Override
    protected void initView(View view) {
        // Tells the pager which view belongs to position pageIndex; pager must already be assigned
        // at this point.
        pager.setViewForPosition(view, pageIndex);
        ctx = getActivity();
        // The adapter receives the same list instance that getCoursePingList appends to.
        adapter = new CourseDetailsPingItemAdapter(R.layout.item_course_ping, list, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseDetailsPingItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(CoursePingEntity entity) {

            }
        });
        // Initial request for page 1; its result comes back through getCoursePingList.
        mPresenter.getCoursePingList(courseNo, pageNum, pageSize);
    }

    @Override
    public void getCoursePingList(CoursePingResponse data) {
        // Appends rather than replaces, so pages build up: pages of 10 and 4 items give 14 rows. A
        // page with no items leaves the list unchanged.
        list.addAll(data.getData().getList());
        adapter.notifyDataSetChanged();
        // The placeholder follows the running total, not the latest page, so once any page has
        // brought items it stays hidden.
        if (list.size() > 0) {
            empty.setVisibility(View.GONE);
        }else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The remaining callbacks belong to the shared CourseContract.View contract and are not used
     * by this fragment, so they are left empty.
     */
    @Override
    public void getUserInfo(UserResponse response) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity response) {

    }

    @Override
    public void LiveSendMQ(BaseEntity response) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity response) {

    }


    @Override
    public void getDicts(DictResponse data) {

    }

    @Override
    public void getCourseList(CourseResponse data) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse data) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse data) {

    }

    @Override
    public void pingCourse(BaseEntity data) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity data) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse data) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse data) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse data) {

    }

    @Override
    public void getCourseCategory(CourseCategoryResponse data) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse data) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity data) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse data) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse data) {

    }

    @Override
    public void createExam(ExamResponse data) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse data) {

    }

    @Override
    public void joinLivePeriod(BaseEntity data) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse data) {

    }

    @Override
    public void doStartPeriod(BaseEntity data) {

    }

    @Override
    public void doFinishPeriod(BaseEntity data) {

    }

    @Override
    public void doStudyPeriod(BaseEntity data) {

    }

    @Override
    public void getVersion(VersionResponseEntity versioinResponse) {

    }

    /**
     * No loading indicator is shown while pages load.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {
        // The failed page was not added, so step back and let the next loadData request it again.
        pageNum --;
    }

    @Override
    public void finishPeriod(BaseEntity data) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity data) {

    }
}
