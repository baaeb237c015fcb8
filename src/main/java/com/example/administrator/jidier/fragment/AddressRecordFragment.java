/*
 * Shows one kind of address record as a paged, pull-to-refresh list fetched from the server. Each
 * fetch in mTaskGetAddressList builds its request from the fragment's current state: page,
 * pageSize, search mode, search text, optional date range and addressKind. Refresh, search, text
 * edits and filter changes reset to page 1, and load-more moves to the next page. A successful
 * page 1 replaces the rows, later pages append, and a failure moves the page number back. The root
 * view and the row list outlive view destruction, so returning to the fragment shows rows that are
 * already loaded. Camera, gallery and other activity results are passed on to the adapter's dialog
 * or adapter.
 */
package com.example.administrator.jidier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.AddressRecordAdapter;
import com.example.administrator.jidier.dialog.NoticeTwoButtonDialog;
import com.example.administrator.jidier.http.request.GetAddressListRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.popuwind.AsSearchPopupWindow;
import com.example.administrator.jidier.util.ImageUtils;
import com.example.administrator.jidier.util.PictureCutUtil;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.TimeSelect;
import com.example.administrator.jidier.util.ToastUtil;
import com.example.administrator.jidier.util.speaker.SpeakerToTextUtil;
import com.example.administrator.jidier.view.MySmartRefrush;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AddressRecordFragment extends BaseFragment{
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_speaker)
    ImageView imgSpeaker;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rlAdapter)
    RecyclerView rclContent;
    @BindView(R.id.rl_screen_start_time)
    RelativeLayout rlScreenStartTime;
    @BindView(R.id.tv_as_search)
    TextView tvAsSearch;
    @BindView(R.id.rl_screen_end_time)
    RelativeLayout rlScreenEndTime;
    @BindView(R.id.tv_screen_clear)
    TextView tvScreenClear;
    @BindView(R.id.rl_screen_clear)
    RelativeLayout rlScreenClear;
    @BindView(R.id.tv_screen_start_time)
    TextView tvScreenStartTime;
    @BindView(R.id.tv_screen_end_time)
    TextView tvScreenEndTime;
    @BindView(R.id.refreshLayout)
    MySmartRefrush refreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_nodata)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodate;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;

    private View root;

    private Unbinder unbind;
    private Activity activity;

    private AddressRecordAdapter adapter;
    private ArrayList<Map<String ,String>> newMaps=new ArrayList<>();
    private int kidPosition = -1;
    private NoticeTwoButtonDialog dialogNotice;
    /**
     * The chosen popup item position is sent as the request's state, e.g. "1" for the
     * surrounding-address search.
     */
    private int asSearchState=0;//0按名称搜索  1 按周边地址  2 按备注
    private AsSearchPopupWindow popupWindowAsSearch;
    private PictureCutUtil pictureCutUtil;
    /**
     * 1-based. Reset to 1 by refresh and by every filter change, raised by load-more, and lowered
     * again when a later page fails.
     */
    public int page=1;
    private int pageSize=20;
    /**
     * The adapter is given this same list, so clearing it or adding to it, followed by
     * notifyDataSetChanged, is what updates the rows on screen.
     */
    private List<GetAddressListResponse.ResponseDataBean>  mAddressData=new ArrayList<>();
    /**
     * dateEnd can only be chosen once dateStart is set. The pickers refuse a start later than the
     * end.
     */
    private Date dateStart;
    private Date dateEnd;
    private SpeakerToTextUtil speakerToTextUtil;
    /**
     * Empty means no kind filter. The parent sets it before display, and it is read on every
     * request.
     */
    private String addressKind="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity=getActivity();
        // The cached root is reused. A view can have only one parent, so it is detached from its
        // old container before being returned again.
        if (root==null){
            root=inflater.inflate(R.layout.f_address_record, container,false);
        }else {
            ViewGroup parent=(ViewGroup)root.getParent();
            if (parent!=null){
                parent.removeView(root);
            }
        }
        unbind = ButterKnife.bind(this,root);
        initTextSize();
        // A fresh adapter over the retained mAddressData shows previously loaded rows at once,
        // before any new fetch.
        adapter=new AddressRecordAdapter(getActivity(),mAddressData);
        rclContent.setAdapter(adapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rclContent.setLayoutManager(layoutManager);
        widListner();
        mInitDialog();
        return root;
    }

    private void initTextSize() {
        TextScalUtil.editText14(edtSearch);
        TextScalUtil.textView14(tvAsSearch);
        TextScalUtil.textView14(tvScreenStartTime);
        TextScalUtil.textView14(tvScreenEndTime);
        TextScalUtil.textView14(tvScreenClear);
        TextScalUtil.textView14(tvNoData);
    }

    private void widListner() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A page that returned no data turns load-more off; a refresh turns it back on and
                // starts again from page 1 without a dialog.
                refreshLayout.setEnableLoadMore(true);
                page=1;
                mTaskGetAddressList(getActivity(),false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. onFail lowers it again if the request
                // fails.
                page=page+1;
                mTaskGetAddressList(getActivity(),false);
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Accepts either the keyboard's search action or a hardware Enter; keyEvent is
                // null for plain IME actions.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent!=null&&keyEvent.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {

                    page=1;
                    mTaskGetAddressList(getActivity(),true);

                    return true;
                }
                return false;
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change refetches page 1 quietly. Speech results, the close button and
                // mClearScreen all change the text with setText, so they also start a fetch
                // through here.
                page = 1;
                mTaskGetAddressList(getActivity(), false);
            }
        });

        speakerToTextUtil=new SpeakerToTextUtil(getActivity());
        speakerToTextUtil.setGetResultListener(new SpeakerToTextUtil.GetResultListener() {
            @Override
            public void getResult(String result) {
                edtSearch.setText(result);
                // Puts the cursor after the recognised text.
                edtSearch.setSelection(edtSearch.getText().toString().length());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        speakerToTextUtil.stopSpeaker();
    }

    @Override
    public void onDestroyView() {//View被销毁了
        super.onDestroyView();
        unbind.unbind();
    }

    @OnClick({R.id.img_search, R.id.img_speaker, R.id.img_close, R.id.tv_as_search, R.id.rl_screen_start_time, R.id.rl_screen_end_time, R.id.rl_screen_clear,R.id.ll_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reload:
                // Reloads with the current page number rather than resetting it.
                mTaskGetAddressList(getActivity(),true);
                break;
            case R.id.img_search:
                page=1;
                mTaskGetAddressList(getActivity(),true);
                break;
            case R.id.img_speaker:
                speakerToTextUtil.startSpeaker();
                break;
            case R.id.img_close:
                edtSearch.setText("");
                break;
            case R.id.tv_as_search:
                mClickAsSearch();
                break;
            case R.id.rl_screen_start_time:
               mShowStarTime();
                break;
            case R.id.rl_screen_end_time:
                // Requiring a start date first also means mShowEndTime can compare against
                // dateStart without it being null.
                if (dateStart==null){
                    Toast.makeText(getActivity(),"请先筛选开始日期",Toast.LENGTH_SHORT).show();
                    return;
                }
                mShowEndTime();
                break;
            case R.id.rl_screen_clear:
                dialogNotice.show();
                break;
            default:
                break;
        }
    }

    private void mClickAsSearch() {
        if (popupWindowAsSearch.isShowing()) {
            popupWindowAsSearch.dismiss();
        } else {
            showPopupWindow(tvAsSearch);
        }
    }

    private void showPopupWindow(View view) {
        popupWindowAsSearch.showAsDropDown(view);
    }

    /**
     * Creates the clear-filters dialog and the search-mode popup. Both are used by onViewClicked,
     * so this must run in onCreateView before any click.
     */
    private void mInitDialog() {
        pictureCutUtil =new PictureCutUtil(getActivity());
        /*
        * 是否要清空筛选条件
        * */
        dialogNotice = NoticeTwoButtonDialog.getInstance(getActivity(), false, "是否要清空筛选条件?", "否", "是");
        dialogNotice.setButtonClickLisner(new NoticeTwoButtonDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                dialogNotice.dismiss();
            }

            @Override
            public void rightClick() {
                mClearScreen();
                dialogNotice.dismiss();

            }
        });


        /*
        * 筛选框
        * */
        popupWindowAsSearch = new AsSearchPopupWindow(getActivity());
        popupWindowAsSearch.setListener(new AsSearchPopupWindow.OnDeleteUpdateListener() {
            @Override
            public void itemClick(int itemPosition) {
                // The position is stored as the search mode even when it is not one of the three
                // labelled cases. Choosing a mode does not fetch; the next request simply uses it.
                asSearchState=itemPosition;
                switch (asSearchState){
                    case 0:
                        tvAsSearch.setText("按名称搜索");
                        break;
                    case 1:
                        tvAsSearch.setText("按周边地址");
                        break;
                    case 2:
                        tvAsSearch.setText("按备注");
                        break;
                        default:
                            break;
                }
            }
        });

    }


    private void mShowStarTime() {
        Calendar instance = Calendar.getInstance();
        TimeSelect.showDateSelector(getActivity(), false, "开始日期", instance, null, instance, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (dateEnd!=null){
                    // after() is strict, so a start on the same day as the end is accepted. A
                    // start of the 10th against an end of the 5th is rejected and leaves both
                    // dates unchanged.
                    if (date.after(dateEnd)){
                        Toast.makeText(getActivity(),"开始日期不能小于结束日期",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                dateStart=date;
                tvScreenStartTime.setText(TimeSelect.getDate(date));
                mStartScreen();
            }
        });
    }

    private void mShowEndTime() {
        Calendar instance = Calendar.getInstance();
        TimeSelect.showDateSelector(getActivity(), false, "结束日期", instance, null, instance, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Rejects an end earlier than the start, e.g. an end of the 5th after a start of
                // the 10th, and keeps the previous end.
                if (dateStart.after(date)){
                    Toast.makeText(getActivity(),"开始日期不能小于结束日期",Toast.LENGTH_SHORT).show();
                    return;
                }
                dateEnd=date;
                tvScreenEndTime.setText(TimeSelect.getDate(date));
                mStartScreen();
            }
        });
    }

    /*
    * 清空筛选
    * */
    private void mClearScreen() {
        // Resets labels, dates and search text, then fetches page 1 with the dialog. The
        // setText("") call also fires the text watcher's own quiet fetch.
        tvScreenStartTime.setText("筛选开始日期");
        tvScreenEndTime.setText("筛选结束日期");
        dateStart=null;
        dateEnd=null;
        edtSearch.setText("");
        kidPosition=-1;
        page=1;
        mTaskGetAddressList(getActivity(),true);
    }

    /*
    * 开始筛选
    * */
    private void mStartScreen() {
        // Both branches reset to page 1 and fetch with the dialog, so a range with only a start
        // date is queried as well.
        if (dateStart!=null&&dateEnd!=null) {
            page=1;
            mTaskGetAddressList(getActivity(),true);
        }else{
            page=1;
            mTaskGetAddressList(getActivity(),true);
        }
    }

    /*
  *权限申请回调
  * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are only passed to the speech helper.
        speakerToTextUtil.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /*
 *图片回调
 * */
    public void mOnPhotoResult(int requestCode, int resultCode, Intent data) {
        /**
         * 选择照片的回调处理
         */
         Bitmap newBitmap = null;
            switch (requestCode) {
                case 1:
                    /*使用相机拍摄的图片  */
                    if (adapter.dialog != null) {              /*再次判断一遍进入图片处理 非常重要,在 弹窗关闭的时候,图片回调竟然在adapter空指针了!!!*！ */
                        if (adapter.dialog.isShowing()) {//这个 需要先判断dialog是否还在显示,不然在结束dialog 点cancer时,仍旧会是一个空指针 @@
                            // A camera capture with a saved uri is decoded from its file path
                            // through getSmallBitmap with 480 and 800. Otherwise the thumbnail in
                            // the "data" extra is used.
                            if (adapter.dialog.dialogTakePhoto.uri != null) {//获取uri图片
                                newBitmap = ImageUtils.getSmallBitmap(ImageUtils.getRealFilePath(getActivity(), adapter.dialog.dialogTakePhoto.uri), 480, 800);
                            } else {//获取bitmap图片
                                Bundle bundle = data.getExtras();
                                if (bundle != null) {
                                    newBitmap = (Bitmap) bundle.get("data");//获取相机返回的数据，并转换为Bitmap图片格式
                                }
                            }
                            // The bitmap is compressed into a file under "jidier" with the
                            // dialog's chosen name, and that path is stored and handed back to the
                            // dialog.
                            adapter.dialog.dialogTakePhoto.newImagePath = pictureCutUtil.cutPictureQuality(newBitmap, "jidier", adapter.dialog.dialogTakePhoto.fileName);
                            adapter.dialog.mGetReturImge(adapter.dialog.dialogTakePhoto.newImagePath);
                        }
                    }

                    break;
                case 2:
                    /*使用图库中的图片  需要手动去压缩并剪切,不然报oom  */
                    Uri uri = data.getData();
                    if (uri != null) {
                        String imagePath = ImageUtils.getRealFilePath(getActivity(), uri);
                        newBitmap = ImageUtils.getSmallBitmap(imagePath, 480, 800);
                    }
                    // Gallery images are named by the current time in milliseconds. The compressed
                    // file is written even when the dialog is no longer showing.
                    String newPicPath = pictureCutUtil.cutPictureQuality(newBitmap, "jidier", "" + Calendar.getInstance().getTime().getTime());
                    if (adapter.dialog != null) {
                        if (adapter.dialog.isShowing()) {//这个 需要先判断dialog是否还在显示,不然在结束dialog 点cancer时,仍旧会是一个空指针 @@
                            adapter.dialog.mGetReturImge(newPicPath);
                        }
                    }
                    break;
            }
    }

    /*
  *操作回调
  * */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only result code 700 is handled; its intent is passed to the adapter's
        // mChangeAtendLocation.
        if (resultCode == 700) {
            adapter.mChangeAtendLocation(data);
        }
    }


   /* *
     * 请求服务器获取地址列表接口
    */
    public void mTaskGetAddressList(Activity activity,boolean isShowDialog) {
        // Every field is sent as a string, e.g. page "2", pageSize "20", state "0". Missing
        // filters are sent as empty strings.
        GetAddressListRequest request=new GetAddressListRequest();
        request.setPage(page+"");
        request.setPageSize(pageSize+"");
        request.setState(asSearchState+"");
        // edtSearch is null before a view is bound or after unbind, which happens when the parent
        // calls this for a page whose view is gone.
        if (edtSearch!=null){
            if (TextUtils.isEmpty(edtSearch.getText().toString())){
                request.setSearchContent("");
            }else {
                request.setSearchContent(edtSearch.getText().toString());
            }
        }else {
            request.setSearchContent("");
        }
        if (dateStart==null){
                request.setStartTime("");
        }else {
            // The start bound is the start of that day, "yyyy-MM-dd 00:00:00"; the end bound goes
            // through mGetDate, which appends 23:59:59.
            request.setStartTime(new SimpleDateFormat("yyyy-MM-dd").format(dateStart) + " 00:00:00");
        }
        if (dateEnd==null){
            request.setEndTime("");
        }else {
            // Any time on the end day becomes that day's last second, so the whole day is
            // included.
            request.setEndTime(mGetDate(dateEnd.getTime()));
        }

        request.setKind(addressKind);

        // An empty message is passed when no progress dialog is wanted.
        HttpTask.getAdressList(activity, isShowDialog?"地址加载中...请稍后":"", request, new MyHttpObserver<GetAddressListResponse>(getActivity()) {

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // refreshLayout and the other bound views are null after unbind, so each use
                // checks for null.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                List<GetAddressListResponse.ResponseDataBean>newDatas=((GetAddressListResponse)baseResponse).getResponseData();
                // The page is read from the request, not the field, because the field may have
                // changed while this request was in flight.
                if (request.getPage().equalsIgnoreCase("1")){
                    mAddressData.clear();
                    // If page 1 returns null, the list stays cleared and load-more is turned off.
                    // If page 3 returns null, the rows already shown are kept and load-more is
                    // turned off.
                    if (newDatas!=null){
                        mAddressData.addAll(newDatas);
                    }else if (refreshLayout!=null){
                        refreshLayout.setEnableLoadMore(false);
                        ToastUtil.showShortToast(getActivity(),"沒有更多数据了......");
                    }
                }else {
                    if (newDatas!=null){
                        mAddressData.addAll(newDatas);
                    }else if (refreshLayout!=null){
                        refreshLayout.setEnableLoadMore(false);
                        ToastUtil.showShortToast(getActivity(),"没有更多数据了......");
                    }
                }
                // Without a view the rows wait in mAddressData for the next onCreateView.
                if (refreshLayout==null){
                    return;
                }
                adapter.notifyDataSetChanged();

                /*
                * 是否展示空视图
                * */
                if (mAddressData.size()==0){
                    ifShowNodataView(true);
                }else {
                    ifShowNodataView(false);
                }

            }

            @Override
            protected void onFail(int errCode, String errMsg) {
                /*
                * 如果请求数据空不到，则 page--，不然下次请求数据的页码会跳
                * */
                if (page!=1){
                    page=page-1;
                }
                ToastUtil.showToast(getActivity(),errMsg);
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private String mGetDate(long dateTime) {
        // The timestamp is formatted in the device's default time zone. E.g. an end date on the
        // 5th gives that date followed by " 23:59:59".
        java.sql.Date date=new java.sql.Date(dateTime);
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        String result=simpleDateFormat.format(date);
        return result+" 23:59:59";
    }

    /**
     * Returns this so it can be chained after the constructor. It must be called before the first
     * fetch to take effect.
     */
    public AddressRecordFragment setAddressKind(String addressKind) {
        this.addressKind = addressKind;
        return this;
    }

    /*
    * 数据为空时才加载
    * */
    public void updateData(Activity activity) {
       // Called by the parent when this page is selected; it fetches with the dialog only if
       // nothing is loaded yet.
       if (mAddressData.size()==0){
           mTaskGetAddressList(activity, true);
        }
    }

    /*
    * 是否展示空视图接口
    * */
    private void ifShowNodataView(boolean isShow) {
        // Exactly one of the list area and the empty view is visible.
        if (isShow){
            llContent.setVisibility(View.GONE);
            rlNodate.setVisibility(View.VISIBLE);
        }else {
            llContent.setVisibility(View.VISIBLE);
            rlNodate.setVisibility(View.GONE);
        }
    }

    /*
    * 置顶接口
    * */
    public void setRecycleToTop() {
        // The null check covers calls made before the view exists or after it has been unbound.
        if (rclContent!=null) {
            rclContent.scrollToPosition(0);
        }
    }
}
