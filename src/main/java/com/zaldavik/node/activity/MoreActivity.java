/*
 * Backs the "more" screen: activity_more's rows call MoreClickListener through data binding, which
 * tells the row apart by comparing the clicked view with the binding's row views. Five rows open a
 * document on the article route with a jumpType number, and the sixth flips the "TeenMode"
 * preference and redraws its label from the stored value.
 */
package com.zaldavik.node.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.appbase.common.util.SpHelper;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.sixjuneseq.nodesle.R;
import com.zaldavik.node.databinding.ActivityMoreBinding;

import app.ui.richtext.RichTextParser;

/**
 * The "more" screen: five document rows and the teen mode switch, bound through activity_more.
 */
@Route(path = "/app/arouter_more")
public class MoreActivity extends BaseActivity {

    private ActivityMoreBinding binding;
    private TextView teenSwitchTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more);
        // The layout's click expressions call this object, so it must be set before any row can
        // respond.
        binding.setMore(new MoreClickListener());
        teenSwitchTv = findViewById(R.id.teen_switch_tv);
        showTeenMode();
    }

    private void showTeenMode() {
        // A missing key reads as false, so a fresh install shows the switch as off.
        teenSwitchTv.setText(SpHelper.getInstance().getBoolean("TeenMode", false) ? "已开启" : "已关闭");
    }

    private void openArticle(int jumpType) {
        ARouter.getInstance().build("/app/article").withInt("jumpType", jumpType).navigation(this);
    }

    public class MoreClickListener {
        public void onClick(View view) {
            // The test is by identity against the bound views, so a click from any other view
            // falls through all branches and does nothing.
            if (view == binding.rowOne) {
                openArticle(RichTextParser.PactType.USER_PACT.getValue());
            } else if (view == binding.rowTwo) {
                openArticle(RichTextParser.PactType.PRO_PACT.getValue());
            } else if (view == binding.rowThree) {
                // The numbers 11, 12 and 13 are passed through unchanged as the article screen's
                // jumpType extra.
                openArticle(11);
            } else if (view == binding.rowFour) {
                openArticle(12);
            } else if (view == binding.rowFive) {
                openArticle(13);
            } else if (view == binding.rowSix) {
                // Reads the current value, defaulting to false, and writes its negation; the label
                // is then refreshed from the stored value rather than from a local copy.
                SpHelper.getInstance().putBoolean("TeenMode", !SpHelper.getInstance().getBoolean("TeenMode", false));
                showTeenMode();
            }
        }
    }
}
