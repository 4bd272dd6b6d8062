/*
 * Hosts three tabs (diary list, answer book, my page) in one container and swaps them by replacing
 * the container's fragment on each tab tap. A tap always builds a new fragment, so a tab's state
 * is not kept when the user switches away and back.
 */
package com.zaldavik.node.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.sixjuneseq.nodesle.R;
import com.zaldavik.node.fragment.AnswerBookFragment;
import com.zaldavik.node.fragment.MyFragment;
import com.zaldavik.node.fragment.PrivateDiaryFragment;

/**
 * The main screen: three tabs, the diary list, the answer book and the my page.
 */
@Route(path = "/app/main")
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_tab_diary).setOnClickListener(this);
        findViewById(R.id.main_tab_book).setOnClickListener(this);
        findViewById(R.id.main_tab_my).setOnClickListener(this);
        // Only on a first start: after a recreation the fragment manager restores the fragment it
        // already had, and adding another would stack a second one.
        if (savedInstanceState == null) {
            showTab(new PrivateDiaryFragment());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.main_tab_diary) {
            showTab(new PrivateDiaryFragment());
        } else if (id == R.id.main_tab_book) {
            showTab(new AnswerBookFragment());
        } else {
            // Any click that is neither the diary nor the book tab lands here, so only the three
            // tab views should use this listener.
            showTab(new MyFragment());
        }
    }

    private void showTab(Fragment fragment) {
        // commitNow applies the replace at once, so the new fragment is attached when this call
        // returns rather than on a later loop pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
    }
}
