/*
 * Lists the phone's contacts with a letter side bar and lets the user mark some of them. It then
 * sends either their numbers or a number typed into a dialog in one request, together with the id
 * of a CodeBean taken from the launch extras and the logged-in user's id. Setup in myOnCreate
 * reads the extras and sets labels, then checks contacts permission, loading the list at once or
 * after the permission result. The shared contactInfos list is what the adapter shows, what the
 * side bar searches and what the share and clear actions read and reset; a contact counts as
 * marked when its isUser flag is true. A successful send shows a dialog that either closes the
 * screen or clears every mark.
 */
package com.example.administrator.jidier.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.adapter.ContactsAdapter;
import com.example.administrator.jidier.contacts.ContactInfo;
import com.example.administrator.jidier.contacts.SideBar;
import com.example.administrator.jidier.dialog.ShareContactDialog;
import com.example.administrator.jidier.dialog.ShareContactsSuccessfulDialog;
import com.example.administrator.jidier.http.bean.CodeBean;
import com.example.administrator.jidier.http.request.SetAlerRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.response.SetAlerResponse;
import com.example.administrator.jidier.http.service.HttpTask;
import com.example.administrator.jidier.http.service.MyHttpObserver;
import com.example.administrator.jidier.loginUtil.StrToBeanUtil;
import com.example.administrator.jidier.util.CheckPermissionUtil;
import com.example.administrator.jidier.util.ContactsDataUtil;
import com.example.administrator.jidier.util.PermissResultCallBack;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareContactsActivity extends BaseActivtity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rcl_content)
    RecyclerView rclContent;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_enterPhone_share)
    TextView tvEnterPhoneShare;

    /**
     * Returned by ButterKnife.bind in myOnCreate and used in onDestroy to clear the bound view
     * fields and listeners.
     */
    private Unbinder unBind;

    /**
     * Starts empty so the side bar, share and clear actions can loop over it before contacts load;
     * a loaded list replaces it, and that same list object is handed to the adapter.
     */
    private List<ContactInfo> contactInfos = new ArrayList<>();
    private ContactsAdapter adapater;
    /**
     * Filled from the "bean" extra, and its id becomes the request's addid; stays null when the
     * launch carried no extras.
     */
    private CodeBean codeBean;
    private CheckPermissionUtil checkPermissionUtil;
    private ShareContactDialog shareContactDialog;
    private ShareContactsSuccessfulDialog shareSuccessfulDialog;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        // Views must be bound before initData and initTextSize touch them, and initWidlistener
        // creates the dialogs that later clicks and the send callback show.
        setContentView(R.layout.a_share_contact);
        unBind = ButterKnife.bind(this);

        checkPermissionUtil = new CheckPermissionUtil();
        initData();
        initTextSize();
        checkPermission();
        initView();
        initWidlistener();
    }

    /**
     * Wires the side bar jump and creates both dialogs once; the same dialog objects are reused on
     * every show.
     */
    private void initWidlistener() {
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {

                if (contactInfos != null) {

                    for (int i = 0; i < contactInfos.size(); i++) {

                        // Scrolls to the first contact whose firstLetter equals the picked string
                        // ignoring case, e.g. picking "b" with firstLetters [A, B, B] scrolls to
                        // index 1; with no match the list stays where it is.
                        if (selectStr.equalsIgnoreCase(contactInfos.get(i).firstLetter)) {
                            rclContent.scrollToPosition(i);
                            return;
                        }
                    }
                }
            }
        });

        // Typed-number path: the right button passes the entered text to sendAddressNetTask, so
        // the request carries that text instead of the comma list built from marks.
        shareContactDialog = ShareContactDialog.getInstance(ShareContactsActivity.this, false, "取消", "分享");
        shareContactDialog.setButtonClickLisner(new ShareContactDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                shareContactDialog.dismiss();
            }

            @Override
            public void rightClick(String nunmber) {
                shareContactDialog.dismiss();
                sendAddressNetTask(nunmber);
            }
        });

        // Shown after a successful send: the left button closes the screen, and the right one
        // clears the marks so another batch can be chosen.
        shareSuccessfulDialog = ShareContactsSuccessfulDialog.getInstance(this, true);
        shareSuccessfulDialog.setButtonClickLisner(new ShareContactsSuccessfulDialog.ButtonClickEventLisener() {
            @Override
            public void leftClick() {
                shareSuccessfulDialog.dismiss();
                finish();
            }

            @Override
            public void rightClick() {
                shareSuccessfulDialog.dismiss();
                cancleAllSelected();
            }
        });
    }

    private void initView() {

    }

    private void checkPermission() {
        // Both permissions go in one request with code 100, which onRequestPermissionsResult
        // matches.
        String[] requestPermissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        boolean ifPermissionOpen = true;

        // The request is made only when neither permission is granted; if at least one is granted,
        // loading goes ahead right away.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ifPermissionOpen = false;
            ActivityCompat.requestPermissions(this, requestPermissions, 100);
        }


        // When a request was just made, contacts load from onRequestPermissionsResult instead.
        if (ifPermissionOpen) {//通讯录权限已经打开
            getContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Copies the int results into an Integer array for
        // CheckPermissionUtil.onRequestCodeResult.
        Integer[] results = new Integer[grantResults.length];

        for (int i = 0; i < grantResults.length; i++) {
            results[i] = grantResults[i];
        }

        checkPermissionUtil.onRequestCodeResult(requestCode, permissions, results);
        // The request made in checkPermission: once the user grants it, the contacts load.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getContacts();
        }

    }

    /**
     * Checks READ_CONTACTS again through CheckPermissionUtil with code 500; only the success path
     * reads the contacts, and the failure path does nothing, so the list stays empty.
     */
    private void getContacts() {
        checkPermissionUtil.checkPermission(this, Manifest.permission.READ_CONTACTS, 500, new PermissResultCallBack() {
            @Override
            public void requestSuccessful() {

                ContactsDataUtil.getCashContacts(ShareContactsActivity.this, new ContactsDataUtil.ContactsDataCallBack() {
                    @Override
                    public void callBack(List<ContactInfo> data) {
                        // A null result leaves the earlier list and adapter untouched, while each
                        // non-null result builds a fresh adapter and a vertical layout manager.
                        if (data != null) {
                            contactInfos = data;
                            adapater = new ContactsAdapter(ShareContactsActivity.this, contactInfos);
                            rclContent.setAdapter(adapater);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ShareContactsActivity.this);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rclContent.setLayoutManager(layoutManager);
                        }
                    }
                });
            }

            @Override
            public void requestFaild() {
            }
        });
    }


    private void initData() {
        tvTitle.setText("手机联系人");
        tvRight.setText("全部取消");
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The cast assumes the extra holds a CodeBean; a missing key leaves codeBean null.
            codeBean = (CodeBean) bundle.getSerializable("bean");
        }
    }

    private void initTextSize() {
        TextScalUtil.textView20(tvTitle);
        TextScalUtil.textView14(tvRight);
        TextScalUtil.textView14(tvShare);
        TextScalUtil.textView14(tvEnterPhoneShare);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After this the view fields are null, so nothing should touch them later.
        unBind.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_right, R.id.tv_share, R.id.tv_enterPhone_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                cancleAllSelected();
                break;
            case R.id.tv_share:
                // Sharing from the list needs at least one mark; otherwise a toast asks the user
                // to pick contacts.
                if (checkIfShare()) {
                    String phones = getSelectContacts();
                    sendAddressNetTask(phones);
                } else {
                    ToastUtil.showToast(this, "请选择联系人进行分享");
                }
                break;

            case R.id.tv_enterPhone_share:
                shareContactDialog.show();
                break;
        }
    }

    /**
     * Stops at the first marked contact, and an empty list gives false.
     */
    private boolean checkIfShare() {
        boolean anySelected = false;

        for (ContactInfo contactInfo : contactInfos) {

            if (contactInfo.isUser) {
                anySelected = true;
                break;
            }
        }

        return anySelected;
    }

    /**
     * Builds the request from the given number text, the addid from codeBean and the sendid from
     * the stored login info parsed as LoginResponse, then sends it with a progress message;
     * codeBean must already be set, as its id is read without a check.
     */
    private void sendAddressNetTask(String phone) {
        LoginResponse loginBean = StrToBeanUtil.strToBaseBean(TApplication.loginUtil.getInfo(), LoginResponse.class);
        SetAlerRequest alerRequest = new SetAlerRequest();
        alerRequest.setPhone(phone);
        alerRequest.setAddid(codeBean.getId());
        alerRequest.setSendid(loginBean.getId());

        HttpTask.setAler(this, "发送中....", alerRequest, new MyHttpObserver<SetAlerResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Marks stay in place here; the success dialog's buttons decide whether they are
                // cleared or the screen closes.
                shareSuccessfulDialog.show();
            }

            @Override
            protected void onFail(int code, String msg) {
                // On failure the message is shown as a toast and the marks are kept, so the user
                // can try again.
                ToastUtil.showToast(ShareContactsActivity.this, msg);
            }
        });
    }

    /**
     * Joins marked phones with commas in list order, e.g. marks on 111 and 333 with 222 unmarked
     * give "111,333", and no marks give "". Because the isEmpty test checks the text built so far,
     * a first marked contact with an empty phone leads to no leading comma.
     */
    private String getSelectContacts() {
        String phones = "";

        for (ContactInfo contactInfo : contactInfos) {
            String phone = contactInfo.phone;

            if (contactInfo.isUser) {

                if (TextUtils.isEmpty(phones)) {
                    phones = phone;
                } else {
                    phones = phones + "," + phone;
                }
            }
        }

        return phones;
    }

    private void cancleAllSelected() {
        // Clears every mark, then redraws so the list shows the change.
        for (ContactInfo contactInfo : contactInfos) {
            contactInfo.isUser = false;
        }

        // the adapter only exists once contacts have been loaded
        if (adapater != null) {
            adapater.notifyDataSetChanged();
        }
    }

}
