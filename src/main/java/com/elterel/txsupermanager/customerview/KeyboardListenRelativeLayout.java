/*
 * Works out keyboard visibility from size changes alone. The tallest height seen so far serves as
 * the full-screen reference, and only changes of state are reported to the listener.
 */
package com.elterel.txsupermanager.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that reports the soft keyboard from its own height: -3 when it shrinks by more
 * than a quarter of the tallest height seen (keyboard shown), -2 when it grows back (hidden).
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_SHOW = -3;

    /**
     * Starts at 0 and only ever grows, so the first size seen becomes the reference.
     */
    private int maxHeight;
    private boolean keyboardShown;
    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener onKeyboardStateChangedListener) {
        this.onKeyboardStateChangedListener = onKeyboardStateChangedListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > maxHeight) {
            maxHeight = h;
        }
        // Uses integer division. With maxHeight 1600 the limit is 400, so h 1000 (gap 600) counts
        // as shown and h 1300 (gap 300) as hidden.
        boolean shown = maxHeight - h > maxHeight / 4;
        // Repeated sizes in the same state are not reported. The first layout at full height
        // matches the initial false, so nothing fires then.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (onKeyboardStateChangedListener != null) {
                onKeyboardStateChangedListener.onKeyboardStateChanged(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
            }
        }
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
