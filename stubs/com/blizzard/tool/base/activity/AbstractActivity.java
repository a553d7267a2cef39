// Stand-in for the maker's base library (com.blizzard.tool), not served here: an Activity built on a view binding.
package com.blizzard.tool.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

public abstract class AbstractActivity<VB extends ViewBinding> extends Activity {
    protected VB mBinding;

    protected abstract VB createBinding(LayoutInflater inflater);

    protected abstract void initData();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = createBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initData();
    }
}
