/*
 * Shows a form for adding or editing a receiving address. myOnCreate inflates the layout, binds
 * views and reads the launch extras. It then sets the title and save label, fills the inputs from
 * the passed bean when editing, and sizes the text. Clicks arrive through onViewClicked: the back
 * image finishes the activity, and the area row opens a picker whose result is written into
 * tvArea.
 */
package com.example.administrator.jidier.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.http.bean.ReciverAddressBean;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.selectAddress.SelectAddressDilagUtil;

public class EditReciverAddressActivity extends BaseActivtity {

    /**
     * Package-private so the generated binding in the same package can assign them.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    EditText edtReciver;
    TextView tvPhoneContry;
    EditText edtPhoneNumber;
    TextView tvArea;
    LinearLayout llArea;
    EditText edtAddressInfo;
    TextView tvDefault;
    CheckBox cbChecked;
    private Unbinder unBind;
    /**
     * 0 means adding and 1 means editing. It decides both the title and whether setData copies the
     * bean.
     */
    private int titleState = 0;
    private ReciverAddressBean reciverAddressBean;
    private SelectAddressDilagUtil selectAddressDilagUtil;


    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        // Order matters: views must exist before binding, and initData must run before initView
        // and setData because both read titleState.
        setContentView(R.layout.a_edit_reciver_address);
        unBind = ButterKnife.bind(this);
        initData();
        initView();
        setData();
        initTextSize();

    }

    private void setData() {
        // In edit mode the bean is expected to have come with the intent. With state 0 or no
        // extras nothing is copied and the form stays empty.
        if (titleState == 1) {
            edtReciver.setText(reciverAddressBean.getName());
            edtPhoneNumber.setText(reciverAddressBean.getPhone());
            edtAddressInfo.setText(reciverAddressBean.getAddress());
            cbChecked.setChecked(reciverAddressBean.isIfDefault());
            tvArea.setText(reciverAddressBean.getArea());
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "state" is absent, so a launch without it opens in add mode
            // with the add title.
            titleState = bundle.getInt("state");
            reciverAddressBean = (ReciverAddressBean) bundle.getSerializable("bean");
        }
        selectAddressDilagUtil = new SelectAddressDilagUtil(this);
    }

    private void initView() {
        switch (titleState) {
            case 0:
                tvTitle.setText("添加收货地址");
                break;
            case 1:
                tvTitle.setText("编辑收货地址");
                break;
        }
        tvRight.setText("保存");
    }

    private void initTextSize() {
        TextScalUtil.textView20(tvTitle);
        TextScalUtil.textView14(tvRight);
        TextScalUtil.textView14(tvArea);
        TextScalUtil.textView14(tvDefault);
        TextScalUtil.textView14(tvPhoneContry);
        TextScalUtil.editText14(edtReciver);
        TextScalUtil.editText14(edtPhoneNumber);
        TextScalUtil.editText14(edtAddressInfo);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unBind.unbind();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_area:
                showSelectAddressDalog();
                break;
        }
    }

    private void showSelectAddressDalog() {
        selectAddressDilagUtil.showPickerView(new SelectAddressDilagUtil.SelectAreaListener() {
            @Override
            public void callResult(String areaStr) {
                // The picker's area string goes into the same tvArea that setData fills from the
                // bean when editing.
                tvArea.setText(areaStr);
            }
        });
    }


}
