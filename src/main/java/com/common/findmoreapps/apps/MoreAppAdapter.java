/*
 * Binds a list of AppInfo to rows inflated from more_app_item. The holder looks up the row's views
 * once. Each bind fills those views and attaches an AppClickListener that gets this adapter and
 * the row's app. The list is kept as passed, not copied, so later changes to it need a notify
 * call.
 */
package com.common.findmoreapps.apps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardadex.playservicesupdate.R;

import app.moreapps.AppClickListener;
import app.moreapps.AppInfo;

import java.util.List;

/**
 * Rows of promoted apps; a tap opens the app's page in the store of storeType.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.AppViewHolder> {
    public final Context context;
    public final int storeType;
    public final boolean showTitles;
    /**
     * Read by position on each bind; its size is the item count.
     */
    public final List<AppInfo> apps;

    public MoreAppAdapter(Context context, int storeType, boolean showTitles, List<AppInfo> apps) {
        this.context = context;
        this.storeType = storeType;
        this.showTitles = showTitles;
        this.apps = apps;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.more_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.icon.setImageResource(app.iconRes);
        holder.icon.setContentDescription(app.title);
        // Set on every bind because holders are recycled, so a reused row must not keep the
        // previous state.
        holder.titleBlock.setVisibility(showTitles ? View.VISIBLE : View.GONE);
        holder.title.setText(app.title);
        holder.subtitle.setText(app.subtitle);
        // A null subtitle hides its line; setting visibility both ways resets recycled rows.
        holder.subtitle.setVisibility(app.subtitle == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new AppClickListener(this, app));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final View titleBlock;
        public final TextView title;
        public final TextView subtitle;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.more_app_icon);
            titleBlock = view.findViewById(R.id.more_app_title_block);
            title = view.findViewById(R.id.more_app_title);
            subtitle = view.findViewById(R.id.more_app_subtitle);
        }
    }
}
