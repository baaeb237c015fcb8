/*
 * Declares nothing, so it carries exactly the fields BaseResponse defines.
 */
package com.example.administrator.jidier.http.response;

public class AddAddressResponse extends BaseResponse {

}
