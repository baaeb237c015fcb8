/*
 * Maps the app-wide setting TApplication.textScal to concrete sizes. The widget methods set a dp
 * size only for values 1 and 2 and leave the layout's own size for 0 or any other value. The
 * setSizeNN methods instead return a plain number for 0, 1 and 2, and 0 for anything else, for
 * callers that convert it themselves. setImageMege resizes an ImageView to a 90dp or 100dp square
 * the same way. Each method reads textScal when called, so views already adjusted are not updated
 * if the setting changes later.
 */
package com.example.administrator.jidier.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.administrator.jidier.TApplication;

/**
 * 主要控制字体大小：包括热点的点击图标显示大小调整
 *
 */
public class TextScalUtil {

    /**
     * 依据字体大小进行调整控件的字体大小
     *
     * @param textView
     */
    public static void textView14(TextView textView) {

        // Sizes use COMPLEX_UNIT_DIP, so the system font scale does not enlarge them; values other
        // than 1 and 2 match no case and change nothing.
        switch (TApplication.textScal) {

            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);

                break;

        }


    }

    /**
     * 依据字体大小进行调整控件的字体大小
     *
     * @param textView
     */
    public static void textView16(TextView textView) {

        switch (TApplication.textScal) {

            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);

                break;

        }


    }

    public static void textView20(TextView textView) {

        switch (TApplication.textScal) {

            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
                break;

            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);

                break;

        }


    }

    public static void editText14(EditText editText) {

        switch (TApplication.textScal) {

            case 1:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);

                break;
            case 2:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);

                break;

        }


    }

    public static void editText16(EditText editText) {

        switch (TApplication.textScal) {

            case 1:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);

                break;
            case 2:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);

                break;

        }


    }

    public static void editText20(EditText editText) {

        switch (TApplication.textScal) {

            case 1:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);

                break;

            case 2:
                editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);

                break;

        }


    }

    public static void btn16(Button btn) {

        switch (TApplication.textScal) {

            case 1:
                btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                break;

            case 2:
                btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);

                break;

        }


    }

    public static int setSize14() {

        // Returned unchanged for any textScal outside 0-2.
        int textSize = 0;


        switch (TApplication.textScal) {

            case 0:
                textSize = 14;
                break;
            case 1:
                textSize = 16;

                break;
            case 2:
                textSize = 20;
                break;

        }
        return textSize;
    }


    public static int setSize18() {

        int textSize = 0;


        switch (TApplication.textScal) {

            case 0:
                textSize = 18;
                break;
            case 1:
                textSize = 20;

                break;
            case 2:
                textSize = 22;
                break;

        }
        return textSize;
    }


    public static int setSize20() {

        int textSize = 0;


        switch (TApplication.textScal) {

            case 0:
                textSize = 20;
                break;
            case 1:
                textSize = 22;
                break;
            case 2:
                textSize = 24;


                break;

        }
        return textSize;
    }


    public static void radioButton14(RadioButton radioButton) {

        switch (TApplication.textScal) {

            case 1:
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                break;
            case 2:
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                break;

        }


    }

    public static void setImageMege(ImageView imIcon) {

        // getLayoutParams must be non-null, i.e. the view already has layout params from inflation
        // or a parent.
        ViewGroup.LayoutParams lp = imIcon.getLayoutParams();
        DisplayMetrics dm = TApplication.apContext.getResources().getDisplayMetrics();
        int width2p = 0;
        int height1 = 0;

        switch (TApplication.textScal) {

            case 1:
                // A 90dp square; at density 2.0 this is 180 by 180 pixels.
                width2p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, dm);
                height1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, dm);

                lp.width = width2p;
                lp.height = height1;

                break;
            case 2:
                width2p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm);
                height1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, dm);
                lp.width = width2p;
                lp.height = height1;

                break;

        }

        // Runs for every textScal; for 0 or other values the unchanged params are set back, which
        // still requests a new layout.
        imIcon.setLayoutParams(lp);

    }

    public static void cb14(CheckBox checkBox) {

        switch (TApplication.textScal) {

            case 1:
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                break;
            case 2:
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                break;

        }


    }


}
