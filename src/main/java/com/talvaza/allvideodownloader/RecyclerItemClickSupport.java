/*
 * Gives RecyclerView cells a tap callback by adapter position, without help from the adapter.
 * Every child view attached to the window gets one shared click listener. That listener maps the
 * tapped view back to its holder and passes the holder's adapter position to the registered
 * listener.
 */
package com.talvaza.allvideodownloader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on RecyclerView cells by adapter position. One instance is kept per RecyclerView,
 * stored as a view tag, so calling addTo again returns the same instance.
 */
public class RecyclerItemClickSupport {
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a cell whose
                // data is being removed, and that value is passed on unchanged.
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                mOnItemClickListener.onItemClick(mRecyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Set again on each attach, so recycled and newly bound cells get it too. It replaces
            // any click listener already set on the cell view.
            view.setOnClickListener(mOnClickListener);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private RecyclerItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The tag makes addTo return this instance on later calls instead of adding a second
        // attach listener.
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static RecyclerItemClickSupport addTo(RecyclerView view) {
        RecyclerItemClickSupport support = (RecyclerItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new RecyclerItemClickSupport(view);
        }
        return support;
    }

    public RecyclerItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }
}
