/*
 * Builds, but does not show, a dialog with the loading layout, its message text set and the given
 * theme; the caller shows and dismisses it. Inflating with a null parent drops the root view's
 * layout params.
 */
package com.elterel.txsupermanager.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elterel.txsupermanager.R;

public class DialogView {

    public static Dialog createLoadingDialog(Context context, String msg, int themeResId) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_loading_msg);
        tvMsg.setText(msg);
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setContentView(view);
        return dialog;
    }
}
