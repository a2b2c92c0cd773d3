package com.gartavio.acremotecontrol.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.acremotecontrol.R;

/**
 * Item clicks for a RecyclerView: each attached row gets a click listener that reports the row's
 * adapter position. The instance is kept on the RecyclerView under the tag item_click_support, so
 * addTo returns the same one for the same view.
 */
public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is read at click time, so a row that moved since binding reports its
            // current place. A click during a pending change gives NO_POSITION and is dropped.
            int position = recyclerView.getChildAdapterPosition(v);
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag is what lets addTo return this instance instead of adding a second one.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set on attach, so rows created or recycled later also get it. This replaces any
                // click listener already on the row view itself; listeners on child views are not
                // affected.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        // There is one listener per RecyclerView, and a new call replaces the old one. Passing
        // null turns item clicks off.
        onItemClickListener = listener;
        return this;
    }
}
