package com.elterel.txsupermanager.utils;

import android.view.View;

/**
 * Holds only the two callback interfaces and has no state or methods of its own.
 */
public class RecyclerItemClickManager {
    public interface OnItemClickListener {
        /**
         * 点击监听
         *
         * @param view     点击的view
         * @param position 点击的view的位置
         */
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * 长按监听
         *
         * @param view     点击的view
         * @param position 点击的view的位置
         * @return
         */
        boolean onItemLongClick(View view, int position);
    }
}
