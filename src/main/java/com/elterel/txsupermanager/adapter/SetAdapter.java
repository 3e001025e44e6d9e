/*
 * Builds the settings list of exactly two rows: the logged-in account and password change. The
 * constructor injects sharedPreferences through the application's ApiComponent, which must happen
 * before any bind reads it. A row click first handles the password row itself, then forwards the
 * position to an optional listener.
 */
package com.elterel.txsupermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.module.Set.ChangePWDActivity;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

import javax.inject.Inject;

/**
 * 设置页的列表：当前账号、修改密码。
 */
public class SetAdapter extends RecyclerView.Adapter<SetAdapter.ViewHolder> {
    private static final int POS_ACCOUNT = 0;
    private static final int POS_CHANGE_PWD = 1;

    /**
     * Left non-private because field injection cannot write private fields.
     */
    @Inject
    SharedPreferences sharedPreferences;

    private Context context;
    private RecyclerItemClickManager.OnItemClickListener onItemClickListener;

    public SetAdapter(Context context) {
        this.context = context;
        ManagerApplication.getInstance().getApiComponent().Inject(this);
    }

    public void setOnItemClickListener(RecyclerItemClickManager.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_set, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (position) {
            case POS_ACCOUNT:
                holder.tvName.setText(context.getString(R.string.set_account));
                // A missing "truename" or "phone" key falls back to "", so with neither stored the
                // value shows a single space.
                holder.tvValue.setText(sharedPreferences.getString("truename", "") + " " + sharedPreferences.getString("phone", ""));
                break;
            case POS_CHANGE_PWD:
                holder.tvName.setText(context.getString(R.string.set_change_pwd));
                // Cleared because holders are recycled; the row could otherwise keep the account
                // text.
                holder.tvValue.setText("");
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not captured at bind, so it follows the row's current place.
                // RecyclerView gives NO_POSITION (-1) while the row is not laid out; that value
                // starts nothing here but is still passed to the listener.
                int pos = holder.getAdapterPosition();
                if (pos == POS_CHANGE_PWD) {
                    context.startActivity(new Intent(context, ChangePWDActivity.class));
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at two to match POS_ACCOUNT and POS_CHANGE_PWD; a new row needs a constant, a case
        // and a larger count.
        return 2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
