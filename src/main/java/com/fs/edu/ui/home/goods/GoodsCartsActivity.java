/*
 * Shows the shopping cart and keeps a running total of the ticked items. initView builds the list
 * adapter over the list field and asks the presenter for the cart; getCartList then refills that
 * list and recomputes the total. Quantity changes and deletions go to the presenter as lists of
 * goods-id and count pairs, and their callbacks addCart and delCart simply reload the whole cart,
 * so rows are never edited locally after a server change. The tick state is stored on each
 * GoodsCartEntity, so row toggles, checkAll, updateTotal, buy and del all read the same flags.
 */
package com.fs.edu.ui.home.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.CartItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.GoodsCartEntity;
import com.fs.edu.bean.GoodsCartParamEntity;
import com.fs.edu.bean.GoodsCartResponse;
import com.fs.edu.contract.GoodsCartContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.GoodsCartPresenter;
import com.fs.edu.util.ToastUtil;
import com.kongzue.dialog.v2.WaitDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class GoodsCartsActivity extends BaseMvpActivity<GoodsCartPresenter> implements GoodsCartContract.View {

    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.ckb_check_all)
    CheckBox ckb_check_all;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    CartItemAdapter adapter;
    List<GoodsCartEntity> list = new ArrayList<>();

    /**
     * Holds the activity so the anonymous listener below can build Intents, since inside it this
     * refers to the listener.
     */
    Context ctx;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        // Injection supplies mPresenter, which every server call in this class goes through.
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_carts;
    }

    @Override
    public void initView() {

        setTitleBar();
        ctx = this;
        tv_title.setText("购物车");

        adapter = new CartItemAdapter(R.layout.item_carts, list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new CartItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(GoodsCartEntity entity) {
                Intent intent = new Intent(ctx, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", entity.getGoodsId());
                startActivity(intent);
            }

            @Override
            public void onCheckClick(GoodsCartEntity entity) {
                // Flips the row's own flag, then redraws all rows and recomputes the total from
                // the updated flags.
                entity.setChecked(!entity.getChecked());
                adapter.notifyDataSetChanged();
                updateTotal();
            }

            @Override
            public void onAddClick(GoodsCartEntity entity) {
                // A one-item request with count 1 for this product; the local list here shadows
                // the cart field of the same name.
                List<GoodsCartParamEntity> list = new ArrayList<>();
                GoodsCartParamEntity param = new GoodsCartParamEntity();
                param.setGoodsId(entity.getGoodsId());
                param.setCount(1);
                list.add(param);
                mPresenter.addCart(list);
            }

            @Override
            public void onSubClick(GoodsCartEntity entity) {
                List<GoodsCartParamEntity> list = new ArrayList<>();
                GoodsCartParamEntity param = new GoodsCartParamEntity();
                param.setGoodsId(entity.getGoodsId());
                // Decrements through the same addCart request with count -1; its callback reloads
                // the cart just as an increment does.
                param.setCount(-1);
                list.add(param);
                mPresenter.addCart(list);
            }
        });


        // First load of the cart; the rows and total appear only when getCartList is called back.
        mPresenter.getCartList();

    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @OnClick(R.id.tv_edit)
    public void edit() {
        // The mode is read from the button's own text: in edit mode the text is "完成", the delete
        // button shows and buy is hidden; tapping again switches back.
        if (tv_edit.getText().equals("编辑")) {
            tv_edit.setText("完成");
            tv_buy.setVisibility(View.GONE);
            tv_del.setVisibility(View.VISIBLE);
        } else if (tv_edit.getText().equals("完成")) {
            tv_edit.setText("编辑");
            tv_del.setVisibility(View.GONE);
            tv_buy.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_del)
    public void del() {

        // Each checked item becomes a pair with count 0 sent to delCart; with nothing checked no
        // request is sent and a toast asks the user to select goods.
        List<GoodsCartParamEntity> dellis = new ArrayList<>();
        for (GoodsCartEntity entity : list) {
            if (entity.getChecked()) {
                GoodsCartParamEntity goodsCartParamEntity = new GoodsCartParamEntity();
                goodsCartParamEntity.setGoodsId(entity.getGoodsId());
                goodsCartParamEntity.setCount(0);
                dellis.add(goodsCartParamEntity);
            }
        }
        if (dellis.size() > 0) {
            mPresenter.delCart(dellis);
        } else {
            ToastUtil.toast(this, "请选择要删除的商品");
        }
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // Checked entities go to the payment screen as a Serializable ArrayList extra under
        // "carts", with buyType "carts" marking a cart purchase; an empty selection only shows a
        // toast.
        ArrayList<GoodsCartEntity> buylist = new ArrayList<>();
        for (GoodsCartEntity entity : list) {
            if (entity.getChecked()) {
                buylist.add(entity);
            }
        }
        if (buylist.size()>0) {
            Intent intent = new Intent(ctx, GoodsPayActivity.class);
            intent.putExtra("carts", buylist);
            intent.putExtra("buyType","carts");
            startActivity(intent);
        } else {
            ToastUtil.toast(this, "请选择要购买的商品");

        }
    }

    @Override
    public void onError(Throwable e) {
        // Every failed request shows the same generic retry toast, whichever call failed.
        ToastUtil.toast(this, "操作失败，请重试");
    }

    @OnClick(R.id.ckb_check_all)
    public void checkAll() {
        // Copies the select-all box's new state onto every row, so it both ticks and unticks all
        // items.
        for (GoodsCartEntity entity : list) {
            entity.setChecked(ckb_check_all.isChecked());
        }
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Sums price times count over checked rows only; for example, checked rows at 12.50 × 2 and 3
     * × 1 give 25.00 + 3 = 28.00, shown as "28.00", while no checked rows shows "0".
     */
    private void updateTotal() {
        BigDecimal total = new BigDecimal(0);
        for (GoodsCartEntity entity : list) {
            if (entity.getChecked()) {
                total = total.add(entity.getPrice().multiply(new BigDecimal(entity.getCount())));
            }
        }
        tv_total.setText(total.toString());
    }

    @Override
    public void getCartList(GoodsCartResponse response) {
        // The list is cleared and refilled in place and then redrawn, and the total is recomputed
        // from the rows' new flags.
        list.clear();
        list.addAll(response.getData());
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    @Override
    public void addCart(BaseEntity entity) {
        // Any successful quantity change triggers a full reload rather than updating the one row.
        mPresenter.getCartList();
    }

    @Override
    public void delCart(BaseEntity entity) {
        // After deletion the cart is reloaded, so removed rows disappear and the total is
        // recomputed.
        mPresenter.getCartList();

    }
}
