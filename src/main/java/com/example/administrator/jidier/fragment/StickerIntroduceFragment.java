/*
 * Shows a static introduction screen: onCreateView inflates f_sticker_introduce through the
 * hosting activity and returns it, with no data, binding or click handling.
 */
package com.example.administrator.jidier.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.jidier.R;

public class StickerIntroduceFragment extends BaseFragment {

    private View rootView;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(activity = getActivity()).inflate(R.layout.f_sticker_introduce, null);
        return rootView;
    }
}
