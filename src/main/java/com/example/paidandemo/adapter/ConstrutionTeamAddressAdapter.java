/*
 * Shows a list of district full names. The last row's button carries ic_zengjia and every other
 * row's button carries ic_jianshao. An empty list still gets one placeholder row with an
 * ic_zengjia button. Clicks are not handled here: the adapter posts String events on the default
 * EventBus, "zengjia_<pos>", "jianshao_<pos>" or "choice_<pos>", and a subscriber must read the
 * position from the text after the underscore.
 */
package com.example.paidandemo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.PersonDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConstrutionTeamAddressAdapter extends RecyclerView.Adapter<ConstrutionTeamAddressAdapter.ViewHolder> {

    /**
     * The caller's list. Its current size decides both the row count and which button each row
     * shows.
     */
    private List<PersonDataBean.TeamBean.DistrictIdsTextBean> mList;


    public ConstrutionTeamAddressAdapter(List<PersonDataBean.TeamBean.DistrictIdsTextBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_constrution_team_address_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The placeholder row has no data, so tvAddress keeps whatever text the layout or an
        // earlier bind gave it.
        if (mList.size() == 0) {
            holder.btnIv.setBackgroundResource(R.drawable.ic_zengjia);
        } else {
            holder.tvAddress.setText(mList.get(position).getFull_name());
            // With 3 items, rows 0 and 1 show ic_jianshao and row 2 shows ic_zengjia.
            if (position == mList.size() - 1) {
                holder.btnIv.setBackgroundResource(R.drawable.ic_zengjia);
            } else {
                holder.btnIv.setBackgroundResource(R.drawable.ic_jianshao);
            }
        }

        holder.btnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from mList's size at click time, but the position was
                // captured at bind time.
                if (mList.size() == 0) {
                    EventBus.getDefault().post("zengjia_" + position);
                } else {
                    if (position == mList.size() - 1) {
                        EventBus.getDefault().post("zengjia_" + position);
                    } else {
                        EventBus.getDefault().post("jianshao_" + position);
                    }
                }
            }
        });
        holder.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also posted for the placeholder row, as "choice_0".
                EventBus.getDefault().post("choice_" + position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list reports 1 so that the placeholder row exists; otherwise the count equals
        // the list size.
        if (mList.size() == 0) {
            return mList.size() + 1;
        } else {
            return mList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife fills these fields in the constructor, so they must not be private.
         */
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.btn_iv)
        ImageView btnIv;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
