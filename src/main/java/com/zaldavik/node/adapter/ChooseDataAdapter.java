package com.zaldavik.node.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sixjuneseq.nodesle.R;

import app.database.IconEntity;
import u212a.u212a.u3e4f.ud8d_2;

/**
 * Shows each IconEntity as a single image, loaded from its URL into rcd_img.
 */
public class ChooseDataAdapter extends BaseQuickAdapter<IconEntity, BaseViewHolder> {

    public ChooseDataAdapter() {
        super(R.layout.rv_choose_data);
    }

    @Override
    public void convert(BaseViewHolder helper, IconEntity item) {
        ud8d_2.ᢐ(getContext()).㯷(item.getIcon_n()).ݾ((ImageView) helper.getView(R.id.rcd_img));
    }

}
