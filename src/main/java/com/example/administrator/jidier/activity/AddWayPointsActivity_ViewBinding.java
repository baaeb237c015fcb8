/*
 * Connects the views in AddWayPointsActivity's layout to its fields and routes their clicks. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. For the back
 * arrow, the right title text and the plan button it installs a DebouncingOnClickListener that
 * forwards to target.onViewClicked, and it keeps those three views so that unbind can remove their
 * listeners. unbind nulls every field and listener and may run only once.
 */
package com.example.administrator.jidier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.jidier.R;

public class AddWayPointsActivity_ViewBinding<T extends AddWayPointsActivity> implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    private View imgBackView;

    private View tvRightView;

    private View btnPlanningWayView;

    public AddWayPointsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every view bound here must exist in it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener filters rapid repeated clicks before doClick forwards the view
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbStart = Utils.findRequiredViewAsType(source, R.id.cb_start, "field 'cbStart'", CheckBox.class);
        target.tvNowLocation = Utils.findRequiredViewAsType(source, R.id.tv_now_location, "field 'tvNowLocation'", TextView.class);
        target.cbEnd = Utils.findRequiredViewAsType(source, R.id.cb_end, "field 'cbEnd'", CheckBox.class);
        target.rlvContent = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_planning_way, "field 'btnPlanningWay' and method 'onViewClicked'");
        target.btnPlanningWay = Utils.castView(view, R.id.btn_planning_way, "field 'btnPlanningWay'", Button.class);
        btnPlanningWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.cbStart = null;
        target.tvNowLocation = null;
        target.cbEnd = null;
        target.rlvContent = null;
        target.btnPlanningWay = null;

        // Removing the listeners means the views no longer hold the anonymous classes, which
        // reference the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        btnPlanningWayView.setOnClickListener(null);
        btnPlanningWayView = null;

        this.target = null;
    }
}
