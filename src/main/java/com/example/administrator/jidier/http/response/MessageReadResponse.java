/*
 * Adds no fields, leaving all content to BaseResponse.
 */
package com.example.administrator.jidier.http.response;

public class MessageReadResponse extends BaseResponse {

}
