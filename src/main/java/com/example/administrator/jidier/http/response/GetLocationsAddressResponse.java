/*
 * Bare envelope answer; success is read from responseCode alone.
 */
package com.example.administrator.jidier.http.response;

public class GetLocationsAddressResponse extends BaseResponse {
}
