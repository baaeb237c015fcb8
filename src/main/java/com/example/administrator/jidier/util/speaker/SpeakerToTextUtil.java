/*
 * Runs one-shot speech recognition in Chinese through the platform recogniser and hands the best
 * match to a listener. startSpeaker first checks the microphone permission; when it is missing, it
 * asks for it under REQUEST_RECORD_AUDIO and stops there. The hosting activity must pass its
 * permission answer to onRequestPermissionsResult, which calls startSpeaker again. Only one
 * recogniser is held at a time: each start destroys the previous one, and stopSpeaker releases it.
 */
package com.example.administrator.jidier.util.speaker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.example.administrator.jidier.util.ToastUtil;

import java.util.ArrayList;

/**
 * Speech to text on Android's own SpeechRecognizer: startSpeaker listens once (asking for the
 * microphone first when needed) and the recognised text reaches the listener on the UI thread.
 */
public class SpeakerToTextUtil {

    /**
     * The hosting activity must forward its permission callback with this code unchanged, so that
     * onRequestPermissionsResult recognises the answer.
     */
    public static final int REQUEST_RECORD_AUDIO = 111;

    public interface GetResultListener {
        void getResult(String text);
    }

    private final Context context;
    /**
     * May be null or set later; results that arrive with no listener are dropped.
     */
    private GetResultListener listener;
    private SpeechRecognizer recognizer;

    public SpeakerToTextUtil(Context context) {
        this.context = context;
    }

    public void setGetResultListener(GetResultListener listener) {
        this.listener = listener;
    }

    public void startSpeaker() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Because of this cast, context has to be an Activity whenever the permission is still
            // missing.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            ToastUtil.showToast(context, "本机没有语音识别服务");
            return;
        }
        // Destroys any recogniser left from an earlier start, so only one is ever listening.
        stopSpeaker();
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                // Results come ranked, so the first entry is the best match; a missing or empty
                // list produces no callback.
                ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (texts != null && !texts.isEmpty() && listener != null) {
                    listener.getResult(texts.get(0));
                }
            }

            @Override
            public void onError(int error) {
                // Every error code shows the same ask-again toast.
                ToastUtil.showShortToast(context, "没有听清，请再说一遍");
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
                ToastUtil.showShortToast(context, "请说话...");
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for Chinese as used in China, in free-form rather than web-search language mode.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        recognizer.startListening(intent);
    }

    public void stopSpeaker() {
        if (recognizer != null) {
            // Nulling the field after destroy() makes a second stop call do nothing.
            recognizer.destroy();
            recognizer = null;
        }
    }

    /** The microphone was granted: listen now. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A refused or interrupted request, where grantResults is empty, does nothing, so the user
        // has to start again.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startSpeaker();
        }
    }
}
