/*
 * Lists nearby AMap points of interest in the same row layout as the tip search. The address line
 * joins province, city, district and snippet directly, with no separators.
 */
package com.ralretec.employer.ui.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;

public class LocationNearAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder> {


    public LocationNearAdapter() {
        super(R.layout.item_location_search);

    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_address,item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
    }
}
