/*
 * Checks StringUtil's hex, text-size and price helpers and TextScalUtil under a set font level,
 * using Robolectric's application context. Expected sizes are turned into pixels with the display
 * metrics, so they hold on any screen density.
 */
package com.example.administrator.jidier.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jidier.TApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text helpers' rules: hex of a whole array, sizes by length and by the font level, prices. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void hexSizesAndPrices() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Each byte gives two uppercase digits, with a leading zero where needed: 0x0A gives 0A
        // and 0xFF gives FF. Passing a count of 3, the array's length, converts the whole array.
        assertEquals("0AFF01", StringUtil.getHexString(new byte[]{0x0A, (byte) 0xFF, 0x01}, 3));

        SpannableStringBuilder resized = StringUtil.getFontSpannTypeBuilder(14, "abc");
        // The span ends at 3, the length of "abc", so it covers the whole text.
        assertEquals(3, resized.getSpanEnd(resized.getSpans(0, 3, TextAppearanceSpan.class)[0]));
        TextView label = new TextView(context);
        StringUtil.getAutoTextSize(context, label, "一二三四五六七八九十一二三");
        // The 13-character text is given 12sp, so the expected size is scaled by scaledDensity.
        assertEquals(12 * metrics.scaledDensity, label.getTextSize(), 0.01);

        assertEquals("0.50", StringUtil.getFormatPriceMoney(0.5));
        // A String price and a double price format alike.
        assertEquals(StringUtil.getFormatPriceMoney("0.5"), StringUtil.getFormatPriceMoney(0.5));

        // TApplication.textScal is static. It is saved and set back before the assertion, so a
        // failure cannot leave level 1 for other tests.
        int level = TApplication.textScal;
        TApplication.textScal = 1;
        EditText field = new EditText(context);
        TextScalUtil.editText20(field);
        TApplication.textScal = level;
        // At level 1, editText20 gives 22, scaled by density rather than scaledDensity.
        assertEquals(22 * metrics.density, field.getTextSize(), 0.01);
    }
}
