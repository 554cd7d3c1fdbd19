/*
 * Shows picked image paths as thumbnails with a cancel button on each, and keeps an outside
 * ImageView visible only while fewer than three paths remain. Tapping cancel removes that path
 * from the caller's list and notifies the RecyclerView. It also stores the removed position in the
 * static tips field and re-checks the outside view.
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

public class PushBaoXianAdapter extends RecyclerView.Adapter<PushBaoXianAdapter.ViewHolder> {

    private List<String> localPath;
    private Context context;
    /**
     * tips is static, so every instance of this adapter shares it. It holds the position of the
     * last image removed.
     */
    public static int tips;
    /**
     * This view sits outside the list: it is shown while the list holds fewer than 3 paths and
     * hidden at 3 or more.
     */
    private ImageView imageView;


    public PushBaoXianAdapter(Context context, List<String> localPath, ImageView imageView) {
        this.context = context;
        this.localPath = localPath;
        this.imageView = imageView;
    }


    @Override
    public PushBaoXianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.pushbaoxian_item, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Glide loads the path string as given, so local file paths and URLs both work.
        Glide.with(context).load(localPath.get(position)).into(holder.img);
        // The outside view is checked on each bind. With 2 paths it shows, and with 3 it hides.
        if (localPath.size() < 3) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        holder.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removing from a list of 3 leaves 2, so the check below shows the outside view
                // again.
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
     * Mutates the list the caller passed in, so the caller sees the removal as well.
     */
    public void removeData(int position) {
        localPath.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed position onward gives the shifted rows new click handlers
        // that capture their new positions.
        notifyItemRangeChanged(position, localPath.size());
    }


    @Override
    public int getItemCount() {
        return localPath.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * img shows the thumbnail, and img_cancel removes that entry.
         */
        ImageView img, img_cancel;

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img1);
            img_cancel = view.findViewById(R.id.img_cancel);
        }
    }
}
