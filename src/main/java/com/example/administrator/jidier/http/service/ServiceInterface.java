/*
 * Declares the app's HTTP API as a Retrofit service, where each method pairs an HTTP verb and a
 * relative path with a response type and Retrofit builds the implementation at runtime. Every
 * method returns an RxJava Observable, so a request is only sent when a caller subscribes, and the
 * parsed response or the failure arrives through that subscription. Most endpoints send a request
 * object as the body, serialized by whatever converter the Retrofit instance was built with. The
 * user lookup and the two geocoding lookups instead turn a map into query parameters, and the
 * address delete and update put the id into the path.
 */
package com.example.administrator.jidier.http.service;

import com.example.administrator.jidier.http.request.AddAddressRequest;
import com.example.administrator.jidier.http.request.BaseRequest;
import com.example.administrator.jidier.http.request.BuyAddrListRequest;
import com.example.administrator.jidier.http.request.BuyAddressInfoRequest;
import com.example.administrator.jidier.http.request.BuyCodeRequest;
import com.example.administrator.jidier.http.request.CanBuyAddressRequest;
import com.example.administrator.jidier.http.request.ChangePwdRequest;
import com.example.administrator.jidier.http.request.DelMessageRequest;
import com.example.administrator.jidier.http.request.FindPwdRequest;
import com.example.administrator.jidier.http.request.GetAddressListRequest;
import com.example.administrator.jidier.http.request.GetMessageListRequest;
import com.example.administrator.jidier.http.request.GetMessageNumRequest;
import com.example.administrator.jidier.http.request.GetWeekDataRequest;
import com.example.administrator.jidier.http.request.LoginRequest;
import com.example.administrator.jidier.http.request.MarkAllReadRequest;
import com.example.administrator.jidier.http.request.MessageReadRequest;
import com.example.administrator.jidier.http.request.QrGetAddressRequest;
import com.example.administrator.jidier.http.request.RegisterRequest;
import com.example.administrator.jidier.http.request.SetAlerRequest;
import com.example.administrator.jidier.http.request.UpdateAddressRequest;
import com.example.administrator.jidier.http.request.UpdateAdrTimeRequest;
import com.example.administrator.jidier.http.request.UploadLunchNumberRequest;
import com.example.administrator.jidier.http.response.AddAddressResponse;
import com.example.administrator.jidier.http.response.BuyAddressInfoResponse;
import com.example.administrator.jidier.http.response.BuyQrResponse;
import com.example.administrator.jidier.http.response.CanBuyAddressResponse;
import com.example.administrator.jidier.http.response.DelAddressResponse;
import com.example.administrator.jidier.http.response.DelMessageResponse;
import com.example.administrator.jidier.http.response.FindPasswordResponse;
import com.example.administrator.jidier.http.response.GetAddressListResponse;
import com.example.administrator.jidier.http.response.GetLocationsAddressResponse;
import com.example.administrator.jidier.http.response.GetMessageListResponse;
import com.example.administrator.jidier.http.response.GetMessageNumResponse;
import com.example.administrator.jidier.http.response.GetNowAddressResponse;
import com.example.administrator.jidier.http.response.GetWeakResponse;
import com.example.administrator.jidier.http.response.LoginResponse;
import com.example.administrator.jidier.http.response.MessageReadResponse;
import com.example.administrator.jidier.http.response.QrGetAdressResponse;
import com.example.administrator.jidier.http.response.RegisterResponse;
import com.example.administrator.jidier.http.response.SetAlerResponse;
import com.example.administrator.jidier.http.response.UpdateAddressResponse;
import com.example.administrator.jidier.http.response.UpdateAdrTimeResponse;
import com.example.administrator.jidier.http.response.UploadAdrImgResponse;
import com.example.administrator.jidier.http.response.UploadLunchNumResponse;
import com.example.administrator.jidier.http.response.UserInfoResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * proxy, so the geocoding paths reach the same host as the others unless a separately configured
 * instance is used. Retrofit appends the QueryMap entries after the trailing question mark, and it
 * rejects a null map or a null value with an IllegalArgumentException. delExceedAddress takes a
 * raw RequestBody, so the caller chooses its content type. uploadAdrImg needs a caller-built
 * MultipartBody.Part that carries its own form field name. updateUser returns
 * UpdateAddressResponse, and getCode and login both return LoginResponse.
 */
public interface ServiceInterface {

    /**
     * 获取登录信息
     * @param bodyBean
     * @return
     */
    @POST("clientInfo/login.do")
    Observable<LoginResponse> getCode(@Body BaseRequest bodyBean);

    /**
     * 注册
     * @param registerRequest
     * @return
     */
    @POST("createUsers")
    Observable<RegisterResponse> register(@Body RegisterRequest registerRequest);

    /**
     * 登录
     * @param loginRequest
     * @return
     */
    @POST("getToken")
    Observable<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * 获取用户信息
     * @param userInfoRequest
     * @return
     */
    @GET("users")
    Observable<UserInfoResponse> getUser(@QueryMap Map<String,Object> userInfoRequest);

    /**
     * 修改密码
     * @param changePwdRequest
     * @return
     */
    @PUT("users")
    Observable<UpdateAddressResponse> updateUser(@Body ChangePwdRequest changePwdRequest);

