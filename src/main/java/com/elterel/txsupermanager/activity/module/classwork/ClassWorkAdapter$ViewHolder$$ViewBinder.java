/*
 * Looks up each view a ClassWorkAdapter.ViewHolder needs inside a row view by its resource id,
 * casts it to the field's declared type and stores it on the holder; unbind clears the same
 * fields. The holder's constructor calls ButterKnife.bind, which runs this bind, so every field is
 * set before the adapter first fills the row.
 */
package com.elterel.txsupermanager.activity.module.classwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.NoScollListView;
import com.elterel.txsupermanager.customerview.WrapGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets one binder serve ViewHolder or any subclass, and it writes the holder's
 * fields directly, so those fields cannot be private.
 */
public class ClassWorkAdapter$ViewHolder$$ViewBinder<T extends ClassWorkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // source view, so every id below must exist in the row layout; castView then casts the view to
    // the field's type.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.praisePeople, "field 'praisePeople'");
    target.praisePeople = finder.castView(view, R.id.praisePeople, "field 'praisePeople'");
    view = finder.findRequiredView(source, R.id.userTX, "field 'userTX'");
    target.userTX = finder.castView(view, R.id.userTX, "field 'userTX'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.typeView, "field 'typeView'");
    // typeView is declared as a plain View, so the found view is stored without a cast.
    target.typeView = view;
    view = finder.findRequiredView(source, R.id.typeTX, "field 'typeTX'");
    target.typeTX = finder.castView(view, R.id.typeTX, "field 'typeTX'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.VideoIMG, "field 'VideoIMG'");
    target.VideoIMG = finder.castView(view, R.id.VideoIMG, "field 'VideoIMG'");
    view = finder.findRequiredView(source, R.id.iv_show_pop, "field 'ivShowPop'");
    target.ivShowPop = finder.castView(view, R.id.iv_show_pop, "field 'ivShowPop'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.voice_play, "field 'voicePlay'");
    target.voicePlay = finder.castView(view, R.id.voice_play, "field 'voicePlay'");
    view = finder.findRequiredView(source, R.id.voice, "field 'voice'");
    target.voice = finder.castView(view, R.id.voice, "field 'voice'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.txtLink, "field 'txtLink'");
    target.txtLink = finder.castView(view, R.id.txtLink, "field 'txtLink'");
    view = finder.findRequiredView(source, R.id.rlLink, "field 'rlLink'");
    target.rlLink = finder.castView(view, R.id.rlLink, "field 'rlLink'");
    // The layout id schName fills the field schTxt, and the description string names the field, so
    // an error message would show schTxt.
    view = finder.findRequiredView(source, R.id.schName, "field 'schTxt'");
    target.schTxt = finder.castView(view, R.id.schName, "field 'schTxt'");
  }

  /**
   * Sets every field bound above back to null so the holder stops referencing its views; a field
   * left out here would keep its view reachable.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.praisePeople = null;
    target.userTX = null;
    target.userName = null;
    target.typeView = null;
    target.typeTX = null;
    target.title = null;
    target.VideoIMG = null;
    target.ivShowPop = null;
    target.gridView = null;
    target.voicePlay = null;
    target.voice = null;
    target.timeTV = null;
    target.lv = null;
    target.txtLink = null;
    target.rlLink = null;
    target.schTxt = null;
  }
}
