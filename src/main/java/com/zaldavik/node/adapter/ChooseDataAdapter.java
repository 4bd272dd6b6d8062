/*
 * Shows each IconEntity as one rv_choose_data row: for every bound row the base adapter calls
 * convert, which uses Glide to load the entity's getIcon_n() value into the rcd_img image.
 */
package com.zaldavik.node.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sixjuneseq.nodesle.R;

import app.database.IconEntity;

public class ChooseDataAdapter extends BaseQuickAdapter<IconEntity, BaseViewHolder> {

    public ChooseDataAdapter() {
        super(R.layout.rv_choose_data);
    }

    @Override
    public void convert(BaseViewHolder helper, IconEntity item) {
        Glide.with(getContext()).load(item.getIcon_n()).into((ImageView) helper.getView(R.id.rcd_img));
    }

}
