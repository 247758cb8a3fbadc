/*
 * Lets a user rate a course with one to five stars, pick one or more tags, write text and submit
 * the review; a user who is not logged in is sent to the login screen instead. initView builds the
 * five star items and the tag grid, whose items arrive later through the presenter's getDicts
 * callback. The click listeners keep the shared star value and tags list in step with the checked
 * items. submit checks these fields, joins the tags with commas into a CoursePingEntity, sends it
 * through the presenter and shows a wait dialog that pingCourse or onError dismisses. On a success
 * code it posts a sticky MyCourseOrderEvent and closes the screen.
 */
package com.fs.edu.ui.course;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.PingStarItemAdapter;
import com.fs.edu.adapter.PingTagsItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CheckPeriodPingResponse;
import com.fs.edu.bean.CourseCategoryResponse;
import com.fs.edu.bean.CourseCreatOrderResponse;
import com.fs.edu.bean.CourseDetailsResponse;
import com.fs.edu.bean.CourseIsBuyResponse;
import com.fs.edu.bean.CoursePingEntity;
import com.fs.edu.bean.CoursePingResponse;
import com.fs.edu.bean.CourseResponse;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.LiveConfigResponse;
import com.fs.edu.bean.LivePeriodResponse;
import com.fs.edu.bean.MyCoursePeriodResponse;
import com.fs.edu.bean.PeriodRecordResponse;
import com.fs.edu.bean.PingStarEntity;
import com.fs.edu.bean.PingTagEntity;
import com.fs.edu.bean.TrtcSigResponse;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.bean.VersionResponseEntity;
import com.fs.edu.contract.CourseContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MyCourseOrderEvent;
import com.fs.edu.presenter.CoursePresenter;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 课程评价
 */
