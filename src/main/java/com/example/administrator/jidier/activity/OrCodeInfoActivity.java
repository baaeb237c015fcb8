/*
 * Shows details for a code passed in the starting intent, using two tabs over one container. The
 * tabs hold an OrCodeInfoFragment and a BusinessWorkFragment. Both fragments are added once in
 * mInitFragment. Switching tabs only hides one and shows the other, so neither is recreated and
 * each keeps its own state. currentPostion tracks the visible tab, and mSwitch ignores taps on the
 * tab already shown. The title includes the code's address name, shortened when it is long.
 */
package com.example.administrator.jidier.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.fragment.BaseFragment;
import com.example.administrator.jidier.fragment.BusinessWorkFragment;
import com.example.administrator.jidier.fragment.OrCodeInfoFragment;
import com.example.administrator.jidier.http.bean.CodeBean;

public class OrCodeInfoActivity extends BaseActivtity {
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvOne;
    RelativeLayout rlLineOne;
    RelativeLayout rlOne;
    TextView tvTwo;
    RelativeLayout rlLineTwo;
    RelativeLayout rlTwo;
    FrameLayout flContent;
    private Unbinder unBind;
    /**
     * Read from the "bean" Serializable extra. It stays null when the intent has no extras. It is
     * public, so other code can reach it through the activity.
     */
    public CodeBean inCodeBean;
    private OrCodeInfoFragment fragmentOrCodeInfo;
    private BusinessWorkFragment fragmentBusinessWork;

    /**
     * Starts at 0 because onCreate shows fragmentOrCodeInfo first. The first tab's highlighted
     * look at start comes from the layout, not from mSwitch.
     */
    private int currentPostion = 0;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_or_code_info);
        unBind = ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            inCodeBean = (CodeBean) bundle.getSerializable("bean");
        }
        // The order is fixed: mOenFragment hides both fragment fields, so mInitFragment must
        // create them before the first show.
        mInitView();
        mInitFragment();
        mOenFragment(fragmentOrCodeInfo);

    }

    private void mInitView() {
        // A bean with no address name gives the plain title. Names longer than 8 characters keep
        // their first 8 and gain "......", so "ABCDEFGHIJ" becomes "ABCDEFGH......". With no bean
        // at all the title ends in an empty name after "--".
        if (inCodeBean != null && inCodeBean.getAddressName() == null) {
            tvTitle.setText("二维码详情");
            return;
        }
        String title;
        if (inCodeBean != null && inCodeBean.getAddressName().length() > 8) {
            title = inCodeBean.getAddressName().substring(0, 8) + "......";
        } else if (inCodeBean != null) {
            title = inCodeBean.getAddressName();
        } else {
            title = "";
        }
        tvTitle.setText("二维码详情--" + title);
    }

    /**
     * Both fragments go into the same container in one transaction. They stay attached for the
     * activity's life and are only hidden or shown afterwards.
     */
    private void mInitFragment() {
        fragmentOrCodeInfo = new OrCodeInfoFragment();
        fragmentBusinessWork = new BusinessWorkFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_content, fragmentOrCodeInfo);
        transaction.add(R.id.fl_content, fragmentBusinessWork);
        transaction.commit();
    }

    /**
     * Hides both fragments, then shows the one given, in a single transaction, so exactly one is
     * visible after it applies. commitAllowingStateLoss lets the switch go ahead even after the
     * activity's state has been saved.
     */
    private void mOenFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragmentOrCodeInfo);
        transaction.hide(fragmentBusinessWork);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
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
            case R.id.rl_one:
                mSwitch(0);
                break;
            case R.id.rl_two:
                mSwitch(1);
                break;
        }
    }

    /**
     * Returns early when the requested tab is already current. Otherwise it records the new index,
     * colours the active label #00afaf and the other #888888, shows only the active tab's
     * underline, and shows the matching fragment. An index other than 0 or 1 changes
     * currentPostion but nothing on screen.
     */
    private void mSwitch(int index) {
        if (currentPostion == index) {
            return;
        }
        currentPostion = index;
        switch (index) {
            case 0:
                tvOne.setTextColor(Color.parseColor("#00afaf"));
                tvTwo.setTextColor(Color.parseColor("#888888"));
                rlLineOne.setVisibility(View.VISIBLE);
                rlLineTwo.setVisibility(View.GONE);
                mOenFragment(fragmentOrCodeInfo);
                break;
            case 1:
                tvOne.setTextColor(Color.parseColor("#888888"));
                tvTwo.setTextColor(Color.parseColor("#00afaf"));
                rlLineOne.setVisibility(View.GONE);
                rlLineTwo.setVisibility(View.VISIBLE);
                mOenFragment(fragmentBusinessWork);
                break;
        }
    }
}
