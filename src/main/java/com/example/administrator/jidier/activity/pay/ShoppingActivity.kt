/*
 * Shows the shopping screen. myOnCreate sets the a_shopping layout, binds ButterKnife, finds the
 * back button, then makes it call finish(). The listener must come after initView, because only
 * initView assigns imgBackView.
 */
package com.example.administrator.jidier.activity.pay

import android.os.Bundle
import android.widget.ImageView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.example.administrator.jidier.BaseActivtity
import com.example.administrator.jidier.R

class ShoppingActivity : BaseActivtity() {

    private lateinit var unBind: Unbinder

    private lateinit var imgBackView: ImageView

    private lateinit var shoppingFragment: ShoppingFragment

    override fun myOnCreate(savedInstanceState: Bundle?) {

        setContentView(R.layout.a_shopping)

        unBind = ButterKnife.bind(this)

        initView()

        initWidlistener()
    }

    private fun initView() {

        imgBackView = findViewById<ImageView>(R.id.img_back)!!

    }

    private fun initWidlistener() {

        imgBackView.setOnClickListener { view -> finish() }
    }
}
