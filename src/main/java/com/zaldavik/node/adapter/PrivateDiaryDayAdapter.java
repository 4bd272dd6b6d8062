package com.zaldavik.node.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sixjuneseq.nodesle.R;

import app.database.DayEntity;

public class PrivateDiaryDayAdapter extends BaseQuickAdapter<DayEntity, BaseViewHolder> {

    public PrivateDiaryDayAdapter() {
        super(R.layout.rv_diary_day);
    }

    @Override
    public void convert(BaseViewHolder helper, DayEntity item) {
        // getDayDesc must hold at least two parts separated by spaces, the day and then the week.
        // With fewer parts, date[1] throws ArrayIndexOutOfBoundsException.
        String[] date = item.getDayDesc().split(" ");
        helper.setText(R.id.rdd_day, date[0]);
        helper.setText(R.id.rdd_week, date[1]);
        int position = getItemPosition(item);
        // Only the last item gets the highlight background and white text; a recycled cell of
        // another item is set back to plain.
        if (position == getData().size() - 1) {
            helper.setBackgroundResource(R.id.rdd_rl, R.drawable.rv_bg_diary_date_s);
            helper.setTextColor(R.id.rdd_day, getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.rdd_week, getContext().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.rdd_rl, R.drawable.rv_bg_diary_date_n);
            helper.setTextColor(R.id.rdd_day, getContext().getResources().getColor(R.color.appColor));
            helper.setTextColor(R.id.rdd_week, getContext().getResources().getColor(R.color.appColor));
        }
    }

}
