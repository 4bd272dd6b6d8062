/*
 * Binds each DiaryEntity to one rv_diary row: time, first image, '#'-tagged weather, mood and
 * event, and the first content text in the entry's color, with connector lines hidden at the two
 * ends of the list.
 */
package com.zaldavik.node.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sixjuneseq.nodesle.R;

import java.text.SimpleDateFormat;

import app.database.DiaryEntity;

public class PrivateDiaryAdapter extends BaseQuickAdapter<DiaryEntity, BaseViewHolder> {

    public SimpleDateFormat timeFormat;

    public PrivateDiaryAdapter() {
        super(R.layout.rv_diary);
        // A 12-hour clock with its AM/PM marker, e.g. 02:05 PM. It uses the default locale.
        timeFormat = new SimpleDateFormat("hh:mm a");
    }

    @Override
    public void convert(BaseViewHolder helper, DiaryEntity item) {
        // Both lines are shown again first, so a recycled row never keeps an old hidden state.
        // With three items, position 0 hides rd_line_one, position 2 hides rd_line_two and
        // position 1 shows both. With one item, only rd_line_one is hidden, because the else-if is
        // then skipped.
        int position = getItemPosition(item);
        helper.setGone(R.id.rd_line_one, false);
        helper.setGone(R.id.rd_line_two, false);
        if (position == 0) {
            helper.setGone(R.id.rd_line_one, true);
        } else if (position == getData().size() - 1) {
            helper.setGone(R.id.rd_line_two, true);
        }

        helper.setText(R.id.rd_time, timeFormat.format(item.getDateTime()));
        // Only the first image path and the first content entry are shown; an empty list throws
        // IndexOutOfBoundsException.
        Glide.with(getContext()).load(item.getImgPathList().get(0)).centerCrop()
                .into((ImageView) helper.getView(R.id.rd_img));
        // Each tag gets a '#' prefix, so a weather value of rain shows as #rain.
        helper.setText(R.id.rd_weather, "#" + item.getWeather());
        helper.setText(R.id.rd_mood, "#" + item.getMood());
        helper.setText(R.id.rd_event, "#" + item.getEvent());
        helper.setText(R.id.rd_content, item.getContentList().get(0));
        helper.setTextColor(R.id.rd_content, item.getTextColor());
    }

}
