/*
 * Tapping the button starts SpeakerToTextUtil, and each result it delivers replaces the text
 * view's content. Permission results are handed on to the util so it can act on them.
 */
package com.example.administrator.jidier.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.jidier.BaseActivtity;
import com.example.administrator.jidier.R;
import com.example.administrator.jidier.util.speaker.SpeakerToTextUtil;

public class SpeakerDemoActivity extends BaseActivtity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_spteaker)
    Button btnSpteaker;

    private Unbinder unBind;

    /**
     * Created in myOnCreate with this activity, which then receives its results through the
     * listener.
     */
    private SpeakerToTextUtil speakerToTextUtil;

    @Override
    protected void myOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_speaker_demo);
        unBind = ButterKnife.bind(this);

        speakerToTextUtil = new SpeakerToTextUtil(this);
        speakerToTextUtil.setGetResultListener(new SpeakerToTextUtil.GetResultListener() {
            @Override
            public void getResult(String result) {
                tvContent.setText(result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unBind.unbind();
    }

    @OnClick({R.id.tv_content, R.id.btn_spteaker})
    public void onViewClicked(View view) {
        // Only the button has a case, so clicks on the text view have no effect.
        switch (view.getId()) {
            case R.id.btn_spteaker:
                speakerToTextUtil.startSpeaker();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        speakerToTextUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
