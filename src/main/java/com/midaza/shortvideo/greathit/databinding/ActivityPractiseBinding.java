/*
 * Finds each view of the practise layout once and keeps it as a field, so callers never look views
 * up again. inflate builds the tree with no parent and without attaching it, then the private
 * constructor looks each view up by id. A view id absent from the layout leaves its field null.
 * getRoot hands back that same tree, which has no parent until the caller attaches it.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

/** The views of layout activity_practise. */
public final class ActivityPractiseBinding implements ViewBinding {
    private final View root;
    public final TextView tvLyrics;
    public final TextView tvTitle;
    public final TextView tvLearned;
    public final ImageView ivCd;
    public final View btnNext;
    public final View btnBack;

    private ActivityPractiseBinding(View root) {
        this.root = root;
        tvLyrics = root.findViewById(R.id.tv_lyrics);
        tvTitle = root.findViewById(R.id.tv_title);
        tvLearned = root.findViewById(R.id.tv_learned);
        ivCd = root.findViewById(R.id.iv_cd);
        btnNext = root.findViewById(R.id.btn_next);
        btnBack = root.findViewById(R.id.btn_back);
    }

    public static ActivityPractiseBinding inflate(LayoutInflater inflater) {
        return new ActivityPractiseBinding(inflater.inflate(R.layout.activity_practise, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
