/*
 * Shows the signed-in user's saved addresses and lets each one be made the default, deleted or
 * edited, while the add icon opens AddAddressActivity. select() fetches the list. An empty result
 * switches the state view to its empty layout. Otherwise select() builds a fresh adapter and calls
 * click() to attach the default, delete and edit callbacks plus a retry action. select runs from
 * initView, on every onResume, and after each successful default or delete request, so returning
 * from the add or edit screen shows current data.
 */
package com.example.paidandemo.activity.adress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.AddressListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.AddressListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.List;

/**
 * @Package: com.example.paidandemo.activity.adress
 * @Description: 收货地址列表
 */
public class AddressListActivity extends BaseActivity {
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.ll_emtny_no_4)
    LinearLayout llEmtnyNo4;
    @BindView(R.id.ll_emtny_no_1)
    LinearLayout llEmtnyNo1;
    @BindView(R.id.stateView)
    MultiStateView stateView;

    /**
     * Set by select() from SPUtils and then reused by the set-default request in click().
     */
    private String uid;
    /**
     * Replaced with a new instance on every non-empty load, so click() must run again after each
     * one to reattach the callbacks.
     */
    private AddressListAdapter addressListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adress_list;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("收货地址");
        // Of the two empty-state layouts, only the one bound as llEmtnyNo4 is shown.
        llEmtnyNo4.setVisibility(View.VISIBLE);
        llEmtnyNo1.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        select();

    }

    private void select() {
        // Falls back to "1" when no "uid" is stored, and the value is parsed with Integer.valueOf
        // for the request.
        uid = String.valueOf(SPUtils.get(mContext, "uid", "1"));
        addSubscribe(createAdd(ApiJavaService.class).getAdressList(Integer.valueOf(uid)), new BaseObserver<AddressListBean.DataBean>() {
            @Override
            protected void onSuccess(AddressListBean.DataBean data, String messages) {
                // A list of size 0 switches to the first empty layout and leaves any earlier
                // adapter and callbacks as they were.
                if (0 == data.getList().size()) {
                    MultiStateUtils.toEmpty1(stateView);
                } else {
                    MultiStateUtils.toContent(stateView);
                    List<AddressListBean.DataBean.ListBean> list = data.getList();
                    addressListAdapter = new AddressListAdapter(list, AddressListActivity.this);
                    rvAddress.setLayoutManager(new LinearLayoutManager(AddressListActivity.this));
                    rvAddress.setAdapter(addressListAdapter);
                    // The callbacks must be attached after the adapter is created, because click()
                    // dereferences addressListAdapter.
                    click();

                }
            }

            // A failed load does nothing, so the state view keeps whatever it showed before.
            @Override
            protected void onFail(int code, String message) {

            }
        });
    }

    /**
     * Attaches four actions to the current adapter and state view: set default, delete, open for
     * editing, and reload from the empty or error view.
     */
    public void click() {
        addressListAdapter.ItemClickdefaultAdressListener(new AddressListAdapter.ItemClickdefaultAdress() {
            @Override
            public void onItemClick(int position) {
                //设置默认收货地址
                ProgressDialogUtils.createLoadingDialog(AddressListActivity.this);
                // Sends the value passed by the adapter callback together with the cached uid.
                addSubscribe(createAdd(ApiJavaService.class).updatedefaultAdress(position, Integer.valueOf(uid)), new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data, String messages) {
                        ToastUtils.showToast(mContext, "修改成功");
                        // Reloads so that the list shows the new default.
                        select();
                        ProgressDialogUtils.cancelLoadingDialog();

                    }

                    @Override
                    protected void onFail(int code, String message) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(mContext, message);
                    }
                });
            }
        });

        addressListAdapter.ItemClickdeleteAdressListener(new AddressListAdapter.ItemClickdeleteAdress() {
            @Override
            public void onItemClick(int position) {
            //删除收货地址
                ProgressDialogUtils.createLoadingDialog(AddressListActivity.this);
                // Sends the value passed by the adapter callback together with a fixed 1, and on
                // success reloads the list.
                addSubscribe(createAdd(ApiJavaService.class).deleteAdress(position,1), new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data, String messages) {
                        ToastUtils.showToast(mContext,"删除成功");
                        ProgressDialogUtils.cancelLoadingDialog();
                        select();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // Both failure handlers close the dialog and show the server's message
                        // text.
                        ToastUtils.showToast(mContext, message);
                    }
                });
            }
        });

        // The tapped record goes in the "listBean" extra, which AddAddressActivity reads to enter
        // edit mode and to get the id for its update request.
        addressListAdapter.SetOnitemClickListener(new AddressListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, AddressListBean.DataBean.ListBean listBean) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                intent.putExtra("listBean",listBean);
                startActivity(intent);
            }
        });
        // Tapping the empty or error view shows the loading state and fetches the list again.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            select();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    /**
     * The toolbar is bound here as well, but its id falls to the default branch and does nothing,
     * while its back arrow is handled by the navigation listener in initView.
     */
    @OnClick({R.id.img_add, R.id.toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                // Opens the form with no extra, so it starts in add mode.
                goToActivity(AddAddressActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up any record added or edited in AddAddressActivity after that
        // screen finishes.
        select();
    }
}
