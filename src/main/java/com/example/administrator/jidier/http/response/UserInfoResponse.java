/*
 * Bare envelope answer; any data beyond responseCode and responseText is dropped.
 */
package com.example.administrator.jidier.http.response;

public class UserInfoResponse extends BaseResponse {
}
