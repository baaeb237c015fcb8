/*
 * Collects one address entry in a dialog: a description (typed or filled from speech), a kind
 * picked in another dialog, a nearby place picked from a coordinate lookup, a remark with edit and
 * view tabs, and up to three photos. showDialog and ShowCopyAddress fill or reset the shared
 * fields before showing, and confirming packs them into a BeanResult for
 * ButtonClickEventLisener.rightClick. A photo tap records its slot in clickImgPosition. The host
 * passes camera or gallery results to mOnPhotoResult, which saves and uploads the picture, and the
 * returned URL fills that slot. One static instance is kept by getInstance until destroy clears
 * it.
 */
package com.example.administrator.jidier.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.activity.login.PhotoImagesActivity;
import com.example.administrator.jidier.http.request.GetNowAddressRequest;
import com.example.administrator.jidier.http.request.UploadAdrImgRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.GetNowAddressResponse;
import com.example.administrator.jidier.http.response.UploadAdrImgResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.util.ImageUtils;
import com.example.administrator.jidier.util.PictureCutUtil;
import com.example.administrator.jidier.util.RUtil;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;
import com.example.administrator.jidier.util.speaker.SpeakerToTextUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 录入地址dialog
 */
public class RecordAddressDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private TextView tvLeft;
    private TextView tvRight;
    private ButtonClickEventLisener buttonClickLisner;
    private SelectAddressDialog dialogSelectAddress;
    public TakePhotoDialog dialogTakePhoto;
    private final EditText edtAddressDescribe;
    private final SelectMapsDialog mSelectMapDialog;
    /**
     * Two comma-separated numbers. They are sent to the address lookup, used by the description
     * navigation, and returned as the result's location.
     */
    private String strLocation="";//经纬度 周边的经纬度
    /**
     * Set from the picked nearby place, or by showDialog. "Go here" navigates to it, and it is
     * returned as the result's nearby location.
     */
    private String strAdrLocation="";//商铺的经纬度
    private String atendLocation="";//承运人的
    private String strOneImagePath="";
    private String strTwoImagePath="";
    private String strThreeImagePath="";
    /**
     * 0, 1 or 2. Chooses which photo slot the next uploaded photo fills.
     */
    private int clickImgPosition=0;
    private int remarkState=0;//0 编辑状态  1 查看状态
    /**
     * showDialog sets this to null, ShowCopyAddress sets it from its argument, and it is passed
     * back unchanged in the result.
     */
    private String id;//地址 id
    private final SpeakerToTextUtil speakerToTextUtil;

    /**
     * 弹窗初始化
     *
     * @param context
     */
    public RecordAddressDialog(Context context, Boolean cancelable, int themeResId, String left, String right) {
        super(context, themeResId);
        this.context = context;
        // The sub-dialogs come from their own getInstance methods and are only released in
        // destroy.
        dialogSelectAddress = SelectAddressDialog.getInstance(context,cancelable);
        dialogTakePhoto = TakePhotoDialog.getIntence(context);
        // The layout must be set before the findViewById lookups below, because they search the
        // dialog's content view.
        setContentView(R.layout.dialog_record_address);
        ButterKnife.bind(this);
        edtAddressDescribe = findViewById(R.id.edt_address_describe);
        mSelectMapDialog=SelectMapsDialog.getInstance(context,true);
        // Assigned here, not at its declaration, so the lookup runs after the layout exists.
        edtAddressRemark=findViewById(R.id.edt_address_remark);
        tvLeft = findViewById(R.id.tv_give_up);
        if (!TextUtils.isEmpty(left)) {
            tvLeft.setText(left);
        }
        tvLeft.setOnClickListener(this);
        tvRight = findViewById(R.id.tv_continue_fill);
        if (!TextUtils.isEmpty(right)) {
            tvRight.setText(right);
        }
        tvRight.setOnClickListener(this);
        // Back always cancels the dialog, while a touch outside cancels it only when cancelable is
        // true.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(cancelable);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window resizes around the soft keyboard, and the keyboard starts hidden.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // With the decor padding removed, the window spans the full screen width and is only as
        // tall as its content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);


        // A confirmed nearby place shows its name and overwrites strAdrLocation, so the "go here"
        // navigation and the returned nearby location both follow the latest pick.
        dialogSelectAddress.setListener(new SelectAddressDialog.SelectAddressListener() {
            @Override
            public void clickConfirm(GetNowAddressResponse.RegeocodeBean.PoisBean bean) {
                dialogSelectAddress.dismiss();
                tvShowAddress.setText(bean.getName());
                strAdrLocation=bean.getLocation();
            }
        });

        speakerToTextUtil=new SpeakerToTextUtil(context);
        // Recognised speech replaces the whole description, and the cursor then moves to its end.
        speakerToTextUtil.setGetResultListener(new SpeakerToTextUtil.GetResultListener() {
            @Override
            public void getResult(String text) {
                  edtAddressDescribe.setText(text);
                  edtAddressDescribe.setSelection(edtAddressDescribe.getText().toString().length());
            }
        });

        // Runs last, once every view it resizes has been looked up.
        initTextSize();
    }

    //设置文字字体
    private void initTextSize(){
        TextScalUtil.editText14(edtAddressDescribe);
        TextScalUtil.textView14(tvKindTitle);
        TextScalUtil.textView14(tvKind);
        TextScalUtil.textView14(tvShowAddressTitle);
        TextScalUtil.textView14(tvShowAddress);
        TextScalUtil.editText14(edtAddressRemark);
        TextScalUtil.textView14(tvSelectEditRemark);
        TextScalUtil.textView14(tvSelectLookRemark);
        TextScalUtil.textView14(tvRemark);
        TextScalUtil.textView16(tvLeft);
        TextScalUtil.textView16(tvRight);
    }

    /**
     * Built on the first call. Later calls ignore their context, cancelable and label arguments
     * and return the same dialog until destroy resets this to null.
     */
    private static RecordAddressDialog recodeAddressDialog = null;
    /**
     * 获取弹窗实例
     *
     * @param context 上下文
     * @return RecordAddressDialog
     */
    public static RecordAddressDialog getInstance(Context context, Boolean cancelable, String left, String right) {
        if (null == recodeAddressDialog) {
            synchronized (context) {
                recodeAddressDialog = new RecordAddressDialog(context, cancelable, R.style.Dialog, left, right);
            }
        }
        return recodeAddressDialog;
    }

    ImageView imgClose;
    ImageView imgSpeaker;
    ImageView imgDescribleNavigation;
    TextView tvShowAddress;
    TextView tvKind;
    TextView tvShowAddressTitle;
    TextView tvGoHere;
    TextView tvKindTitle;
    EditText edtAddressRemark;

    //tab切换备注栏的是编辑还是查看
    TextView tvSelectEditRemark;
    TextView tvSelectLookRemark;
    TextView tvRemark;
    ImageView imgAmplify;
    ImageView imgOne;
    ImageView imgTwo;
    ImageView imgThree;
    TextView tvGiveUp;
    TextView tvContinueFill;

    LinearLayout llGetAmbitusAddress;



    /**
     * The two bottom buttons. Neither branch dismisses the dialog, so closing it is left to the
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_give_up:
                //点击取消
                if (null != buttonClickLisner) {
                    buttonClickLisner.leftClick();
                }
                break;
            case R.id.tv_continue_fill:
                //确认
                if (TextUtils.isEmpty(edtAddressDescribe.getText().toString())){
                    ToastUtil.showToast(context,"请输入地址描述");
                }else {
                    if (null != buttonClickLisner) {
                        BeanResult result=new BeanResult();
                        result.setStrDescribe(edtAddressDescribe.getText().toString());
                        result.setStrRemark(edtAddressRemark.getText().toString());
                        result.setStrkind(tvKind.getText().toString());
                        result.setStrInfo(tvShowAddress.getText().toString());
                        // The nearby location taken here is the picked place's location
                        // (strAdrLocation), not the lookup coordinates, which go into strLocation
                        // below.
                        result.setStrNearbyLocation(strAdrLocation);
                        result.setPath1(strOneImagePath);
                        result.setPath2(strTwoImagePath);
                        result.setPath3(strThreeImagePath);
                        result.setAtentLocation(atendLocation);
                        result.setId(id);
                        result.setStrLocation(strLocation);
                        buttonClickLisner.rightClick(result);
                    }
                }

                break;
        }
    }

    /**
     * Handles taps bound by ButterKnife annotations, as opposed to the two buttons wired by hand
     * in the constructor.
     */
    @OnClick({R.id.img_close,R.id.tv_kind, R.id.img_speaker, R.id.tv_select_edit_remark, R.id.tv_select_look_remark, R.id.img_describle_navigation,R.id.tv_go_here})
    public void mSelectKind(View view) {
        switch (view.getId()) {
            case  R.id.img_close:
                edtAddressDescribe.setText("");
                break;

            case R.id.img_speaker:
                //语音转文字
                speakerToTextUtil.startSpeaker();
                break;
            case R.id.tv_select_edit_remark:
                remarkState=0;
                swichSelectRemark();
                break;

            case R.id.tv_select_look_remark:
                remarkState=1;
                swichSelectRemark();
                break;

            case R.id.tv_kind:
                // Each tap re-registers the confirm listener, so the kind picked last is written
                // to tvKind.
                SelectKindDialog kindDialog=SelectKindDialog.getInstance(context,true);
                kindDialog.setListener(new SelectKindDialog.OnConfirmListener() {
                    @Override
                    public void confirmClick(String kind) {
                        tvKind.setText(kind);
                    }
                });
                kindDialog.mShow(0);
                break;

            case R.id.img_describle_navigation:
                  //描述导航
                String[] strings=strLocation.split(",");
                double longitudeD =Double.valueOf(strings[1]);
                double latitudeD =Double.valueOf(strings[0]);
                String addressD =edtAddressDescribe.getText().toString();
                mSelectMapDialog.showSelectMapDialog(longitudeD,latitudeD,addressD,true);
                break;

            case R.id.tv_go_here:
                // The place name stands in for "a place is known". If it is empty, a toast asks
                // the user to pick an address instead of navigating.
                if (!TextUtils.isEmpty(tvShowAddress.getText().toString())){
                    //让地图软件导航此位置
                    String[] lngLat=strAdrLocation.split(",");
                    mSelectMapDialog.showSelectMapDialog(Double.valueOf(lngLat[1]),Double.valueOf(lngLat[0]),tvShowAddress.getText().toString(),true);
                }else{
                    Toast.makeText(context, RUtil.getStringFromR(context, R.string.recordaddressdialog_please_select_left_address),Toast.LENGTH_LONG).show();
                }
                break;


        }
    }

    /**
     * address must not be null, since its length sets the cursor. All three photo slots, the
     * carrier location, the remark and the id of an entry shown before are cleared. Kind and the
     * remark tab keep their earlier values.
     */
    public void showDialog(String address,String strLocation,String info){
        edtAddressDescribe.setText("");
        edtAddressRemark.setText("");
           edtAddressDescribe.setText(address);
           edtAddressDescribe.setSelection(address.length());
           tvShowAddress.setText(info);
           // Both locations start out the same, so "go here" targets the given location until a
           // nearby place is picked.
           this.strAdrLocation=strLocation;
           this.strLocation=strLocation;
           this.atendLocation="";
           this.id=null;
           strOneImagePath="";
           imgOne.setImageResource(R.mipmap.ic_order_photo);
           strTwoImagePath="";
           imgTwo.setImageResource(R.mipmap.ic_order_photo);
           strThreeImagePath="";
           imgThree.setImageResource(R.mipmap.ic_order_photo);
        show();

    }

    /**
     * 点击复制地址
     * @param id
     * @param strAdrLocation //商铺位置
     * @param strDescribe
     * @param strRemark
     */
    public void ShowCopyAddress(String id,String strDescribe,String strRemark, String str,String strAdrLocation, String strKind,String strLocation,
                                String path1,String path2,String path3,String atendLocation,int remarkState){
         // Restores every field from a saved entry, including its id, so the confirmed result
         // carries that id back.
         this.strLocation=strLocation;
         this.strAdrLocation=strAdrLocation;
         this.atendLocation=atendLocation;
         this.id=id;

         edtAddressDescribe.setText(strDescribe);
         edtAddressRemark.setText(strRemark);
         tvKind.setText(strKind);
         tvShowAddress.setText(str);

         strOneImagePath=path1;
         // Type 1 only shows the picture and deletes nothing. An empty path shows the placeholder
         // and leaves the slot path empty.
         setImgOne(path1,1);

         strTwoImagePath=path2;
         setImgTwo(path2,1);

         strThreeImagePath=path3;
        setImgThree(path3,1);

        // Applying the saved tab after the remark is set lets view mode display the restored
        // remark text.
        this.remarkState=remarkState;
        swichSelectRemark();
        edtAddressDescribe.setSelection(edtAddressDescribe.getText().toString().length());
        // If show() throws, only the stack trace is printed. The fields stay filled and no
        // exception reaches the caller.
        try {
            show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 切换编辑和查看备注
     */
    private void swichSelectRemark(){
        // Only 0 and 1 are handled, and any other value leaves the views as they are.
        switch (remarkState){
            case 0:
                //编辑
                edtAddressRemark.setVisibility(View.VISIBLE);
                tvRemark.setVisibility(View.GONE);
                tvSelectEditRemark.setBackgroundResource(R.drawable.bg_bluemore_rg);
                tvSelectEditRemark.setTextColor(Color.parseColor("#ffffff"));
                tvSelectLookRemark.setBackgroundResource(R.drawable.bg_blue_slide);
                tvSelectLookRemark.setTextColor(Color.parseColor("#333333"));
                break;

            case 1:
                //查看
                edtAddressRemark.setVisibility(View.GONE);
                tvRemark.setVisibility(View.VISIBLE);
                tvSelectEditRemark.setBackgroundResource(R.drawable.bg_blue_slide);
                tvSelectEditRemark.setTextColor(Color.parseColor("#333333"));
                tvSelectLookRemark.setBackgroundResource(R.drawable.bg_bluemore_rg);
                tvSelectLookRemark.setTextColor(Color.parseColor("#ffffff"));
                // The read-only text is copied from the edit box at the moment of switching, e.g.
                // remark "gate B" shows as "备注: gate B". An empty remark shows only the prefix.
                String strMark=edtAddressRemark.getText().toString();
                if (strMark.isEmpty()){
                    tvRemark.setText("备注: ");
                }else{
                    tvRemark.setText("备注: "+strMark);
                }
                break;
        }

    }

    /**
     * Returns the dialog so it can be chained after getInstance.
     */
    public RecordAddressDialog setButtonClickLisner(ButtonClickEventLisener buttonClickLisner) {
        this.buttonClickLisner = buttonClickLisner;
        return this;
    }

    /**
     * A non-static inner class, so every result holds a reference to this dialog. The path fields
     * and atentLocation start empty, and the other fields stay null until set.
     */
    public class BeanResult{
        String strDescribe;
        String strInfo;//点详情
        String strLocation;
        String id;

        public String getStrLocation() {
            return strLocation;
        }

        public void setStrLocation(String strLocation) {
            this.strLocation = strLocation;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAtentLocation() {
            return atentLocation;
        }

        public void setAtentLocation(String atentLocation) {
            this.atentLocation = atentLocation;
        }

        String atentLocation="";//承运商点详情的经纬度
        String path1="";
        String path2="";
        String path3="";

        public String getPath1() {
            return path1;
        }

        public void setPath1(String path1) {
            this.path1 = path1;
        }

        public String getPath2() {
            return path2;
        }

        public void setPath2(String path2) {
            this.path2 = path2;
        }

        public String getPath3() {
            return path3;
        }

        public void setPath3(String path3) {
            this.path3 = path3;
        }

        String strNearbyLocation;

        public String getStrNearbyLocation() {
            return strNearbyLocation;
        }

        public void setStrNearbyLocation(String strNearbyLocation) {
            this.strNearbyLocation = strNearbyLocation;
        }

        String strkind;

        public String getStrkind() {
            return strkind;
        }

        public void setStrkind(String strkind) {
            this.strkind = strkind;
        }

        String strRemark;

        public String getStrDescribe() {
            return strDescribe;
        }

        public void setStrDescribe(String strDescribe) {
            this.strDescribe = strDescribe;
        }

        public String getStrRemark() {
            return strRemark;
        }

        public void setStrRemark(String strRemark) {
            this.strRemark = strRemark;
        }

        public String getStrInfo() {
            return strInfo;
        }

        public void setStrInfo(String strInfo) {
            this.strInfo = strInfo;
        }
    }

    /**
     * 监听
     */
    public interface ButtonClickEventLisener {
        /**
         * Called for the left button with no data.
         */
        void leftClick();

        /**
         * Called only when the description is non-empty.
         */
        void rightClick(BeanResult result);
    }


    /**
     * Tapping the nearby-address row starts the lookup below.
     */
    @OnClick(R.id.llGetAmbitusAddress)
    public void onViewClicked() {
        mTaskGetNowAddress();
    }

    /**
     * 根据经纬度获取当前位置
     */
    public void mTaskGetNowAddress() {
        GetNowAddressRequest request = new GetNowAddressRequest();
        request.setLocation(strLocation);

        HttpTask.GetNowAdressInfoTask((Activity)context, RUtil.getStringFromR(context, R.string.recordaddressdialog_look_for_address), request, new MyHttpObserver<GetNowAddressResponse>((Activity)context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                GetNowAddressResponse response = (GetNowAddressResponse) baseResponse;
                dialogSelectAddress.myShowDialog(response);
            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
            }
        });

    }

    @OnClick({R.id.img_amplify, R.id.img_one, R.id.img_two, R.id.img_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_amplify:
                // Opens PhotoImagesActivity with the three current slot paths under keys path1 to
                // path3. An empty slot is passed as an empty string.
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("path1",strOneImagePath);
                bundle.putString("path2",strTwoImagePath);
                bundle.putString("path3",strThreeImagePath);
                intent.putExtras(bundle);
                intent.setClass(context, PhotoImagesActivity.class);
                context.startActivity(intent);

                break;
            case R.id.img_one:
                // Only records the slot and opens the photo picker. The picture reaches the slot
                // later through mOnPhotoResult and the upload.
                clickImgPosition=0;
                dialogTakePhoto.show();
                break;
            case R.id.img_two:
                clickImgPosition=1;
                dialogTakePhoto.show();
                break;

            case R.id.img_three:
                clickImgPosition=2;
                dialogTakePhoto.show();
                break;
        }
    }

    /**
     * Type 0 means a fresh upload replaces the slot: the old path is deleted first if it names a
     * local file, then the new URL is stored. Picasso loads it at 99 by 99 and shows the
     * placeholder on error. An empty key shows the placeholder and keeps the stored path.
     */
    private void setImgOne(String akey,int type){
        if (TextUtils.isEmpty(akey)){
            imgOne.setImageResource(R.mipmap.ic_order_photo);
            return;
        }
        if (type==0){
            //删除之前的图
            delePhoto(strOneImagePath);
        }
        strOneImagePath=akey;
        Picasso.with(context)
                .load(StringUtil.changeImageUrl(strOneImagePath))
                .resize(99,99)
                .error(R.mipmap.ic_order_photo)
                .into(imgOne);
    }

    /**
     * Same steps as setImgOne, for the second slot and strTwoImagePath.
     */
    private void setImgTwo(String akey,int type){
        if (TextUtils.isEmpty(akey)){
            imgTwo.setImageResource(R.mipmap.ic_order_photo);
            return;
        }
        if (type==0){
            //删除之前的图
            delePhoto(strTwoImagePath);
        }
        strTwoImagePath=akey;
        Picasso.with(context)
                .load(StringUtil.changeImageUrl(strTwoImagePath))
                .resize(99,99)
                .error(R.mipmap.ic_order_photo)
                .into(imgTwo);
    }

    /**
     * Same steps as setImgOne, for the third slot and strThreeImagePath.
     */
    private void setImgThree(String akey,int type){
        if (TextUtils.isEmpty(akey)){
            imgThree.setImageResource(R.mipmap.ic_order_photo);
            return;
        }
        if (type==0){
            //删除之前的图
            delePhoto(strThreeImagePath);
        }
        strThreeImagePath=akey;
        Picasso.with(context)
                .load(StringUtil.changeImageUrl(strThreeImagePath))
                .resize(99,99)
                .error(R.mipmap.ic_order_photo)
                .into(imgThree);
    }



    /**
     * A photo from the camera (request 1, the file TakePhotoDialog made, or the result's bitmap) or
     * the gallery (request 2), scaled and saved, goes to the slot tapped last.
     */
    public void mOnPhotoResult(int requestCode, Intent data) {
        Bitmap bitmap = null;
        // A camera result first uses the file TakePhotoDialog's uri points to. Only when that uri
        // is null does it fall back to the bitmap in the result extras.
        if (requestCode == 1 && dialogTakePhoto.uri != null) {
            // The file is read at a reduced size, with 480 and 800 as the size arguments.
            bitmap = ImageUtils.getSmallBitmap(ImageUtils.getRealFilePath(context, dialogTakePhoto.uri), 480, 800);
        } else if (requestCode == 1 && data != null && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == 2 && data != null && data.getData() != null) {
            bitmap = ImageUtils.getSmallBitmap(ImageUtils.getRealFilePath(context, data.getData()), 480, 800);
        }
        // Nothing happens while the dialog is hidden or when no bitmap was obtained. The current
        // time in milliseconds is passed as the name argument when saving.
        if (isShowing() && bitmap != null) {
            mGetReturImge(new PictureCutUtil(context).cutPictureQuality(bitmap, "jidier", "" + System.currentTimeMillis()));
        }
    }

    /**
     * 照片返回
     * @param paths
     */
    public void mGetReturImge(String paths){
        // A photo that could not be saved (null path) is not uploaded; the user hears of it.
        if (paths == null) {
            ToastUtil.showToast(context, "error");
            return;
        }
        // Slots 0 to 2 each upload to the same index. Any other value uploads nothing.
        switch (clickImgPosition){
            case 0:
                //第一张照片
                uploadAdrImag(paths,0);
                break;
            case 1:
                //第二张照片
                uploadAdrImag(paths,1);
                break;
            case 2:
                // 第三张照片
                uploadAdrImag(paths,2);
                break;
        }

    }

    /**
     * 删除原来的保存的图片
     */
    private void  delePhoto(String path){
        // Deletes only when the path names an existing regular file, so a remote URL is left
        // alone, and the delete result is not checked.
        File file=new File(path);
        if (file.isFile()){
            file.delete();
        }
    }

    /**
     * 上传图片
     * @param path
     * @param postion
     */
    private void uploadAdrImag(String path,int postion){
        UploadAdrImgRequest request=new UploadAdrImgRequest();
        request.setFilePath(path);

        HttpTask.uploadAdrImg((Activity) context, "上传中...", request, new MyHttpObserver<UploadAdrImgResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                UploadAdrImgResponse response=(UploadAdrImgResponse)baseResponse;
                // Only the first URL in the response data is used.
                String urlPaht=response.getResponseData().get(0);
                switch (postion){
                    case 0:
                        //第一张照片
                        setImgOne(urlPaht,0);
                        break;
                    case 1:
                        //第二张照片
                        setImgTwo(urlPaht,0);
                        break;
                    case 2:
                        // 第三张照片
                        setImgThree(urlPaht,0);
                        break;
                }
            }
            @Override
            protected void onFail(int errorCode, String errorMsg) {
                    // On failure the slot keeps its old picture and path.
                    ToastUtil.showToast(context,"error");
            }
        });
    }

    /**
     *  回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Forwards the host's permission result to the speech helper, so speech input can go on
        // once a permission is granted.
        speakerToTextUtil.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Releases both sub-dialogs and clears the context and the static instance, so the next
     * getInstance builds a new dialog.
     */
    public void destroy(){
        dialogTakePhoto.destory();
        dialogSelectAddress.destory();
        context=null;
        recodeAddressDialog=null;
    }
}
