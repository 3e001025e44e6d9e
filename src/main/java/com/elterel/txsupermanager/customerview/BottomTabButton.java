/*
 * Builds a vertical tab in code, with an ImageView over a TextView and no layout file. Callers
 * pass a listener and index through setIndex and the two icons through the setters, then control
 * the tab's look with setBtnSelected. A click only reports the index; it does not select the tab
 * itself.
 */
package com.elterel.txsupermanager.customerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elterel.txsupermanager.R;

/**
 * Bottom tab: icon above title. A click reports the tab's index to the listener.
 */
public class BottomTabButton extends LinearLayout implements View.OnClickListener {
    private ImageView ivIcon;
    private TextView tvTitle;
    private Drawable selectedImg;
    private Drawable unselectedImg;
    private BottomTabBtnListener listener;
    private int index;

    public BottomTabButton(Context context) {
        this(context, null);
    }

    public BottomTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The icon is 24dp converted to pixels, e.g. 72px at density 3.0.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        ivIcon = new ImageView(context);
        addView(ivIcon, new LayoutParams(iconSize, iconSize));
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvTitle.setGravity(Gravity.CENTER);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    /**
     * Until this runs, listener is null and clicks do nothing.
     */
    public void setIndex(BottomTabBtnListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Storing an icon does not redraw anything; it shows on the next setBtnSelected call.
     */
    public void setSelectedImg(Drawable selectedImg) {
        this.selectedImg = selectedImg;
    }

    public void setUnselectedImg(Drawable unselectedImg) {
        this.unselectedImg = unselectedImg;
    }

    /**
     * setSelected also updates the view's selected state for any state-based drawables. A null
     * icon for the chosen state leaves the ImageView empty.
     */
    public void setBtnSelected(boolean selected) {
        setSelected(selected);
        ivIcon.setImageDrawable(selected ? selectedImg : unselectedImg);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.toolbar_color : R.color.tab_text_normal));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onSelectBottomTab(index);
        }
    }

    public interface BottomTabBtnListener {
        void onSelectBottomTab(int index);
    }
}
