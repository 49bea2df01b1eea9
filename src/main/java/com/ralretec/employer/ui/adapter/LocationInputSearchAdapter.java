/*
 * Lists AMap input tips, showing each tip's name above its district and address, which are joined
 * directly with no separator.
 */
package com.ralretec.employer.ui.adapter;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;

public class LocationInputSearchAdapter extends BaseQuickAdapter<Tip,BaseViewHolder> {


    public LocationInputSearchAdapter() {
        super(R.layout.item_location_search);

    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_address,item.getDistrict()+item.getAddress());
    }
}
