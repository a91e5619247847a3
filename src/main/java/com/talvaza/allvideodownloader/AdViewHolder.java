package com.talvaza.allvideodownloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of the app grids; both cell layouts use the same ids.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public ImageView appicon;
    public TextView appname;

    public AdViewHolder(View itemView) {
        super(itemView);
        appicon = itemView.findViewById(R.id.appicon);
        appname = itemView.findViewById(R.id.appname);
    }
}
