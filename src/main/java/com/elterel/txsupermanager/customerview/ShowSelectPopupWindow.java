/*
 * A bare PopupWindow subclass that adds no views or behaviour, only the callback type a caller
 * uses to receive the chosen position.
 */
package com.elterel.txsupermanager.customerview;

import android.widget.PopupWindow;

/**
 * Pop-up list of choices; the chosen position is reported through onItemPopClickListener.
 */
public class ShowSelectPopupWindow extends PopupWindow {

    public interface onItemPopClickListener {
        void onItemPopClickListener(int position);
    }
}
