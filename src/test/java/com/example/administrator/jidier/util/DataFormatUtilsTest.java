package com.example.administrator.jidier.util;

import static org.junit.Assert.assertEquals;

import com.example.administrator.jidier.http.request.GetNowAddressRequest;

import org.junit.Test;

import java.util.Map;

/**
 * The rules that turn a request bean into @QueryMap parameters.
 */
public class DataFormatUtilsTest {

    @Test
    public void beanBecomesFlatQueryParameters() {
        GetNowAddressRequest request = new GetNowAddressRequest();
        request.setLocation("116.39747,39.908823");
        Map<String, Object> map = DataFormatUtils.parseBeanToMap(request);
        assertEquals(1, map.size());
        assertEquals("116.39747,39.908823", map.get("location"));

        // nested objects and arrays are flattened into bracket keys; an empty array keeps its key
        Map<String, Object> nested = DataFormatUtils.parseJSONToMap("{\"a\":{\"x\":2},\"c\":[5,[6]],\"e\":[]}");
        assertEquals(2, nested.get("a[x]"));
        assertEquals(5, nested.get("c[0]"));
        assertEquals(6, nested.get("c[1][0]"));
        assertEquals("", nested.get("e"));
    }
}