public class CoursePingActivity extends BaseMvpActivity<CoursePresenter> implements CourseContract.View {
    /**
     * Set to this activity in initView before any adapter is built, because the adapters and the
     * flexbox layout manager receive it.
     */
    Context ctx;
    @BindView(R.id.rv_star)
    RecyclerView rv_star;
    PingStarItemAdapter pingStarItemAdapter;
    /**
     * Holds exactly five entries with star values 1 to 5, in order, filled once in initView; the
     * star click handler indexes positions 0 to 4 and relies on that.
     */
    List<PingStarEntity> pingStars = new ArrayList<>();
    /**
     * Last tapped star value; 0 means no rating is chosen yet, and submit rejects that.
     */
    Integer star = 0;//评分 1-5

    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    PingTagsItemAdapter pingTagsItemAdapter;
    /**
     * Backing list of the tag adapter, replaced with fresh unchecked entries on each non-null
     * getDicts response.
     */
    List<PingTagEntity> pingTags = new ArrayList<>();
    /**
     * Titles of the checked tags, rebuilt in full on every tag tap, so their order follows
     * pingTags and not the order of taps.
     */
    List<String> tags = new ArrayList<>();
    /**
     * Read from the "courseNo" intent extra and sent unchanged; it is null if the extra was not
     * supplied.
     */
    String courseNo;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_ping;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        ctx = this;
        setTitleBar();
        tv_title.setText("发表评价");
        courseNo = getIntent().getStringExtra("courseNo");
        // Builds star items 1, 2, 3, 4 and 5, all unchecked, so the row starts with no rating.
        for (int i = 0; i < 5; i++) {
            PingStarEntity pingStarEntity = new PingStarEntity();
            pingStarEntity.setStar((i + 1));
            pingStarEntity.setChecked(false);
            pingStars.add(pingStarEntity);
        }
        pingStarItemAdapter = new PingStarItemAdapter(R.layout.item_ping_star, pingStars, ctx);
        // A horizontal layout shows the five stars side by side in a single row.
        LinearLayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_star.setLayoutManager(mManager);
        rv_star.setAdapter(pingStarItemAdapter);
        pingStarItemAdapter.setOnItemClickListener(new PingStarItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(PingStarEntity pingStarEntity) {

                pingStarEntity.setChecked(true);
                // The tapped value becomes the rating, and the loop fills every star up to it:
                // tapping star 3 checks 1, 2 and 3 and unchecks 4 and 5, so the row reads as a
                // score rather than a single choice.
                star = pingStarEntity.getStar();
                for (int i = 0; i < 5; i++) {
                    if (pingStars.get(i).getStar() <= pingStarEntity.getStar()) {
                        pingStars.get(i).setChecked(true);
                    } else {
                        pingStars.get(i).setChecked(false);
                    }
                }
                // A full refresh is used because up to all five items can change on one tap.
                pingStarItemAdapter.notifyDataSetChanged();
            }
        });

        // Requests the tag dictionary by this key; the answer comes back asynchronously in
        // getDicts, which fills pingTags.
        mPresenter.getDicts("edu_course_ping_tag");
        pingTagsItemAdapter = new PingTagsItemAdapter(R.layout.item_ping_tag, pingTags, ctx);
        // Row direction with wrapping lets tags of different widths flow onto further lines
        // instead of scrolling sideways.
        rv_tag.setLayoutManager(new FlexboxLayoutManager(ctx, FlexDirection.ROW, FlexWrap.WRAP));
        rv_tag.setAdapter(pingTagsItemAdapter);
        pingTagsItemAdapter.setOnItemClickListener(new PingTagsItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(PingTagEntity pingTagEntity) {
                // Toggles the tapped tag, then derives tags from every checked entry: with A and C
                // checked, tapping A leaves tags as [C].
                pingTagEntity.setChecked(!pingTagEntity.getChecked());
                tags.clear();
                for (PingTagEntity pingTagEntity1 : pingTags) {
                    if (pingTagEntity1.getChecked()) {
                        tags.add(pingTagEntity1.getTitle());
                    }
                }
                pingTagsItemAdapter.notifyDataSetChanged();
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 200, for example "37/200"; this listener only
                // displays the count and does not cut the text.
                tv_count.setText(et_content.getText().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.rl_submit)
    public void submit() {
        // Checks run in the order content, star, tag, and the first one that fails shows its toast
        // and returns, so the user sees one message at a time.
        if (CommonUtil.isLogin(this)) {
            if (Utils.isEmpty(et_content.getText())) {
                ToastUtil.toast(this, "请输入文本内容");
                return;
            }
            if (star == 0) {
                ToastUtil.toast(this, "请选择评分");
                return;
            }
            if (tags.size() == 0) {
                ToastUtil.toast(this, "请选择标签");
                return;
            }
            CoursePingEntity coursePingEntity = new CoursePingEntity();
            coursePingEntity.setPingStar(star);
            coursePingEntity.setCourseNo(courseNo);
            coursePingEntity.setPingContent(et_content.getText().toString());
            // For tags [A, B] the stored value is "A,B".
            coursePingEntity.setPingTags(join(",", tags));
            mPresenter.pingCourse(coursePingEntity);
            // The dialog stays up until the presenter answers through pingCourse or onError, both
            // of which dismiss it.
            WaitDialog.show(this, "正在处理中...");
        } else {
            CommonUtil.doUserLogin(this);
        }
    }

    /**
     * Returns "" for an empty iterable; otherwise it puts the delimiter only between elements, so
     * [x] gives "x" and [x, y, z] with "," gives "x,y,z". Elements go through
     * StringBuilder.append(Object), so a null element becomes "null".
     */
    public static String join(CharSequence delimiter, Iterable tokens) {
        final Iterator<?> it = tokens.iterator();
        if (!it.hasNext()) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(it.next());
        while (it.hasNext()) {
            sb.append(delimiter);
            sb.append(it.next());
        }
        return sb.toString();
    }

    /**
     * Dismisses the wait dialog and shows the server message whatever the result. Only
     * Constants.SUCCESS_CODE posts the sticky event, which later subscribers still receive, and
     * closes the screen; any other code keeps the form filled so the user can retry.
     */
    @Override
    public void pingCourse(BaseEntity baseEntity) {
        WaitDialog.dismiss();
        ToastUtil.toast(this, baseEntity.getMsg());
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            EventBus.getDefault().postSticky(new MyCourseOrderEvent());
            finish();
        }
    }

    /**
     * A null dict list leaves the current tags in place. Otherwise each dict label becomes a new
     * unchecked tag, replacing the previous ones.
     */
    @Override
    public void getDicts(DictResponse dictResponse) {
        if (dictResponse.getDicts() != null) {
            pingTags.clear();
            for (DictEntity dictEntity : dictResponse.getDicts()) {
                PingTagEntity pingTagEntity = new PingTagEntity();
                pingTagEntity.setChecked(false);
                pingTagEntity.setTitle(dictEntity.getDictLabel());
                pingTags.add(pingTagEntity);
            }
        }
        pingTagsItemAdapter.notifyDataSetChanged();
    }

    /**
     * Loading for the submit is shown directly with WaitDialog, so these hooks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Closes the submit wait dialog so a failed request does not leave the screen blocked, and
     * shows a generic network failure toast.
     */
    @Override
    public void onError(Throwable e) {
        WaitDialog.dismiss();
        ToastUtil.toast(this, "网络请求失败，请重试");
    }

    /**
     * The remaining CourseContract.View callbacks have empty bodies here; this screen reacts only
     * to pingCourse, getDicts and onError.
     */
    @Override
    public void getVersion(VersionResponseEntity versionResponseEntity) {

    }

    @Override
    public void getCourseCategory(CourseCategoryResponse courseCategoryResponse) {

    }

    @Override
    public void getCourseList(CourseResponse courseResponse) {

    }

    @Override
    public void getCourseDetails(CourseDetailsResponse courseDetailsResponse) {

    }

    @Override
    public void isBuy(CourseIsBuyResponse courseIsBuyResponse) {

    }

    @Override
    public void createOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void getMyCoursePeriodList(MyCoursePeriodResponse myCoursePeriodResponse) {

    }

    @Override
    public void getUserInfo(UserResponse userInfoResponse) {

    }

    @Override
    public void getPeriodRecordList(PeriodRecordResponse periodRecordResponse) {

    }

    @Override
    public void updateStudyCurrentTime(BaseEntity baseEntity) {

    }

    @Override
    public void finishPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void getLivePeriod(LivePeriodResponse livePeriodResponse) {

    }

    @Override
    public void getLiveConfig(LiveConfigResponse liveConfigResponse) {

    }

    @Override
    public void joinLivePeriod(BaseEntity baseEntity) {

    }

    @Override
    public void createExam(ExamResponse examResponse) {

    }

    @Override
    public void courseGenGetUserExam(ExamResponse examResponse) {

    }

    @Override
    public void getCoursePingList(CoursePingResponse coursePingResponse) {

    }

    @Override
    public void pingCoursePeriod(BaseEntity baseEntity) {

    }

    @Override
    public void doStartPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void createFreeOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void createVipOrder(CourseCreatOrderResponse courseCreatOrderResponse) {

    }

    @Override
    public void getTlsSig(TrtcSigResponse trtcSigResponse) {

    }

    @Override
    public void doFinishPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void checkPeriodPing(CheckPeriodPingResponse checkPeriodPing) {

    }

    @Override
    public void doStudyPeriod(BaseEntity baseEntity) {

    }

    @Override
    public void GetOnlineUserNumber(BaseEntity baseEntity) {

    }

    @Override
    public void LiveSendMQ(BaseEntity baseEntity) {

    }

    @Override
    public void LiveSendLiveMQ(BaseEntity baseEntity) {

    }

    @Override
    public void sendRedisPeriod(BaseEntity baseEntity) {

    }
}
