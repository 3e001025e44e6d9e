/*
 * Base for dialog fragments: every dialog has no title bar. Subclasses supply initView and
 * initEvent and call them from their onCreateView.
 */
package com.elterel.txsupermanager.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    public abstract void initView();

    public abstract void initEvent();
}
