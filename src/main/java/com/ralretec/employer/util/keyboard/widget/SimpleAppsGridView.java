/*
 * Shows a four-column grid of icon-and-label items that an inner BaseAdapter draws from mApps.
 * setDataType refills mApps and notifies the adapter, and a tap posts the tapped item's label
 * through EventBusManager. The labels are therefore also the event keys, so changing a label's
 * text changes which event is posted.
 */
package com.ralretec.employer.util.keyboard.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.util.eventbus.EventBusManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chat functions in the function panel. Tapping one posts its name as the EventBus key
 * that the chat screen handles. Type 0 (service chat, the default) offers "图片" and "拍摄"; type 1
 * (chat with a worker) offers "面试邀请".
 */
public class SimpleAppsGridView extends GridView {

    /**
     * The adapter and the click handler both index this list by position, so they always refer to
     * the same item.
     */
    private final List<AppItem> mApps = new ArrayList<>();
    private final AppsAdapter mAdapter = new AppsAdapter();

    /**
     * There is only a one-argument constructor, so this view can be created in code but not
     * inflated from XML.
     */
    public SimpleAppsGridView(Context context) {
        super(context);
        setNumColumns(4);
        // The transparent selector hides the default pressed highlight.
        setSelector(android.R.color.transparent);
        setAdapter(mAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping "拍摄" posts the key "拍摄" with a null value.
                EventBusManager.post(mApps.get(position).name);
            }
        });
        setDataType(0);
    }

    /**
     * Any type other than 1 gives the two type-0 items.
     */
    public void setDataType(int type) {
        mApps.clear();
        if (type == 1) {
            mApps.add(new AppItem(android.R.drawable.ic_menu_my_calendar, "面试邀请"));
        } else {
            mApps.add(new AppItem(android.R.drawable.ic_menu_gallery, "图片"));
            mApps.add(new AppItem(android.R.drawable.ic_menu_camera, "拍摄"));
        }
        // The grid needs this notify to redraw after the in-place refill.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * icon is a drawable resource id, and name is both the label and the event key.
     */
    private static class AppItem {
        final int icon;
        final String name;

        AppItem(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }
    }

    private class AppsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public Object getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, since items carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the grid has none to reuse. Reused rows get their icon
            // and text set again below, so no old content stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_item_app, parent, false);
            }
            AppItem item = mApps.get(position);
            ((ImageView) convertView.findViewById(R.id.iv_app_icon)).setImageResource(item.icon);
            ((TextView) convertView.findViewById(R.id.tv_app_name)).setText(item.name);
            return convertView;
        }
    }
}
