/*
 * Shows picked image paths as thumbnails, each with a cancel button, for a lawyer post. An outside
 * ImageView stays visible only while fewer than three paths remain. Tapping cancel removes the
 * path from the caller's list, notifies the RecyclerView, stores the removed index in tips and
 * re-checks the outside view.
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

public class PushLawyerAdapter extends RecyclerView.Adapter<PushLawyerAdapter.ViewHolder> {

    private List<String> localPath;
    private Context context;
    /**
     * tips is static and shared by all instances of this class, separate from the field of the
     * same name elsewhere. It holds the position of the last removed image.
     */
    public static int tips;
    /**
     * This view sits outside the list: it is shown below 3 paths and hidden at 3 or more.
     */
    private ImageView imageView;


    public PushLawyerAdapter(Context context, List<String> localPath, ImageView imageView) {
        this.context = context;
        this.localPath = localPath;
        this.imageView = imageView;
    }


    @Override
    public PushLawyerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.pushbaoxian_item, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Glide loads each path string directly, so file paths and URLs are both accepted.
        Glide.with(context).load(localPath.get(position)).into(holder.img);
        // Each bind re-evaluates the outside view. For example, 1 or 2 paths show it, and 3 hide
        // it.
        if (localPath.size() < 3) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        holder.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After removal the size is checked again, so going from 3 paths to 2 brings the
                // outside view back.
                removeData(position);

                tips = position;
                if (localPath.size() < 3) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Removes the entry from the list the caller supplied, so the caller's list shrinks as well.
     */
    public void removeData(int position) {
        localPath.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position onward are rebound, so their cancel handlers capture
        // their shifted positions.
        notifyItemRangeChanged(position, localPath.size());
    }


    @Override
    public int getItemCount() {
        return localPath.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img, img_cancel;

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img1);
            img_cancel = view.findViewById(R.id.img_cancel);
        }
    }
}
