/*
 * Checks the two failure paths of MyHttpObserver and the JSON body type of DataFormatUtils. An
 * IOException reaches onFail as NET_ERROR with a fixed message, and an AMap reply whose status is
 * "0" reaches onFail with that status as the code and its info as the message.
 */
package com.example.administrator.jidier.http.service;

import static org.junit.Assert.assertEquals;

import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.http.response.GetNowAddressResponse;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.MediaType;

/** The failures every request rests on: a transport error, and AMap's refusal, which has no envelope. */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    /**
     * Each callback writes here, so one string comparison shows both which callback ran and what
     * it was given.
     */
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
    public void transportErrorAndAMapRefusalAreFailures() {
        observer.onError(new IOException("refused"));
        assertEquals(MyHttpObserver.NET_ERROR + ":网络连接失败，请稍后再试", seen.toString());
        // Cleared so that the next check sees only what onNext produced.
        seen.setLength(0);
        // The bean has status "0" and no data. The expected "0:INVALID_PARAMS" shows that onFail,
        // not onSuccess, ran.
        observer.onNext(JSON.parseObject("{\"status\":\"0\",\"info\":\"INVALID_PARAMS\"}", GetNowAddressResponse.class));
        assertEquals("0:INVALID_PARAMS", seen.toString());
        // a bean sent as a body is JSON, and says so
        MediaType body = com.example.administrator.jidier.http.DataFormatUtils.objectToRequestBody(new GetNowAddressResponse()).contentType();
        assertEquals("application/json", body.type() + "/" + body.subtype());
    }
}
