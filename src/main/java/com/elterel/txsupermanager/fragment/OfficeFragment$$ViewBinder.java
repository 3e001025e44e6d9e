/*
 * Binds the four views OfficeFragment declares with ButterKnife: bind finds each required view by
 * its resource id in the source and casts it into the matching target field, and unbind sets the
 * same four fields to null so the fragment no longer holds the view tree.
 */
package com.elterel.txsupermanager.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class OfficeFragment$$ViewBinder<T extends com.elterel.txsupermanager.fragment.OfficeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.dot_indicator, "field 'dotIndicator'");
    target.dotIndicator = finder.castView(view, R.id.dot_indicator, "field 'dotIndicator'");
    view = finder.findRequiredView(source, R.id.ll_viewpage, "field 'llViewpage'");
    target.llViewpage = finder.castView(view, R.id.ll_viewpage, "field 'llViewpage'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.dotIndicator = null;
    target.llViewpage = null;
    target.convenientBanner = null;
  }
}
