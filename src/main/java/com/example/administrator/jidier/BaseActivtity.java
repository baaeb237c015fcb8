package com.example.administrator.jidier;

import android.app.Activity;
import android.os.Bundle;

import com.example.administrator.jidier.util.HideUtil;

/**
 * Every screen builds itself in myOnCreate. Unless it calls setIshide(false) there, a touch outside
 * the focused input hides the soft keyboard (HideUtil).
 */
public abstract class BaseActivtity extends Activity {

    private boolean ishide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myOnCreate(savedInstanceState);
        if (ishide) {
            HideUtil.init(this);
        }
    }

    protected abstract void myOnCreate(Bundle savedInstanceState);

    public void setIshide(boolean ishide) {
        this.ishide = ishide;
    }
}
