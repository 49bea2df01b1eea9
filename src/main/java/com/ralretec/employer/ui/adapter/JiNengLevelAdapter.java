/*
 * Shows each skill as a level icon next to its label name. A lookup table built once in the
 * constructor maps the numeric level to an icon.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.JiNengBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 技能级别列表适配器
 */
public class JiNengLevelAdapter extends BaseQuickAdapter<JiNengBean, BaseViewHolder> {
    /**
     * Eleven keys map onto eight icons: level 0 reuses level 1's icon, and levels 8 to 10 all use
     * level 8's.
     */
    Map<Integer,Integer> level_drable = new HashMap<>();

    public JiNengLevelAdapter() {
        super(R.layout.item_jinenglevel);
        level_drable.put(0, R.mipmap.icon_level1);
        level_drable.put(1, R.mipmap.icon_level1);
        level_drable.put(2, R.mipmap.icon_level2);
        level_drable.put(3, R.mipmap.icon_level3);
        level_drable.put(4, R.mipmap.icon_level4);
        level_drable.put(5, R.mipmap.icon_level5);
        level_drable.put(6, R.mipmap.icon_level6);
        level_drable.put(7, R.mipmap.icon_level7);
        level_drable.put(8, R.mipmap.icon_level8);
        level_drable.put(9, R.mipmap.icon_level8);
        level_drable.put(10, R.mipmap.icon_level8);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiNengBean item) {
        int level  = item.getLevel();
        // Levels outside 0..10, such as -1 or 12, use the icon stored for 10, so the map lookup
        // always finds a key.
        if(level>=0 && level<=10){
            helper.setImageResource(R.id.tv_item1, level_drable.get(level));
        }else{
            helper.setImageResource(R.id.tv_item1, level_drable.get(10));
        }
        helper.setText(R.id.tv_item2,item.getLabel_name());

    }


}
