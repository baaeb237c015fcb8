/*
 * Feeds a pager a fixed list of fragments and a title for each page from a parallel string array.
 * The page count comes from the fragment list alone, and a null fragment list is treated as empty.
 */
package com.example.administrator.jidier.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.example.administrator.jidier.fragment.BaseFragment;
import com.example.administrator.jidier.view.MyFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressClassifyVpAdapter extends MyFragmentStatePagerAdapter {
    private Context mContext;
    private List<BaseFragment> mFragments;
    private String[] titles;

    public AddressClassifyVpAdapter(FragmentManager fm, Context context, List<BaseFragment> fragments, String[] string) {
        super(fm);
        this.mContext = context;
        if (fragments == null) {
            mFragments = new ArrayList<>();
        } else {
            mFragments = fragments;
        }
        this.titles = string;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed directly. It must be non-null and have an entry for every position
        // below getCount, or this throws.
        return titles[position];
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
