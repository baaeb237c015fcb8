package com.example.administrator.jidier.http.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.GetMessageNumResponse;
import com.example.administrator.jidier.http.response.GetNowAddressResponse;
import com.example.administrator.jidier.util.RegularUtil;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The rules every request rests on: envelope routing, the answers' parsing, the phone check. */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    private final StringBuilder seen = new StringBuilder();

    private final MyHttpObserver<BaseResponse> observer = new MyHttpObserver<BaseResponse>(null) {
        @Override
        public void onSuccess(BaseResponse response) {
            seen.append("ok");
        }

        @Override
        protected void onFail(int errorCode, String msg) {
            seen.append(errorCode).append(':').append(msg);
        }
    };

    @Test
    public void envelopeRoutesToSuccessOrFailure() {
        observer.onNext(JSON.parseObject("{\"responseCode\":200,\"responseText\":\"成功\"}", BaseResponse.class));
        assertEquals("ok", seen.toString());
        seen.setLength(0);
        observer.onNext(JSON.parseObject("{\"responseCode\":400,\"responseText\":\"密码错误\"}", BaseResponse.class));
        assertEquals("400:密码错误", seen.toString());
        seen.setLength(0);
        observer.onError(new IOException("refused"));
        assertEquals(MyHttpObserver.NET_ERROR + ":网络连接失败，请稍后再试", seen.toString());
        // AMap's answers carry status instead of the envelope
        assertTrue(JSON.parseObject("{\"status\":\"1\",\"info\":\"OK\"}", GetNowAddressResponse.class).isSuccess());
        assertFalse(JSON.parseObject("{\"status\":\"0\",\"info\":\"INVALID\"}", GetNowAddressResponse.class).isSuccess());
        // a subclass field that Gson would map to "responseCode" does not break the envelope
        GetMessageNumResponse num = JSON.parseObject("{\"responseCode\":200,\"responseData\":{\"countMessage\":3}}", GetMessageNumResponse.class);
        assertTrue(num.isSuccess());
        assertEquals(3, num.getResponseData().getCountMessage());
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingWith13To19() {
        assertTrue(RegularUtil.ifPhoneNumber("13900000000"));
        assertTrue(RegularUtil.ifPhoneNumber("19912345678"));
        assertFalse(RegularUtil.ifPhoneNumber("12900000000"));
        assertFalse(RegularUtil.ifPhoneNumber("1390000000"));
        assertFalse(RegularUtil.ifPhoneNumber("139000000001"));
        assertFalse(RegularUtil.ifPhoneNumber(null));
    }
}
