/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists map POIs found around
 * an address's coordinates, with each row offering navigation through a map-picker dialog. Callers
 * obtain an instance with getInstance and then call mShow. mShow clears the shared list, fills the
 * address label, starts an asynchronous AMap POI search and shows the dialog at once. The search
 * callback appends the results to that list, refreshes the adapter and switches between the list
 * and a no-data panel. The adapter reads the same list for its count and its rows.
 */
package com.example.administrator.jidier.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.util.StringUtil;
import com.example.administrator.jidier.util.TextScalUtil;

import java.util.ArrayList;

public class PackingsDialog extends Dialog implements View.OnClickListener {
    private ImageView imgClose;
    private TextView tvTitle, tvShowWrong;
    private TextView tvAddressName;
    private RelativeLayout rlNoData;
    /**
     * Shared by the search callback, which appends to it, and the adapter, which reads it; mShow
     * empties it before each search.
     */
    private ArrayList<PoiItem> data;
    private GetAddressListResponse.ResponseDataBean dataBean;
    private RecyclerView rlContent;
    private PackingAdapter adapter;
    private Activity context;
    private SelectMapsDialog selectMapsDialog;

    /**
     * The context is cast to Activity, so callers must pass an Activity. flag only decides whether
     * a touch outside the dialog cancels it, because setCancelable(true) always lets Back cancel
     * it.
     */
    private PackingsDialog(Context context, boolean flag, int theme) {
        super(context, theme);
        this.context = (Activity) context;
        data = new ArrayList<>();
        setContentView(R.layout.d_nearby_packings);
        setCancelable(true);
        setCanceledOnTouchOutside(flag);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = window.getDecorView();
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Must run after setContentView because findViewById looks up views in that content.
        // initTextSize must come afterwards because it uses the views found here.
        mInitView();
        // One map-picker dialog is created per instance, and the navigation icon of every row
        // reuses it.
        selectMapsDialog = SelectMapsDialog.getInstance(context, true);
        initTextSize();
    }

    //设置字体
    private void initTextSize() {
        TextScalUtil.textView14(tvAddressName);
        TextScalUtil.textView16(tvTitle);
        TextScalUtil.textView14(tvShowWrong);
    }

    public static PackingsDialog getInstance(Context context, boolean cancel) {
        return new PackingsDialog(context, cancel, R.style.Dialog);
    }

    /**
     * dataBean is stored before poiSearch because the search reads its coordinates. The dialog
     * appears immediately, and the list fills in only when the asynchronous callback arrives.
     */
    public void mShow(GetAddressListResponse.ResponseDataBean dataBean) {
        data.clear();
        this.dataBean = dataBean;
        initData(dataBean);
        poiSearch(1000);
        show();
    }

    private void initData(GetAddressListResponse.ResponseDataBean dataBean) {
        String describe = dataBean.getDescribe();
        // A null description throws here, and an empty one clears the label.
        if (!describe.isEmpty()) {
            // For example, a 10-character description "ABCDEFGHIJ" becomes "( ABCDEFGH... )-",
            // while "Home" stays whole as "( Home )-".
            if (describe.length() > 8) {
                // keep the first 8 characters and mark the rest as omitted
                String shortDescribe = describe.substring(0, 8) + "...";
                tvAddressName.setText("( " + shortDescribe + " )-");
            } else {
                tvAddressName.setText("( " + describe + " )-");
            }
        } else {
            tvAddressName.setText("");
        }
    }

