/*
 * Connects the eleven view fields of the class circle row holder to the views in its row layout,
 * and later lets them go. bind looks up each id in the given source, casts the view it finds to
 * the field's declared type and stores it on the target. unbind sets the same eleven fields back
 * to null so the holder no longer refers to those views.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.NoScollListView;
import com.elterel.txsupermanager.customerview.WrapGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassCircleAdapter$ViewHolder$$ViewBinder<T extends ClassCircleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in the holder's constructor. Each pair of calls first finds the
   * view by id, then casts it to the field's type. The quoted field description names the field in
   * the error that findRequiredView raises when the id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userTX, "field 'mUserTX'");
    target.mUserTX = finder.castView(view, R.id.userTX, "field 'mUserTX'");
    view = finder.findRequiredView(source, R.id.userName, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.userName, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mTimeTV = finder.castView(view, R.id.timeTV, "field 'mTimeTV'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.VideoIMG, "field 'mVideoIMG'");
    target.mVideoIMG = finder.castView(view, R.id.VideoIMG, "field 'mVideoIMG'");
    view = finder.findRequiredView(source, R.id.iv_start, "field 'mIvStart'");
    target.mIvStart = finder.castView(view, R.id.iv_start, "field 'mIvStart'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.praisePeople, "field 'mPraisePeople'");
    target.mPraisePeople = finder.castView(view, R.id.praisePeople, "field 'mPraisePeople'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  /**
   * Clears every field that bind set, so the holder no longer refers to the views or their layout.
   */
  @Override public void unbind(T target) {
    target.mUserTX = null;
    target.mUserName = null;
    target.mTimeTV = null;
    target.mTitle = null;
    target.mVideoIMG = null;
    target.mIvStart = null;
    target.mGridView = null;
    target.mMobile = null;
    target.mIcon = null;
    target.mPraisePeople = null;
    target.mListView = null;
  }
}
