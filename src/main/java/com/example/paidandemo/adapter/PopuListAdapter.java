/*
 * A plain RecyclerView adapter for a popup list of insurance kinds. Each row shows the kind's
 * name, coloured by its select flag. A click forwards the row position and the kind's id to the
 * listener set through setOnItemClickListener.
 */
package com.example.paidandemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBaoxianTypeBean;

import java.util.List;

public class PopuListAdapter extends RecyclerView.Adapter<PopuListAdapter.Holder> {
    /**
     * The list is held by reference, and getItemCount reads its size on every call, so outside
     * changes need a notify call before they show.
     */
    private List<MyBaoxianTypeBean.ListBean> listkind;
    private Context context;
    private OnItemClickListener listener;

    public PopuListAdapter(List<MyBaoxianTypeBean.ListBean> listkind, Context context) {
        this.listkind = listkind;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout root's params are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.layout_roadwork_filtrate, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.tv.setText(listkind.get(position).getName());
        // Both branches set a colour, so a recycled row does not keep the highlight of another
        // kind.
        if (listkind.get(position).isSelect()) {
            holder.tv.setTextColor(context.getResources().getColor(R.color.theme));
        } else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.black15));
        }
        // The listener field is read when the click happens, so a listener set after binding still
        // works. With none set, the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position passed on is the one captured when the row was bound.
                    listener.onClick(position, listkind.get(position).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listkind.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tv;

        public Holder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_name_filtrate);
        }

    }


    /**
     * The callback receives the clicked position and the id of the kind at that position.
     */
    public interface OnItemClickListener {
        void onClick(int position, int id);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
