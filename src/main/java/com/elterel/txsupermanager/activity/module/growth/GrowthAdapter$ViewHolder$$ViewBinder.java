/*
 * Binds the nine views of one growth row into a GrowthAdapter.ViewHolder. bind finds each required
 * view by id inside source, which is the row's item view, and casts it to the field's type. unbind
 * nulls every field again. The ViewHolder constructor calls ButterKnife.bind(this, itemView), so
 * each row is bound once, when its holder is created.
 */
package com.elterel.txsupermanager.activity.module.growth;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.WrapGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GrowthAdapter$ViewHolder$$ViewBinder<T extends GrowthAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    // castView casts to the field's declared type, WrapGridView, so the view with this id in
    // item_growth_record must be of that class or binding fails.
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    // The id schName fills the field schTxt, so id and field names differ here. Renaming either
    // side must keep this pairing.
    view = finder.findRequiredView(source, R.id.schName, "field 'schTxt'");
    target.schTxt = finder.castView(view, R.id.schName, "field 'schTxt'");
  }

  @Override public void unbind(T target) {
    target.ivUser = null;
    target.tvName = null;
    target.tvDate = null;
    target.title = null;
    target.gridView = null;
    target.share = null;
    target.content = null;
    target.type = null;
    target.schTxt = null;
  }
}
