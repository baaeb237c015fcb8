/*
 * Offers a bottom sheet with three choices: take a photo with the camera, pick one from the
 * gallery, or cancel, and starts the chosen activity for a result on the host Activity.
 * ButterKnife wires the views and the click handler in the constructor. The camera path checks
 * camera permission, creates a unique JPEG in the app's external pictures folder, and passes its
 * URI as the capture output, keeping that URI in fields the host can read back. Results reach the
 * host with request code 1 for the camera and 2 for the gallery. The Context must be an Activity
 * because every launch casts it to one.
 */
package com.example.administrator.jidier.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.TextScalUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TakePhotoDialog extends Dialog {
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_select_photo)
    TextView tvSelectPhoto;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Must match the FileProvider authority declared in the manifest, or getUriForFile throws.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.example.administrator.jidier.fileProvider";

    private Context myContext;
    String filePath = Environment.getExternalStorageDirectory() + File.separator + "jidier";
    public String fileName = "";
    public static Uri mImageUriFromFile;
    /**
     * Static, so the last capture URI outlives this dialog and the host can read it without
     * holding the dialog. It is whichever URI was handed to the camera.
     */
    public static Uri mImageUri;
    public String newImagePath;
    /**
     * Always the plain file URI of the created photo, even where mImageUri is a content URI.
     */
    public Uri uri;

    public TakePhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        myContext = context;
        setContentView(R.layout.d_picture);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initTextSize();

    }

    private void initTextSize() {

        TextScalUtil.textView16(tvTakePhoto);
        TextScalUtil.textView16(tvSelectPhoto);
        TextScalUtil.textView16(tvCancel);

    }

    public static TakePhotoDialog getIntence(Context context) {
        return new TakePhotoDialog(context, R.style.Dialog);
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_select_photo, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // When permission is missing, the check also fires the permission request, so the
                // user has to tap again after granting.
                if (mCheckPhotoPermission()) {
                    mTakePhoto();
                } else {
                    Toast.makeText(myContext, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_select_photo:
                mSelectPhoto();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void mTakePhoto() {
        // Without mounted external storage, or without any activity that can take pictures, the
        // tap does nothing and the sheet stays open.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(((Activity) myContext).getPackageManager()) != null) {
                // 创建一个在外部文件夹的图片存储地址
                File photoFile = createImageFile();
                if (photoFile != null) {
                      if (Build.VERSION.SDK_INT >= 24) {
                          mImageUri = FileProvider.getUriForFile(myContext, FILE_PROVIDER_AUTHORITY, photoFile);
                      } else {
                          mImageUri = Uri.fromFile(photoFile);
                      }
                    uri = Uri.fromFile(photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    ((Activity) myContext).startActivityForResult(cameraIntent, 1);
                    dismiss();
                } else {
                    Toast.makeText(myContext, "请检查手机SD卡是否存在", Toast.LENGTH_SHORT).show();
                }

            }

        }

    }

    private File createImageFile() {
        // Create an image file name
        String mImageName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = ((Activity) myContext).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File mImageFile = null;
        try {
            // createTempFile inserts random characters between the timestamped prefix and .jpg, so
            // two captures in the same second still get distinct files. On IOException it returns
            // null, which the caller reports as a missing SD card.
            mImageFile = File.createTempFile(mImageName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mImageFile;
    }

    private void mSelectPhoto() {
        dismiss();
        //打开相册
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Dismissal happens before the picker starts; the pick is limited to image MIME types in
        // the external images collection.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) myContext).startActivityForResult(intent, 2);

    }

    private boolean mCheckPhotoPermission() {
        boolean isOk = true;
        // Request code 200 comes back to the host's onRequestPermissionsResult. false is returned
        // at once, before the user answers the prompt.
        if (ContextCompat.checkSelfPermission(myContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            isOk = false;
            ActivityCompat.requestPermissions((Activity) myContext, new String[]{Manifest.permission.CAMERA}, 200);
        } else {
            isOk = true;
        }
        return isOk;
    }

    /**
     * Drops the Activity reference held by the dialog; every action here uses myContext, so call
     * this only once the dialog is finished with.
     */
    public void destory() {

        myContext = null;

    }
}
