package com.example.administrator.jidier.adapter;

import android.app.FragmentManager;
import android.content.Context;

import com.example.administrator.jidier.fragment.BaseFragment;

import java.util.List;

/**
 * The main screen's two pages, the map and the address list; they have no titles.
 */
public class LoadingVpAdapter extends AddressClassifyVpAdapter {

    public LoadingVpAdapter(FragmentManager fm, Context context, List<BaseFragment> fragments) {
        super(fm, context, fragments, null);
    }
}
