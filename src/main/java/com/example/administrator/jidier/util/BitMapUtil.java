/*
 * Turns a drawable resource into a Bitmap, and stamps text onto a copy of a given bitmap: a
 * centered address line near the bottom and a four-character caption stacked vertically at the
 * right edge. Text sizes are given in dp and multiplied by the display density. The caption helper
 * reuses the caller's Paint and changes its size and typeface, so it must run after the address
 * line is drawn.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class BitMapUtil {

    public static Bitmap getBitmap(Context context, int resourceId){
        Bitmap bitmap = null;
        // On API 22 and above the resource is loaded as a Drawable and drawn onto an ARGB_8888
        // bitmap of its intrinsic size, which also covers non-bitmap drawables; older versions
        // decode the resource file directly.
        if (Build.VERSION.SDK_INT > 21 ){
            Drawable drawable = context.getDrawable(resourceId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }else
            bitmap = BitmapFactory.decodeResource(context.getResources(),resourceId);
        return bitmap;
    }

    public static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String target){
        //logo图片，target地图目标位置地址
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap.Config bitmapConfig = bitmap.getConfig();
// set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 文字颜色 [61, 61, 61]
        paint.setColor(Color.rgb(61, 61, 61));
        // 文字大小
        paint.setTextSize((int) (18 * scale));
        // 阴影设置
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
        Rect bounds = new Rect();
        paint.getTextBounds(target, 0, target.length(), bounds);

        canvas.drawText(target,                                 //绘制的文字
                (canvas.getWidth() - bounds.width() )/2,           //横坐标
                bitmap.getHeight() + bounds.height()-20-(18*scale),            //纵坐标
                paint);                                         //画筆
        addScanNotictTitle("扫码导航",scale,canvas,paint);
        return bitmap;
    }

    private static void addScanNotictTitle(String title, float scale, Canvas canvas, Paint paint){
        paint.setTextSize((int) (20 * scale));
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));

        Rect bounds = new Rect();
        paint.getTextBounds(title, 0, title.length(), bounds);
        // With density 2: char width 40 and line step 80, and on a 300 px wide canvas start_x =
        // 300 - 40 - 10 = 250.
        int charhWidth = (int) (20 * scale);
        int lineHeight = (int) (20 * scale * 2);
        int start_x = canvas.getWidth()-charhWidth-(int) (5 * scale);
        // Uses the title's width measured as one horizontal line; the characters drawn below are
        // fixed literals, so the title argument only affects this offset.
        int start_y = (canvas.getHeight()-bounds.width())/2;
        canvas.drawText("扫", start_x, start_y, paint);
        canvas.drawText("码", start_x, start_y+lineHeight, paint);
        canvas.drawText("导", start_x, start_y+lineHeight*2, paint);
        canvas.drawText("航", start_x, start_y+lineHeight*3, paint);
    }
}
