/*
 * Shows a list of image paths as Glide thumbnails, each with a cancel button. Cancelling removes
 * the path from the caller's own list object. An external ImageView passed in by the caller is
 * kept visible while fewer than three paths remain and hidden at three or more. That visibility is
 * re-checked both on bind and after each removal.
 */
package com.example.paidandemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.paidandemo.R;

import java.util.List;

public class ConstructionTeamDataAdapter extends RecyclerView.Adapter<ConstructionTeamDataAdapter.ViewHolder> {
    private Context context;
    /**
     * The same List instance the caller passed in, so removals here also shrink the caller's list.
     */
    private List<String> localPath;
    /**
     * A view outside the list whose visibility this adapter controls from the path count.
     */
    private ImageView imageView;

    public ConstructionTeamDataAdapter(Context context, List<String> localPath, ImageView imageView) {
        this.context = context;
        this.localPath = localPath;
        this.imageView=imageView;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(context, R.layout.pushbaoxian_item,null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context).load(localPath.get(position)).into(holder.img);
        // The limit is three paths: with 2 paths the view is shown, and with 3 it is hidden.
        if (localPath.size()<3){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        // position is captured at bind time. removeData's range notification rebinds the rows
        // after a removed one so that their listeners pick up the shifted positions.
        holder.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeData(position);
                tips=position;
                // Re-checked after removal because the list has just shrunk. For example, going
                // from 3 paths to 2 shows imageView again.
                if (localPath.size()<3){
                    imageView.setVisibility(View.VISIBLE);
                }else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        ImageView img_cancel;
        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img1);
            img_cancel=(ImageView) itemView.findViewById(R.id.img_cancel);
        }
    }
    /**
     * Static, so one value is shared by every instance of this adapter. It holds the position of
     * the most recent cancel click.
     */
    public static int tips;
    @Override
    public int getItemCount() {
        return localPath.size();
    }


    //删除指定位置图片
    public void removeData(int postion) {
        // remove(int) removes by index, so the entry at postion goes and every later path moves
        // down by one.
        localPath.remove(postion);
        notifyItemRemoved(postion);
        // Rebinds from postion onward so that the later rows refresh their captured positions.
        notifyItemRangeChanged(postion, localPath.size());
    }


}
