package com.example.administrator.jidier.http.request;

/**
 * 获取个人信息请求
 */

public class GetUserRequest extends BaseRequest {
}
