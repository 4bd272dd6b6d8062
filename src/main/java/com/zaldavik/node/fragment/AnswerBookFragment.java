/*
 * Shows the answer-book page: onCreateView inflates fragment_answer_book, and the floating
 * button's handler opens the "/app/ANSWER_BOOK" route through ARouter.
 */
package com.zaldavik.node.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sixjuneseq.nodesle.R;

/**
 * 答案之书
 */
public class AnswerBookFragment extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_answer_book, container, false);
        // Binding has to follow inflation so the generated binding can find fab_find_btn inside
        // rootView and attach onClick; the returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.fab_find_btn)
    public void onClick() {
        // 查找答案
        ARouter.getInstance().build("/app/ANSWER_BOOK").navigation();
    }
}
