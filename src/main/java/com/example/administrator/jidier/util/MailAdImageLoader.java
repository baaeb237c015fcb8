/*
 * Banner image loader that fits each image inside its ImageView and loads path.toString() as a URL
 * with Picasso, showing the no_banner mipmap if loading fails.
 */
package com.example.administrator.jidier.util;

import android.content.Context;
import android.widget.ImageView;

import com.example.administrator.jidier.R;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class MailAdImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url=path.toString();
        Picasso.with(context).load(url).error(R.mipmap.no_banner).into(imageView);
    }
}
