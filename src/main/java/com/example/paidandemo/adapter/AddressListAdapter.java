/*
 * Shows a list of addresses in a RecyclerView. Each row shows the name, the phone and the joined
 * address, plus a marker for the default address. Three callbacks handle rows: choosing a default,
 * deleting and editing. Each callback is set through its own setter and must be set before the
 * matching view is tapped. The adapter holds the caller's list by reference and changes its
 * default flags in place.
 */
package com.example.paidandemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.AddressListBean;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    /**
     * The caller's list, used directly; getItemCount and every bind read its current size and
     * contents.
     */
    private List<AddressListBean.DataBean.ListBean> list;
    private Context context;
    /**
     * Each callback stays null until its setter is called, so a tap before then throws.
     */
    private ItemClickdefaultAdress itemClickdefaultAdress;
    private ItemClickdeleteAdress itemClickdeleteAdress;
    private ItemClickListener itemClickListener;
    public AddressListAdapter(List<AddressListBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getU_name());
        holder.tvPhone.setText(list.get(position).getU_phone());
        // Joins the area text and the detail text with no separator between them.
        holder.tvAddress.setText(list.get(position).getAll_adress().toString()
                + list.get(position).getDetalis_adress());
        // Only is_default == 1 shows the checked drawable; any other value shows the unchecked
        // one.
        if (list.get(position).getIs_default() == 1) {
            //1的时候是选中
            holder.imgSelect.setBackgroundResource(R.mipmap.sure_order_cb_true);
        } else {
            //0的时候是未选中
            holder.imgSelect.setBackgroundResource(R.mipmap.adress_unselect);
        }
        holder.imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag on every entry and then sets it on this row, so exactly one
                // default remains. Example: if row 2 was the default and row 0 is tapped, rows 0
                // to 2 drop to 0, row 0 becomes 1, and row 0's id is passed on.
                for (int i=0;i<list.size();i++){
                    list.get(i).setIs_default(0);
                }
                list.get(position).setIs_default(1);
                notifyDataSetChanged();
                itemClickdefaultAdress.onItemClick(list.get(position).getId());
            }
        });
        holder.tvShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除收货地址
                itemClickdeleteAdress.onItemClick(list.get(position).getId());
                notifyDataSetChanged();
            }
        });
        holder.imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改收获地址
                itemClickListener.onItemClick(list.get(position).getId(), list.get(position));
            }
        });
    }
    /**
     * Registers the callback that receives the id of the address chosen as default.
     */
    public void ItemClickdefaultAdressListener(ItemClickdefaultAdress itemClickdefaultAdress) {
        this.itemClickdefaultAdress = itemClickdefaultAdress;
    }
    public interface ItemClickdefaultAdress {
        void onItemClick(int id);
    }
    public void ItemClickdeleteAdressListener(ItemClickdeleteAdress itemClickdeleteAdress) {
        this.itemClickdeleteAdress = itemClickdeleteAdress;
    }
    public interface ItemClickdeleteAdress {
        void onItemClick(int id);
    }
    /**
     * Registers the edit callback, which gets the id together with the entry.
     */
    public void SetOnitemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(int id, AddressListBean.DataBean.ListBean list);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are ready before
     * onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.View)
        View View;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_moren)
        TextView tvMoren;
        @BindView(R.id.tv_shanchu)
        TextView tvShanchu;
        @BindView(R.id.img_update)
        ImageView imgUpdate;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
