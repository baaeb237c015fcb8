package com.example.administrator.jidier.activity.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.administrator.jidier.R
import com.example.administrator.jidier.fragment.BaseFragment

class ShoppingFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Not attached here: the fragment manager adds the returned view to the container itself.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.fg_shopping, container, false)

        return rootView
    }
}
