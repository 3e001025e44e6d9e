/*
 * Confirm/cancel dialog whose middle part is any layout given by its resource id. getInstance
 * stores the id in the arguments. onCreateView inflates the shared frame, places that layout in
 * fl_content, then calls initView and initEvent in that order, which pass the inner view to the
 * listeners. The view listener must be set before the view is created; the button listener is read
 * at click time.
 */
package com.elterel.txsupermanager.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants;

public class BaseConfirmCancelDialogFragment extends BaseDialogFragment {

    private View cusView;
    private Button btnConfirm;
    private Button btnCancel;
    private OnViewInItListener viewListener;
    private OnButtonClickListener listener;

    /**
     * The layout id travels in the arguments, which survive fragment recreation. The two listeners
     * are plain fields and do not, so after recreation both buttons just dismiss.
     */
    public static BaseConfirmCancelDialogFragment getInstance(int layoutResId) {
        BaseConfirmCancelDialogFragment fragment = new BaseConfirmCancelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.DIALOG_FRAGMENT_RES_ID, layoutResId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setViewListener(OnViewInItListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_fragment_confirm_cancel, container, false);
        // A transparent window background leaves only the layout's own background visible;
        // getDialog is non-null only when the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        FrameLayout flContent = (FrameLayout) v.findViewById(R.id.fl_content);
        // Inflated with flContent as its parent so it gets that parent's layout params, but not
        // attached; it is added explicitly on the next line.
        cusView = inflater.inflate(getArguments().getInt(Constants.DIALOG_FRAGMENT_RES_ID), flContent, false);
        flContent.addView(cusView);
        btnConfirm = (Button) v.findViewById(R.id.btn_confirm);
        btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        initView();
        initEvent();
        return v;
    }

    @Override
    public void initView() {
        // Called once from onCreateView, so a view listener set after the view exists is never
        // called.
        if (viewListener != null) {
            viewListener.onSuperInItView(cusView);
        }
    }

    @Override
    public void initEvent() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open; the listener gets the dialog so it
                // can dismiss it, for example after checking cusView.
                if (listener != null) {
                    listener.onConfirmClickListener(cusView, BaseConfirmCancelDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClickListener(cusView, BaseConfirmCancelDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    public interface OnViewInItListener {
        void onSuperInItView(View cusView);
    }

    public interface OnButtonClickListener {
        void onConfirmClickListener(View cusView, BaseConfirmCancelDialogFragment dialog);

        void onCancelClickListener(View cusView, BaseConfirmCancelDialogFragment dialog);
    }
}
