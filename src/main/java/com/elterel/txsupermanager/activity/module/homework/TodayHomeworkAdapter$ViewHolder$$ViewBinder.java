/*
 * Connects a homework list row's six views to its ViewHolder fields. bind finds each view by
 * resource id and casts it to the field's type, and unbind clears those same six fields.
 */
package com.elterel.txsupermanager.activity.module.homework;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TodayHomeworkAdapter$ViewHolder$$ViewBinder<T extends com.elterel.txsupermanager.activity.module.homework.TodayHomeworkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, if item_homework lacks one of these ids.
   * castView must match the declared types, CircleTextView for icon and TextView for the rest.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.fujian, "field 'fujian'");
    target.fujian = finder.castView(view, R.id.fujian, "field 'fujian'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  /**
   * Releases every view reference that bind set on the holder.
   */
  @Override
  public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.timeTV = null;
    target.content = null;
    target.fujian = null;
    target.tvName = null;
  }
}
