/*
 * Connects a HomeWorkCommitAdapter.ViewHolder to an inflated row. bind finds seven views by id:
 * the avatar, the name, date and content texts, the image grid, the voice icon and the voice
 * container. It casts each view to its field's type and stores it. unbind sets the same seven
 * fields back to null.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.WrapGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeWorkCommitAdapter$ViewHolder$$ViewBinder<T extends HomeWorkCommitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, and both the teacher and parent holders bind through this class,
    // so each row layout needs all seven ids or binding fails naming the quoted field.
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.image_grid, "field 'mImageGrid'");
    target.mImageGrid = finder.castView(view, R.id.image_grid, "field 'mImageGrid'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice'");
    target.rlVoice = finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mTvContent = null;
    target.mImageGrid = null;
    target.ivVoice = null;
    target.rlVoice = null;
  }
}
