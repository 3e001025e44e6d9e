/*
 * Binds ContainerActivity's title text, toolbar and fragment container by id from the source, and
 * clears them on unbind. Each id is required, so binding fails, naming the field, if the inflated
 * layout lacks one of them.
 */
package com.elterel.txsupermanager.activity.module;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class ContainerActivity$$ViewBinder<T extends ContainerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup before its view is cast into the target field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mContainer = null;
  }
}
