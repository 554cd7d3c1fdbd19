/*
 * Shows one project order as plain text. initData loads every order of the signed-in user through
 * finaOrderListById and picks the one whose id matches the "id" extra. The "type" extra is not
 * part of the order data; it is only turned into a status label by statusText. The static
 * statusText and describe are also used by other screens, for example AgainPaidaiActivity fills
 * its summary with describe.
 */
package com.example.paidandemo.activity.old;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Details of project order "id", opened from an order tab whose status is "type". No service
 * method loads one order, so the user's orders are loaded (finaOrderListById) and the one with
 * that id is shown.
 */
public class OrderDetailsActivity extends BaseActivity {

    private String id;
    private String type;
    private TextView tvDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_order_details;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("订单详情");
        toolbar.setNavigationOnClickListener(v -> finish());
        tvDetails = findViewById(R.id.tv_order_details);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra leaves id null, and a null id matches no order, so the screen ends with
        // "未找到该订单".
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        Map<String, String> map = new HashMap<>();
        // The request key here is "uid". The stored uid is read the same way as elsewhere, with ""
        // as the default.
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        addSubscribe(createAdd(ApiJavaService.class).finaOrderListById(map), new BaseObserver<MyOrderListBean>(this) {
            @Override
            protected void onSuccess(MyOrderListBean bean, String msg) {
                if (bean != null && bean.getList() != null) {
                    for (MyOrderListBean.ListBean order : bean.getList()) {
                        // The match is on exact text: order id 42 matches the extra "42" but not
                        // "042" or " 42".
                        if (String.valueOf(order.getId()).equals(id)) {
                            tvDetails.setText("订单状态：" + statusText(type) + "\n" + describe(order));
                            return;
                        }
                    }
                }
                // Reached when the response is null, its list is null, or no order has the
                // requested id.
                tvDetails.setText("未找到该订单");
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * The tab names of the order statuses, as MyOrdersFragment titles them.
     */
    static String statusText(String type) {
        // Maps the tab codes to labels, for example "30" gives 待付首款. Any other code, including
        // null, gives "", which leaves the status line blank after the colon.
        if ("0".equals(type)) return "待接单";
        if ("10".equals(type)) return "待重派";
        if ("20".equals(type)) return "待完成";
        if ("30".equals(type)) return "待付首款";
        if ("35".equals(type)) return "待付尾款";
        if ("40".equals(type)) return "已完成";
        if ("50".equals(type)) return "已评论";
        return "";
    }

    /**
     * One line per field of the order; a missing value shows as empty.
     */
    static String describe(MyOrderListBean.ListBean order) {
        // City and district texts are joined with no separator. A null team prints as an empty 施工队
        // line. settle_type is printed as a number followed by "%".
        return "订单号：" + order.getId()
                + "\n项目名称：" + text(order.getTitle())
                + "\n工程类型：" + text(order.getCategory_ids_text())
                + "\n施工地址：" + text(order.getCity_id_text()) + text(order.getDistrict_id_text())
                + "\n联系人：" + text(order.getContact_name())
                + "\n联系电话：" + text(order.getContact_mobile())
                + "\n开工时间：" + text(order.getStart_time())
                + "\n完工时间：" + text(order.getEnd_time())
                + "\n施工队：" + (order.getTeam() == null ? "" : text(order.getTeam().getName()))
                + "\n总金额：" + text(order.getTotal_amount())
                + "\n结算比例：" + order.getSettle_type() + "%"
                + "\n项目描述：" + text(order.getDesc())
                + "\n备注：" + text(order.getRemark());
    }

    /**
     * Turns null into "" so that a missing field prints an empty value instead of "null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