    /**
     * 获取用户所有地址
     * @param getAddressListRequest
     * @return
     */
    @POST("findAdr")
    Observable<GetAddressListResponse> getAddressList(@Body GetAddressListRequest getAddressListRequest);

    /**
     * 获取用户购买二维码的所有地址
     * @param getBuyAddressListRequest
     * @return
     */
    @POST("getBuyAddrList")
    Observable<GetAddressListResponse> getBuyAddrList(@Body BuyAddrListRequest getBuyAddressListRequest);

    /**
     * 扫描二维码获得地址
     * @param request
     * @return
     */
    @POST("getAdr")
    Observable<QrGetAdressResponse> qrGetAddress(@Body QrGetAddressRequest request);

    /**
     * 获取当前二维码可不可以购买
     * @param canBuyAddressRequest
     * @return
     */
    @POST("getCodeStatus")
    Observable<CanBuyAddressResponse> canBuyAddress(@Body CanBuyAddressRequest canBuyAddressRequest);

    /**
     * 删除地址
     * @param addressId
     * @return
     */
    @DELETE("AdrData/{id}")
    Observable<DelAddressResponse> delAddress(@Path("id") String addressId);

    /**
     * 删除地址
     * @param addressId
     * @return
     */
    @POST("deleteBuyId")
    Observable<DelAddressResponse> delExceedAddress(@Body RequestBody addressId);

    /**
     * 添加地址
     * @param addAddressRequest
     * @return
     */
    @POST("createAdr")
    Observable<AddAddressResponse> addAddress(@Body AddAddressRequest addAddressRequest);

    /**
     * 修改地址
     * @param addressId
     * @param addAddressRequest
     * @return
     */
    @PUT("AdrData/{id}")
    Observable<UpdateAddressResponse> updateAddress(@Path("id") String addressId,@Body UpdateAddressRequest addAddressRequest);

    /**
     * 改变以买到的地址时间
     * @param updateAddTimeRequest
     * @return
     */
    @POST("updateAdrTime")
    Observable<UpdateAdrTimeResponse> updateAdrTime(@Body UpdateAdrTimeRequest updateAddTimeRequest);

    /**
     * 设置午餐提醒
     * @param setAlerRequest
     * @return
     */
    @POST("setAlert")
    Observable<SetAlerResponse> setAler(@Body SetAlerRequest setAlerRequest);

    /**
     * 上传午餐预约人数
     * @param uploadLunchNumberRequest
     * @return
     */
    @POST("setUsersTodayCount")
    Observable<UploadLunchNumResponse> upLoadLunchNum(@Body UploadLunchNumberRequest uploadLunchNumberRequest);

    /**
     * 上传地址图片
     * @param file
     * @return
     */
    @Multipart
    @POST("uploadAdrImg")
    Observable<UploadAdrImgResponse> uploadAdrImg(@Part MultipartBody.Part file);

    /**
     * 获取当前位置的地址信息   坐标传到后台 -》后台返回地址   网络请求
     * @return
     */
    @GET("v3/geocode/regeo?")
    Observable<GetNowAddressResponse> getNowAddress(@QueryMap Map<String,Object> getNowAddressRequest);

    /**
     * 高德获取经纬度信息
     * @param getLocationsAddressRequest
     * @return
     */
    @GET("v3/geocode/geo?")
    Observable<GetLocationsAddressResponse> getaddressLocations(@QueryMap Map<String,Object> getLocationsAddressRequest);

    /**
     * 获取最近7天用餐信息
     * @return
     */
    @POST("notoken/findByIpAdd")
    Observable<GetWeakResponse> getWeakData(@Body GetWeekDataRequest getWeekDataRequest);

    /**
     * 购买二维码
     * @return
     */
    @POST("buyCodeId")
    Observable<BuyQrResponse> buyIdEndTime(@Body BuyCodeRequest buyCodeRequest);

    /**
     * 找回密码
     * @param request
     * @return
     */
    @POST("findPwd")
    Observable<FindPasswordResponse> findpwd(@Body FindPwdRequest request);

    /**
     * 获取未读消息数
     * @param request
     * @return
     */
    @POST("getNoReadAlert")
    Observable<GetMessageNumResponse> getMessageNum(@Body GetMessageNumRequest request);

    /**
     * 获取消息列表
     * @param request
     * @return
     */
    @POST("getAlertList")
    Observable<GetMessageListResponse> getMessageList(@Body GetMessageListRequest request);

    /**
     * 删除通知
     * @param request
     * @return
     */
    @POST("delAlert")
    Observable<DelMessageResponse> delMessage(@Body DelMessageRequest request);

    /**
     * 标记消息为已读
     * @param request
     * @return
     */
    @POST("updateAlert")
    Observable<MessageReadResponse> markMessageRed(@Body MessageReadRequest request);

    /**
     * 标记全部消息为已读
     * @param request
     * @return
     */
    @POST("updateReadAll")
    Observable<MessageReadResponse> markAllMessageRed(@Body MarkAllReadRequest request);
    /**
     * 获取购买地址信息
     * @param request
     * @return
     */
    @POST("getBuyAddrDate")
    Observable<BuyAddressInfoResponse> getBuyAddrInfo(@Body BuyAddressInfoRequest request);

}
