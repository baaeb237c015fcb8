/*
 * Renders text as a square black-and-white QR code bitmap with ZXing, optionally with a scaled
 * logo pasted over the centre. Each variant encodes the content into a BitMatrix of wh by wh
 * pixels, copies it into an ARGB pixel array row by row and builds the bitmap from that array. The
 * one-argument forms use 500 pixels. The logo variant first sets the shared static IMAGE_HALFWIDTH
 * from wh.
 */
package com.example.administrator.jidier.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtile {
    /**
     * Every logo call overwrites this with wh/10 before using it.
     */
    private static int IMAGE_HALFWIDTH=500;//设置中间图片的宽度的一半

    public static Bitmap createQRCode(String url){
        return createQRCode(url,500);
    }

    public static Bitmap createQRCode(String url,int wh){
        Bitmap bitmap=null;
        try {
            Hashtable<EncodeHintType,String> hashtable = new Hashtable();
                    hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // UTF-8 is set as the character set so non-ASCII text such as Chinese is encoded as
            // UTF-8 bytes.
            BitMatrix matrix=new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, wh, wh, hashtable);
            int[] pixels = new int[wh * wh];
            for (int y = 0; y < wh; y++) {
                for (int x = 0; x < wh; x++) {
                    //该方法用于判断该坐标上是否有像素点
                    if (matrix.get(x, y)){
                        // Row-major index: pixel (x, y) is stored at y*wh+x; set modules become
                        // opaque black, others opaque white.
                        pixels[y * wh+x] = 0xff000000;
                    }else {
                        pixels[y * wh+x] = 0xffffffff;
                    }
                }
            }
            bitmap =Bitmap. createBitmap(wh, wh, Bitmap.Config.ARGB_8888);
            bitmap .setPixels(pixels, 0, wh, 0, 0, wh, wh);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap createQRCodeWithLogo(String content,  Bitmap bmpLogo) {
        return createQRCodeWithLogo(content,500,bmpLogo);
    }

    public static Bitmap createQRCodeWithLogo(String content,int wh, Bitmap bmpLogo) {
        Bitmap bmpReturn=null;
        try {
            // For wh = 500 this gives 50, so the logo becomes 100 by 100 pixels centred at (250,
            // 250).
            IMAGE_HALFWIDTH=wh/10;
            Hashtable<EncodeHintType, Object> hsthb = new Hashtable<>();
            hsthb.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hsthb.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix metrix = writer.encode(content, BarcodeFormat.QR_CODE, wh,
                    wh, hsthb);
            int w = metrix.getWidth();
            int h = metrix.getHeight();
            int halfW = w / 2;
            int halfH = h / 2;
            Matrix m = new Matrix();
            // The scale factors stretch the logo to 2*IMAGE_HALFWIDTH on each side, ignoring its
            // aspect ratio.
            float sx = (float) 2 * IMAGE_HALFWIDTH / bmpLogo.getWidth();
            float sy = (float) 2 * IMAGE_HALFWIDTH / bmpLogo.getHeight();
            m.setScale(sx, sy);// 设置缩放信息
            //将logo图片按martix设置的信息缩放
            bmpLogo = Bitmap.createBitmap(bmpLogo, 0, 0, bmpLogo.getWidth(),
                    bmpLogo.getHeight(), m, false);
            int[] pixels = new int[wh * wh];
            for (int y = 0; y < wh; y++) {
                for (int x = 0; x < wh; x++) {
                    // The bounds are strict: for wh = 500, x runs from 201 to 299 and maps to logo
                    // column x-250+50, which is 1 to 99. Logo row and column 0 are never drawn,
                    // and reads stay inside the 100-pixel logo.
                    if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                            && y > halfH - IMAGE_HALFWIDTH
                            && y < halfH + IMAGE_HALFWIDTH) {
                        pixels[y * w + x] = bmpLogo.getPixel(x - halfW
                                + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                    } else {

                        //this is a point
                        if (metrix.get(x, y)) {
                            pixels[y * wh + x] = 0xff000000;
                        } else {
                            pixels[y * wh + x] = 0xffffffff;
                        }
                    }
                }
            }
            bmpReturn = Bitmap.createBitmap(wh, wh,
                    Bitmap.Config.ARGB_8888);
            bmpReturn.setPixels(pixels, 0, wh, 0, 0, wh, wh);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bmpReturn;
    }
}
