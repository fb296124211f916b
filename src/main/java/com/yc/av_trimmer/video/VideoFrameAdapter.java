/*
 * Keeps an in-memory list of frame bitmaps and shows each one in a fixed-width image cell of a
 * RecyclerView. Frames are appended one at a time through addData, and each bind loads the bitmap
 * through Glide with a center crop. The frame width given to the constructor is applied to every
 * holder's image view when the holder is created, so all cells share that width.
 */
package com.yc.av_trimmer.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yc.av_trimmer.R;

import java.util.ArrayList;
import java.util.List;

public class VideoFrameAdapter extends RecyclerView.Adapter<VideoFrameAdapter.Holder> {
    private LayoutInflater mInflater;
    private List<Bitmap> mBitmaps;
    private Context mContext;
    private int mFrameWidth;

    public VideoFrameAdapter(Context context, int frameWidth) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBitmaps = new ArrayList<>();
        mFrameWidth=frameWidth;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_video_frame, parent, false);
        return new Holder(view,mFrameWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Glide is given the Bitmap object itself, so no decoding from a file happens here.
        Glide.with(mContext)
                .load(mBitmaps.get(position))
                .apply(RequestOptions.centerCropTransform())
                .into(holder.frameIv);
    }

    @Override
    public int getItemCount() {
        return mBitmaps.size();
    }

    public void addData(Bitmap bitmap) {
        mBitmaps.add(bitmap);
        // Refreshes every cell on each added frame rather than signalling a single insertion.
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView frameIv;

        Holder(View itemView,int frameWidth) {
            super(itemView);
            frameIv = itemView.findViewById(R.id.frame_iv);
            // The cast needs frame_iv's parent in adapter_video_frame to be a FrameLayout; any
            // other parent throws ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frameIv.getLayoutParams();
            params.width=frameWidth;
            frameIv.setLayoutParams(params);
        }
    }
}
