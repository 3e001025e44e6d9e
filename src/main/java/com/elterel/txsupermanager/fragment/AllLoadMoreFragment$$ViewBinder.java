/*
 * Wires the views of an AllLoadMoreFragment to its fields after its layout is inflated, and clears
 * them again. The bind method fills eleven fields, one view id each, from a source object through
 * a ButterKnife finder, and unbind sets the same eleven fields back to null. Each field assignment
 * depends on the field's view being present in the layout.
 */
package com.elterel.txsupermanager.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.KeyboardListenRelativeLayout;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;

public class AllLoadMoreFragment$$ViewBinder<T extends AllLoadMoreFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up a required view by id, then casts it to the field's declared type.
   * The quoted string names the field in the error raised when the view is absent. A missing view
   * fails the whole bind at that point, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.ll_loading_failed, "field 'llLoadingFailed'");
    target.llLoadingFailed = finder.castView(view, R.id.ll_loading_failed, "field 'llLoadingFailed'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_loading_empty, "field 'llLoadingEmpty'");
    target.llLoadingEmpty = finder.castView(view, R.id.ll_loading_empty, "field 'llLoadingEmpty'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.rv_sendre, "field 'rvSendre'");
    target.rvSendre = finder.castView(view, R.id.rv_sendre, "field 'rvSendre'");
    view = finder.findRequiredView(source, R.id.edt_send, "field 'edtSend'");
    target.edtSend = finder.castView(view, R.id.edt_send, "field 'edtSend'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
  }

  /**
   * Clears every field that bind filled, so the target stops holding views once its view is gone.
   * A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.llLoading = null;
    target.llLoadingFailed = null;
    target.tvEmpty = null;
    target.llLoadingEmpty = null;
    target.rcv = null;
    target.tvSend = null;
    target.rvSendre = null;
    target.edtSend = null;
    target.llBottom = null;
    target.rlAll = null;
    target.srl = null;
  }
}
