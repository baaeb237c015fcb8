package com.example.administrator.jidier.adapter;

import android.app.FragmentManager;
import android.content.Context;

import com.example.administrator.jidier.fragment.BaseFragment;

import java.util.List;

/**
 * Titled fragment pages: the same thing as AddressClassifyVpAdapter, under the name other screens use.
 */
public class UsuallyVpAdapter extends AddressClassifyVpAdapter {

    public UsuallyVpAdapter(FragmentManager fm, Context context, List<BaseFragment> fragments, String[] titles) {
        super(fm, context, fragments, titles);
    }
}