    private void mInitView() {
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvAddressName = findViewById(R.id.tv_address_name);
        rlNoData = findViewById(R.id.rl_no_data);
        tvShowWrong = findViewById(R.id.tv_show_wrong);
        rlContent = findViewById(R.id.rl_content);
        adapter = new PackingAdapter();
        rlContent.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlContent.setLayoutManager(layoutManager);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * true hides the list and shows the no-data panel; false does the reverse.
     */
    private void ifShowNodata(boolean flag) {
        if (flag) {
            rlContent.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rlContent.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

    private void poiSearch(int searchRadius) {
        Double lat = Double.valueOf(dataBean.getLat());
        Double longs = Double.valueOf(dataBean.getLongs());
        // LatLonPoint takes latitude first and longitude second.
        final LatLonPoint center = new LatLonPoint(lat, longs);
        // The keyword and city are empty, so only the type code filters results. Combined with the
        // bound below, mShow's radius of 1000 limits the search to a circle of 1000 metres around
        // the address.
        final PoiSearch.Query query = new PoiSearch.Query("", "150904", "");
        // keyWord表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查询页码
        final PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setBound(new PoiSearch.SearchBound(center, searchRadius));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int i) {
                // a failed search delivers no result
                if (result != null && result.getPois() != null) {
                    // Only page 0 is requested, so one search adds at most 30 items.
                    ArrayList<PoiItem> poiItems = result.getPois();
                    data.addAll(poiItems);
                }
                // A failed search and a search with zero hits both leave data empty, so both end
                // with the no-data panel showing.
                adapter.notifyDataSetChanged();
                if (data.size() == 0) {
                    ifShowNodata(true);
                } else {
                    ifShowNodata(false);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Returns without waiting; results arrive later through onPoiSearched.
        poiSearch.searchPOIAsyn();

    }


    /**
     * Raw adapter that reads the outer list directly, so it needs no list of its own.
     * notifyDataSetChanged is enough to resync it after the callback appends items.
     */
    class PackingAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.a_packing, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Text sizes are applied again on every bind, including when a holder is reused for
            // another row.
            initTextSize(myViewHolder);
            final PoiItem poiItem = data.get(position);
            // The kind label is shown only for items whose type description contains "公共".
            if (poiItem.getTypeDes().contains("公共")) {
                myViewHolder.tvPackingKind.setText("公共\n停车场");
            } else {
                myViewHolder.tvPackingKind.setText("");
            }
            myViewHolder.tvPackingTitle.setText(poiItem.getTitle());
            // The distance is measured from the search centre in metres. For example, 350 becomes
            // "350米", StringUtil.colorFont marks it #ff0000, and Html.fromHtml renders it after
            // the prefix "距离此地点".
            String distance = poiItem.getDistance() + "米";
            distance = StringUtil.colorFont(distance, "#ff0000");
            myViewHolder.tvDistance.setText(Html.fromHtml("距离此地点" + distance));
            // An empty parking type is shown as "未知" rather than as a blank field.
            if (poiItem.getParkingType().isEmpty()) {
                myViewHolder.tvPackingType.setText("未知");
            } else {
                myViewHolder.tvPackingType.setText(poiItem.getParkingType());
            }
            // A new listener is set on each bind and replaces the recycled holder's previous one,
            // so the captured poiItem is always the item for the current row.
            myViewHolder.imgNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands this POI's latitude, longitude and title to the shared map-picker
                    // dialog.
                    selectMapsDialog.showSelectMapDialog(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getTitle(), false);
                }
            });

        }

        //初始化字体
        private void initTextSize(MyViewHolder myViewHolder) {
            TextScalUtil.textView14(myViewHolder.tvPackingKind);
            TextScalUtil.textView16(myViewHolder.tvPackingTitle);
            TextScalUtil.textView14(myViewHolder.tvDistance);
            TextScalUtil.textView14(myViewHolder.tvPackingType);
        }

        @Override
        public int getItemCount() {
            // Follows data's current size, so rows appear only after the callback has appended
            // items and notified the adapter.
            return data.size();
        }

        /**
         * Looks up the row's views once, when the row is inflated, so binding does not search the
         * layout again.
         */
        private class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvPackingKind, tvPackingTitle, tvDistance, tvPackingType;
            public ImageView imgNavigation;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvPackingKind = itemView.findViewById(R.id.tv_packing_kind);
                tvPackingTitle = itemView.findViewById(R.id.tv_packing_title);
                tvDistance = itemView.findViewById(R.id.tv_distance);
                tvPackingType = itemView.findViewById(R.id.tv_packing_type);
                imgNavigation = itemView.findViewById(R.id.img_navigation);
            }
        }

    }
}
