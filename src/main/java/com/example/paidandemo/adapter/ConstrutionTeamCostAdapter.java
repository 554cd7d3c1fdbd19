package com.example.paidandemo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.PersonDataBean;

import java.util.List;

/**
 * The team's cost rows: skill name, cost and "元/" + unit. The cost can be changed in place; it
 * is written straight into the row's CostBean, which the screen later sends.
 */
public class ConstrutionTeamCostAdapter extends RecyclerView.Adapter<ConstrutionTeamCostAdapter.ViewHolder> {

    private List<PersonDataBean.TeamBean.CostBean> mList;

    public ConstrutionTeamCostAdapter(List<PersonDataBean.TeamBean.CostBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_construction_team_cost, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PersonDataBean.TeamBean.CostBean bean = mList.get(position);
        holder.tvName.setText(bean.getCategory_name());
        holder.tvUnit.setText("元/" + bean.getUnit());
        // The holder's watcher is taken off while the text is set, so binding never writes back.
        holder.etCost.removeTextChangedListener(holder.watcher);
        holder.etCost.setText(bean.getCost());
        holder.etCost.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etCost;
        TextView tvUnit;
        /**
         * Writes the typed cost into the bean at this holder's current position.
         */
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && position < mList.size()) {
                    mList.get(position).setCost(s.toString().trim());
                }
            }
        };

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_cost_name);
            etCost = view.findViewById(R.id.et_cost);
            tvUnit = view.findViewById(R.id.tv_cost_unit);
        }
    }
}
