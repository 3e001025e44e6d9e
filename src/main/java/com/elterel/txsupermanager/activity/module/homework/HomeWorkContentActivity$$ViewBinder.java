/*
 * Connects the homework detail screen to its views. bind looks up twelve views in the inflated
 * layout by resource id, casts each one to its field's type, and stores it in the matching field
 * of the activity. unbind clears the same twelve fields.
 */
package com.elterel.txsupermanager.activity.module.homework;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class HomeWorkContentActivity$$ViewBinder<T extends com.elterel.txsupermanager.activity.module.homework.HomeWorkContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is missing from the source layout. The quoted
   * field name is used only in that error message. castView then fits the found view to the
   * declared field type, such as Toolbar or WrapGridView, so the layout and the field declarations
   * must agree.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.fujian, "field 'fujian'");
    target.fujian = finder.castView(view, R.id.fujian, "field 'fujian'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.readIMG, "field 'mReadIMG'");
    target.mReadIMG = finder.castView(view, R.id.readIMG, "field 'mReadIMG'");
    view = finder.findRequiredView(source, R.id.readTX, "field 'mReadTX'");
    target.mReadTX = finder.castView(view, R.id.readTX, "field 'mReadTX'");
    view = finder.findRequiredView(source, R.id.tv_commit_count, "field 'mTvCommitCount'");
    target.mTvCommitCount = finder.castView(view, R.id.tv_commit_count, "field 'mTvCommitCount'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.ll_commit, "field 'mLlCommit'");
    target.mLlCommit = finder.castView(view, R.id.ll_commit, "field 'mLlCommit'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds references to its
   * views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.title = null;
    target.timeTV = null;
    target.content = null;
    target.fujian = null;
    target.gridView = null;
    target.mReadIMG = null;
    target.mReadTX = null;
    target.mTvCommitCount = null;
    target.mLv = null;
    target.mLlCommit = null;
  }
}
