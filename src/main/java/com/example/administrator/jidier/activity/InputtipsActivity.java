/*
 * Shows place suggestions for a search keyword that the user types or speaks, weighted toward the
 * user's current city and position. myOnCreate reverse-geocodes the location held by Map2Fragment
 * into city, then wires the search box, the voice button and the clear button. Each text change
 * builds an InputtipsQuery and passes an Inputtips object to requestInputtips, which hands it to
 * the InjectIsLogin aspect's around advice. Results come back in onGetInputtips, which replaces
 * the adapter's list. No suggestions are requested while no location is known.
 */
package com.example.administrator.jidier.activity;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.adapter.InputtipsAdapter;
import com.example.administrator.jidier.fragment.Map2Fragment;
import com.example.administrator.jidier.indect.Async;
import com.example.administrator.jidier.indect.InjectIsLogin;
import com.example.administrator.jidier.util.TextScalUtil;
import com.example.administrator.jidier.util.speaker.SpeakerToTextUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InputtipsActivity extends BaseActivtity implements TextWatcher, Inputtips.InputtipsListener {

    /**
     * Static description of the requestInputtips execution, built once in ajc$preClinit and shared
     * by every join point made for that method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private AutoCompleteTextView mKeywordText;
    private RecyclerView minputlist;
    private InputtipsAdapter adapter;
    private SpeakerToTextUtil speakerToTextUtil;
    private ImageView imgSpeaker;
    private ImageView imgClose;
    /**
     * Search city sent with every query; it keeps this default unless geocoding in myOnCreate
     * finds a locality.
     */
    private String city = "北京市";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("InputtipsActivity.java", InputtipsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "requestInputtips",
                        "com.example.administrator.jidier.activity.InputtipsActivity", "com.amap.api.services.help.Inputtips",
                        "inputTips", "", "void"), 145);
    }

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        //根据用户所在城市进行搜索
        Geocoder geocoder = new Geocoder(this);
        // Without a known location, geocoding is skipped and city keeps its default.
        Location nowMyLocation = Map2Fragment.Companion.getNowMyLocation();
        if (nowMyLocation != null) {
            double latitude = nowMyLocation.getLatitude();
            double longitude = nowMyLocation.getLongitude();
            try {
                // Asks for at most one address; an IOException from the lookup is only logged and
                // leaves city unchanged.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                String locality = "";
                // city changes only when an address with a known locality comes back; otherwise the
                // previous value stays.
                if (addresses != null && addresses.size() > 0) {
                    for (int i = 0; i < addresses.size(); i++) {
                        Address address = addresses.get(i);
                        if (address.getLocality() != null) {
                            locality += address.getLocality();
                        }
                    }
                    if (!locality.isEmpty()) {
                        city = locality;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        setContentView(R.layout.activity_inputtip);
        minputlist = findViewById(R.id.inputlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        minputlist.setLayoutManager(layoutManager);
        // Starts with an empty list; onGetInputtips swaps in each result set through setData.
        adapter = new InputtipsAdapter(this, new ArrayList<Tip>());
        minputlist.setAdapter(adapter);

        mKeywordText = findViewById(R.id.input_edittext);
        mKeywordText.addTextChangedListener(this);

        imgSpeaker = findViewById(R.id.img_speaker);
        imgSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // speakerToTextUtil is assigned further down in myOnCreate; the field is read only
                // when the button is clicked, after setup has finished.
                speakerToTextUtil.startSpeaker();
            }
        });

        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with an empty keyword, which still sends a
                // query; an error reply then empties the list in onGetInputtips.
                mKeywordText.setText("");
            }
        });

        initTextSize();

        // Recognized speech is written into the search box, which triggers onTextChanged and a new
        // request; the cursor is then moved to the end of the text.
        speakerToTextUtil = new SpeakerToTextUtil(this);
        speakerToTextUtil.setGetResultListener(new SpeakerToTextUtil.GetResultListener() {
            @Override
            public void getResult(String s) {
                mKeywordText.setText(s);
                mKeywordText.setSelection(mKeywordText.getText().toString().length());
            }
        });
    }

    private void initTextSize() {
        TextScalUtil.editText14(mKeywordText);
    }

    /**
     * 当搜索框内容改变时触发该方法
     */
    @Override
    public void onTextChanged(CharSequence newText, int start, int before, int count) {
        // No query is sent until Map2Fragment has a location, because every query is centred on
        // it.
        if (Map2Fragment.Companion.getNowMyLocation() == null) {
            return;
        }
        String keyword = newText.toString().trim();
        // The keyword is trimmed, so "park" and " park " build the same query.
        InputtipsQuery inputquery = new InputtipsQuery(keyword, city);
        inputquery.setLocation(new LatLonPoint(Map2Fragment.Companion.getNowMyLocation().getLatitude(), Map2Fragment.Companion.getNowMyLocation().getLongitude()));
        inputquery.setCityLimit(false);//是否限制在当前城市
        Inputtips inputTips = new Inputtips(InputtipsActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        // Each change builds a new Inputtips with this activity as listener, so every reply lands
        // in onGetInputtips.
        requestInputtips(inputTips);
    }

    // 请求交给切面 InjectIsLogin 的 arrounDoAsync 处理
    @Async
    private void requestInputtips(Inputtips inputTips) {
        try {
            // Builds the join point for this call, packs it with the arguments into the closure's
            // state and gives the closure to arrounDoAsync; requestInputtipsAsyn runs only when
            // that advice proceeds into the closure.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, inputTips);
            InjectIsLogin aspect = InjectIsLogin.aspectOf();
            Object[] state = {this, inputTips, joinPoint};
            aspect.arrounDoAsync(new InputtipsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked exceptions from the advice pass through unwrapped via rethrow.
            throw rethrow(throwable);
        }
    }

    static final void requestInputtips_aroundBody0(InputtipsActivity activity, Inputtips inputTips, JoinPoint joinPoint) {
        // The real body: starts the SDK's asynchronous suggestion request, whose reply arrives in
        // onGetInputtips.
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 输入提示结果的回调
     *
     * @param tipList
     * @param rCode
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {// 正确返回
            // A null list on success leaves the current suggestions in place.
            if (tipList != null) {
                adapter.setData(tipList);
            }
        } else {
            // On an error code the old suggestions stay, unless the search box is empty, in which
            // case the list is cleared.
            if (TextUtils.isEmpty(mKeywordText.getText().toString())) {
                adapter.setData(new ArrayList<Tip>());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the speech helper only when the array is non-empty; a cancelled
        // permission request delivers empty arrays.
        if (grantResults != null && grantResults.length > 0) {
            speakerToTextUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }

    /**
     * The erased type parameter lets a checked Throwable be thrown without wrapping; the return
     * type lets callers write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
