/*
 * Request that declares no fields beyond what BaseRequest serializes.
 */
package com.example.administrator.jidier.http.request;

public class UploadLunchNumberRequest extends BaseRequest {
}
