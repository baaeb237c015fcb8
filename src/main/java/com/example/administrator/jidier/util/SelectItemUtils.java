/*
 * Shows a one-column picker of six fixed record categories and reports the choice to the caller's
 * listener.
 */
package com.example.administrator.jidier.util;

import android.app.Activity;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class SelectItemUtils {


    /**
     * 普通选项选择器
     */
    public static void getKindSelector(Activity activity, OnOptionsSelectListener listener) {
        List<String> options1Items = new ArrayList<>();
        options1Items.add("随心记");
        options1Items.add("停车点");
        options1Items.add("免费景点");
        options1Items.add("付费景点");
        options1Items.add("商家");
        options1Items.add("其它");
        // A new picker is built on every call, and the listener receives the position in
        // options1Items, from 0 for the first entry to 5 for the last.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, listener)
                .setSubCalSize(20)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTextColorCenter(Color.BLACK)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }



}
