/*
 * Shows a fixed layout with no behaviour of its own: onCreateView inflates the business-work
 * layout and returns it.
 */
package com.example.administrator.jidier.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.jidier.R;

public class BusinessWorkFragment extends BaseFragment {

    private Activity activity;
    private View root;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        // The layout is inflated with a null parent, so no container layout params are used to
        // resolve the root's layout attributes.
        root = LayoutInflater.from(activity).inflate(R.layout.f_business_work, null);
        return root;
    }


}
