/*
 * Lets a signed-in user rate one purchased goods item with one to five stars, a text review and an
 * anonymity flag, then sends the review through the injected presenter. initView reads the item
 * from the launching intent to fill the header, builds five star entries in pingStars, and keeps
 * the chosen score in star. submit checks login, text and score before building a
 * GoodsOrderPingParam and showing a wait dialog. Either pingOrder or onError later dismisses that
 * dialog. On a success code, pingOrder posts a sticky MyGoodsOrderEvent and closes the screen.
 */
package com.fs.edu.ui.home.goods;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.adapter.PingStarItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsOrderItemEntity;
import com.fs.edu.bean.GoodsOrderPingParam;
import com.fs.edu.bean.PingStarEntity;
import com.fs.edu.contract.GoodsOrderPingContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.MyGoodsOrderEvent;
import com.fs.edu.presenter.GoodsOrderPingPresenter;
import com.fs.edu.util.CommonUtil;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 商品发布评价
public class GoodsOrderPingActivity extends BaseMvpActivity<GoodsOrderPingPresenter> implements GoodsOrderPingContract.View {
    /**
     * Horizontal row of five star items drawn from pingStars; tapping one sets the score.
     */
    @BindView(R.id.rv_star)
    RecyclerView rv_star;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.iv_goods_img)
    ImageView iv_goods_img;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.ckb_is_anonymous)
    CheckBox ckb_is_anonymous;

    PingStarItemAdapter pingStarItemAdapter;
    Context ctx;

    /**
     * Filled in initView with star values 1 to 5 in ascending order; the click handler rewrites
     * every checked flag on each tap.
     */
    List<PingStarEntity> pingStars = new ArrayList<PingStarEntity>();

    Long goodsId;
    /**
     * Chosen score; 0 means nothing has been picked yet, and submit rejects that with a toast.
     */
    Integer star = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_ping;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Item being reviewed; its order number, item id and goods id go into the submitted request,
     * so it must be set before submit runs.
     */
    GoodsOrderItemEntity itemEntity;

    @Override
    public void initView() {
        ctx = this;
        setTitleBar();
        tv_title.setText("发布评价");
        // The launching intent must carry a GoodsOrderItemEntity under "goods"; the getters on the
        // following lines read from it directly.
        itemEntity = (GoodsOrderItemEntity) getIntent().getSerializableExtra("goods");
        tv_goods_name.setText(itemEntity.getGoodsName());
        tv_price.setText(itemEntity.getPrice().toString());
        Glide.with(ctx)//
                .load(itemEntity.getPicture())//
                .into(iv_goods_img);

        // Index i holds star i + 1, and the click handler's loop depends on the list having
        // exactly five entries.
        for (int i = 0; i < 5; i++) {
            PingStarEntity entity = new PingStarEntity();
            entity.setStar(i + 1);
            entity.setChecked(false);
            pingStars.add(entity);
        }
        pingStarItemAdapter = new PingStarItemAdapter(R.layout.item_ping_star, pingStars, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_star.setLayoutManager(linearLayoutManager);
        rv_star.setAdapter(pingStarItemAdapter);

        pingStarItemAdapter.setOnItemClickListener(new PingStarItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(PingStarEntity entity) {
                entity.setChecked(true);
                star = entity.getStar();
                for (int i = 0; i < 5; i++) {
                    // Checks every entry at or below the tapped value and clears the rest; e.g.
                    // tapping 3 checks 1, 2 and 3, clears 4 and 5, and sets star to 3.
                    if (pingStars.get(i).getStar() <= entity.getStar()) {
                        pingStars.get(i).setChecked(true);
                    } else {
                        pingStars.get(i).setChecked(false);
                    }
                }

                // A full refresh is used because up to all five rows can change on one tap.
                pingStarItemAdapter.notifyDataSetChanged();
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the length from the field itself, e.g. 37 characters shows "37/200"; this
                // only displays the count.
                tv_count.setText(et_content.getText().length() + "/" + "200");
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }


    /**
     * Checks run in order: login first, which opens the login flow if it fails, then non-empty
     * text, then a chosen score; the request is sent only when all three pass.
     */
    @OnClick(R.id.rl_submit)
    public void submit() {
        if (CommonUtil.isLogin(this)) {
            if (!Utils.isEmpty(et_content.getText())) {
                if (star == 0) {
                    ToastUtil.toast(this, "请选择评分");
                    return;
                }
                GoodsOrderPingParam pingParam = new GoodsOrderPingParam();
                pingParam.setPingStar(star);
                pingParam.setOrderNo(itemEntity.getOrderNo());
                pingParam.setPingContent(et_content.getText().toString());
                pingParam.setItemId(itemEntity.getItemId());
                pingParam.setGoodsId(itemEntity.getGoodsId());
                // The checkbox maps to 1 when anonymous and 0 otherwise.
                pingParam.setIsAnonymous(ckb_is_anonymous.isChecked() ? 1 : 0);
                mPresenter.pingOrder(pingParam);

                // Shown after the request is issued; pingOrder and onError are the two places that
                // dismiss it.
                WaitDialog.show(GoodsOrderPingActivity.this, "正在处理中...");
            } else {
                ToastUtil.toast(this, "请输入文本内容");
            }
        } else {
            CommonUtil.doUserLogin(this);
        }
    }


    /**
     * The server message is toasted whatever the code; only Constants.SUCCESS_CODE posts the
     * refresh event and closes the screen, otherwise the user stays on the form.
     */
    @Override
    public void pingOrder(BaseEntity entity) {
        WaitDialog.dismiss();
        ToastUtil.toast(this, entity.getMsg());
        if (entity.getCode() == Constants.SUCCESS_CODE) {
            // A sticky post keeps the event for subscribers that register later, as well as
            // delivering it to current ones.
            EventBus.getDefault().postSticky(new MyGoodsOrderEvent());
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismissing here keeps the form usable after a failed request.
        WaitDialog.dismiss();
        ToastUtil.toast(this, "请求失败，请稍后重试");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
