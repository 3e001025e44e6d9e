/*
 * Builds the segments as RadioButtons in a horizontal RadioGroup and turns check changes into
 * label and value pairs. setItems rebuilds the buttons, and setDefaultSelection checks one in
 * code. Both mute reporting through the shared notify flag. labels and values are indexed by child
 * position, so the buttons must remain the view's only children, in order.
 */
package com.elterel.txsupermanager.customerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elterel.txsupermanager.R;

/**
 * A row of equal segments of which one is selected. Each segment has a label and a value; a
 * selection made by the user reports both to the OnSelectionChangedListener.
 */
public class AndroidSegmentedControlView extends RadioGroup {

    private String[] labels = new String[0];
    private String[] values = new String[0];
    /**
     * While this is false, check changes are not reported. setItems and setDefaultSelection clear
     * it only around their own calls.
     */
    private boolean notify = true;
    private OnSelectionChangedListener onSelectionChangedListener;

    public AndroidSegmentedControlView(Context context) {
        this(context, null);
    }

    public AndroidSegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // super is called because this internal listener is the only path by which selections
        // reach onSelectionChangedListener. A caller setting its own OnCheckedChangeListener on
        // this view would replace it.
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports id -1. findViewById returns null for that id and indexOfChild
                // returns -1, so the index >= 0 test drops the case.
                int index = indexOfChild(findViewById(checkedId));
                if (notify && index >= 0 && onSelectionChangedListener != null) {
                    onSelectionChangedListener.newSelection(labels[index], values[index]);
                }
            }
        });
    }

    /**
     * Replaces the segments; labels[i] is shown and values[i] reported for segment i.
     */
    public void setItems(String[] labels, String[] values) throws Exception {
        if (labels.length != values.length) {
            throw new Exception("labels and values differ in length");
        }
        this.labels = labels;
        this.values = values;
        // Muting around removeAllViews keeps any check change caused by the removal from being
        // reported with indexes into the new arrays.
        notify = false;
        removeAllViews();
        notify = true;
        int color = getResources().getColor(R.color.toolbar_color);
        int white = getResources().getColor(R.color.white);
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setText(labels[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The first matching state wins, so the checked entry must come before the empty
            // catch-all. Checked text is white; every other state uses the toolbar colour.
            button.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                    new int[]{white, color}));
            button.setBackground(segmentBackground(color, white));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            button.setPadding(padding, padding, padding, padding);
            // Width 0 with weight 1 splits the row evenly: three segments in 300px get 100px each.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Selects segment index without calling the OnSelectionChangedListener.
     */
    public void setDefaultSelection(int index) throws Exception {
        if (index < 0 || index >= getChildCount()) {
            throw new Exception("no segment " + index);
        }
        notify = false;
        check(getChildAt(index).getId());
        notify = true;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }

    private StateListDrawable segmentBackground(int color, int white) {
        // The stroke is 1dp converted to pixels. Both states draw it in the toolbar colour, so
        // unchecked segments keep a coloured outline.
        int stroke = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        GradientDrawable checked = new GradientDrawable();
        checked.setColor(color);
        checked.setStroke(stroke, color);
        GradientDrawable unchecked = new GradientDrawable();
        unchecked.setColor(white);
        unchecked.setStroke(stroke, color);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_checked}, checked);
        background.addState(new int[]{}, unchecked);
        return background;
    }

    public interface OnSelectionChangedListener {
        void newSelection(String identifier, String value);
    }
}
