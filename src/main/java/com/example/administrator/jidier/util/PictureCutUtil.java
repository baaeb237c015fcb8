package com.example.administrator.jidier.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureCutUtil {

    private Context context;

    public PictureCutUtil(Context context) {
        this.context = context;
    }

    /**
     * 通过对比压缩方式压缩,生成缩略图
     * @param bitmap 原图
     * @param outFileDir 输出目录
     * @param outFileName 输出文件名称
     * @return 输出文件的完整路径, or null when the file could not be written
     */
    public String cutPictureQuality(Bitmap bitmap, String outFileDir, String outFileName) {
        String fileName = outFileName + ".png";
        String fileDir = Environment.getExternalStorageDirectory() + File.separator + outFileDir;
        File dir = new File(fileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            fos = new FileOutputStream(new File(fileDir, fileName));
                // Worked sequence: JPEG at quality 100, then 100 again, then 60. The loop stops
                // once options reaches 20, so 60 is the lowest quality written.
                while (baos.toByteArray().length / 1024 > 150&&options!=20) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 40;
            }
            fos.write(baos.toByteArray());
            fos.close();
            baos.close();
        } catch (Exception e) {
            // The stream is closed on this path too, and no path is handed on for a file that
            // is missing or partly written.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException closeError) {
            }
            return null;
        }
        return fileDir + File.separator + fileName;

    }



}
