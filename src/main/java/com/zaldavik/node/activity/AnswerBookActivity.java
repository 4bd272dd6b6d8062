/*
 * Shows a reply picked at random from a fixed list of fifteen phrases each time the answer button
 * is tapped. onCreate inflates the layout, binds the views, fills the list and makes the back
 * button finish the screen. The click handler resets the text style and background, starts the
 * loading animation, sets a random phrase and posts a hide of the animation three seconds later.
 * onStop also halts the animation in case the screen leaves first.
 */
package com.zaldavik.node.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.zaldavik.node.view.DYLoadingView;
import com.sixjuneseq.nodesle.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.appbase.common.util.StringUtils;

@Route(path = "/app/ANSWER_BOOK")
public class AnswerBookActivity extends BaseActivity {
    @BindView(R.id.aab_answer)
    public TextView aabAnswer;//答案
    @BindView(R.id.aab_answer_btn)
    public Button aabAnswerBtn;//答案按钮
    @BindView(R.id.aab_loading)
    public DYLoadingView aabLoading;
    @BindView(R.id.aab_rl)
    public RelativeLayout aabRl;
    @BindView(R.id.back)
    public ImageView back;


    /**
     * Filled once by loadAnswers in onCreate; the click handler needs it non-empty, since
     * nextInt(0) would throw.
     */
    public List<String> answers = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(R.layout.activity_answer_book);
        // bind must come after setContentView so the @BindView fields can be found in the inflated
        // layout; until then they are null.
        ButterKnife.bind(this);

        loadAnswers();
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the animation here so it does not keep running hidden when the user leaves before
        // the delayed stop fires.
        aabLoading.stop();
        aabLoading.setVisibility(View.GONE);
    }

    //点击获取答案
    @OnClick(R.id.aab_answer_btn)
    public void onClick(){
        //设置一些ui 重置
        aabAnswerBtn.setText("再问一次");
        aabAnswer.setTextColor(getResources().getColor(R.color.black));
        aabAnswer.setTextSize(20f);
        aabLoading.setVisibility(View.VISIBLE);
        aabRl.setBackgroundResource(R.mipmap.bg_book_two);
        aabLoading.start();
        //随机答案  （随机数 然后 查询 返回）

        for (int i = 0;i<100;i++){
            StringUtils.log(answers.get(new Random().nextInt(answers.size())));
        }
        // For fifteen answers, nextInt(size) returns 0 to 14, so each phrase has the same chance.
        aabAnswer.setText(answers.get(new Random().nextInt(answers.size())));
        // Handler() uses the calling thread's looper, here the main thread, so the delayed hide
        // runs on the UI thread 3000 ms after the tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                aabLoading.setVisibility(View.GONE);
                aabLoading.stop();
            }
        },3000);


    }

    //加载答案
    public final void loadAnswers(){
        answers.add("情况很快就会发生变化");
        answers.add("车到山前必有路");
        answers.add("答案就在你身边");
        answers.add("放轻松点，慢慢来");
        answers.add("不要浪费你的时间了");
        answers.add("好运将会降临");
        answers.add("继续前进");
        answers.add("还有别的选择");
        answers.add("你心里已经有答案了");
        answers.add("奇迹即将降临");
        answers.add("三思而后行");
        answers.add("相信自己是可以的");
        answers.add("一定会有好结果的");
        answers.add("这是肯定的");
        answers.add("顺其自然吧");
    }

}
