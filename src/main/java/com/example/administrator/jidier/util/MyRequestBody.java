/*
 * OkHttp request body that declares no media type and writes no bytes to the sink, so it sends an
 * empty body.
 */
package com.example.administrator.jidier.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class MyRequestBody extends RequestBody {
    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {

    }
}
