/*
 * Answer with nothing beyond the envelope; callers check isSuccess and responseText only.
 */
package com.example.administrator.jidier.http.response;

public class UpdateAdrTimeResponse extends BaseResponse {
}
