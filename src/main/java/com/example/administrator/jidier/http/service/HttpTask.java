/*
 * Builds two Retrofit clients, one for the backend and one for the map service, and routes each
 * request method through execute. A request method picks a client, turns its request object into
 * the call's arguments and hands the resulting Observable to execute. execute shows the progress
 * dialog, runs the call on the io pool and delivers the answer on the main thread to a
 * MyHttpObserver. The clients are built on first use and then shared by every call, and both add
 * the token header to each request sent while a user is logged in.
 */
package com.example.administrator.jidier.http.service;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.example.administrator.jidier.TApplication;
import com.example.administrator.jidier.http.ContastUrl;
import com.example.administrator.jidier.http.HttpUtils;
import com.example.administrator.jidier.http.ProgressDialogUtil;
import com.example.administrator.jidier.http.bean.HttpHeaderBean;
import com.example.administrator.jidier.http.request.AddAddressRequest;
import com.example.administrator.jidier.http.request.BuyAddrListRequest;
import com.example.administrator.jidier.http.request.BuyAddressInfoRequest;
import com.example.administrator.jidier.http.request.BuyCodeRequest;
import com.example.administrator.jidier.http.request.CanBuyAddressRequest;
import com.example.administrator.jidier.http.request.ChangePwdRequest;
import com.example.administrator.jidier.http.request.DelAddressRequest;
import com.example.administrator.jidier.http.request.DelMessageRequest;
import com.example.administrator.jidier.http.request.FindPwdRequest;
import com.example.administrator.jidier.http.request.GetAddressListRequest;
import com.example.administrator.jidier.http.request.GetMessageListRequest;
import com.example.administrator.jidier.http.request.GetMessageNumRequest;
import com.example.administrator.jidier.http.request.GetNowAddressRequest;
import com.example.administrator.jidier.http.request.GetWeekDataRequest;
import com.example.administrator.jidier.http.request.LoginRequest;
import com.example.administrator.jidier.http.request.MarkAllReadRequest;
import com.example.administrator.jidier.http.request.MessageReadRequest;
import com.example.administrator.jidier.http.request.QrGetAddressRequest;
import com.example.administrator.jidier.http.request.RegisterRequest;
import com.example.administrator.jidier.http.request.SetAlerRequest;
import com.example.administrator.jidier.http.request.UpdateAddressRequest;
import com.example.administrator.jidier.http.request.UpdateAdrTimeRequest;
import com.example.administrator.jidier.http.request.UploadAdrImgRequest;
import com.example.administrator.jidier.http.request.UploadLunchNumberRequest;
import com.example.administrator.jidier.http.response.BaseResponse;
import com.example.administrator.jidier.util.DataFormatUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Every request of the app: each sends one ServiceInterface call off the UI thread and hands the
 * answer to the observer on the UI thread. A non-empty loadingMsg shows the progress dialog until the
 * answer comes. The backend knows the logged-in user by the "token" header.
 */
public class HttpTask {

    /**
     * Cached per base URL; null until the first call needs it, then reused for the life of the
     * process.
     */
    private static ServiceInterface backend;
    private static ServiceInterface map;

    /**
     * Lazy: the first call builds the client, so ContastUrl.onServer is consulted only once, and a
     * later change in its result does not reach this client.
     */
    private static ServiceInterface backend() {
        if (backend == null) {
            backend = create(ContastUrl.onServer(ContastUrl.JIDIER_URL));
        }
        return backend;
    }

    /**
     * Same lazy rule as backend(), for the map service's base URL.
     */
    private static ServiceInterface map() {
        if (map == null) {
            map = create(ContastUrl.onServer(ContastUrl.MAP_URL));
        }
        return map;
    }

    private static ServiceInterface create(String baseUrl) {
        // The interceptor runs for each request, so the login check and the token are read at send
        // time; a user who logs in after the client was built gets the header on the next request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // Starts from the builder that HttpUtils.getBuilder gives for this chain and a fresh
            // HttpHeaderBean; the token below is added on top of it.
            Request.Builder builder = HttpUtils.getBuilder(chain, new HttpHeaderBean());
            if (TApplication.loginUtil.ifLogin()) {
                // header() replaces any token the builder already set. String.valueOf turns a null
                // token into the text "null" instead of passing null to header().
                builder.header("token", String.valueOf(TApplication.getLoginResponse().getToken()));
            }
            return chain.proceed(builder.build());
        }).build();
        // fastjson's converter turns request objects into bodies and answers into the response
        // types. The RxJava adapter makes each service method return an Observable that performs
        // the call only when subscribed.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ServiceInterface.class);
    }

    /**
     * A null or empty loadingMsg shows no dialog. The dialog goes up before subscribing, so it is
     * showing before any answer can arrive; MyHttpObserver dismisses it on answer, error and
     * completion.
     */
    private static void execute(Activity activity, String loadingMsg, Observable<? extends BaseResponse> call, MyHttpObserver<?> observer) {
        if (!TextUtils.isEmpty(loadingMsg)) {
            ProgressDialogUtil.show(activity, "", loadingMsg);
        }
        // subscribeOn puts the network call on the io pool, and observeOn moves the observer's
        // callbacks to the main looper, where they may touch views. The observer's T plays no part
        // here, because every MyHttpObserver is a Subscriber of BaseResponse.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidScheduler.mainThread()).subscribe(observer);
    }

    public static void login(Activity activity, String loadingMsg, LoginRequest request, MyHttpObserver<?> observer) {
        // Every backend method from here on goes through backend(), so the token header is sent
        // whenever a user is logged in.
        execute(activity, loadingMsg, backend().login(request), observer);
    }

    /** Logs in by phone alone, after the SMS code was checked. */
    public static void codeLogin(Activity activity, String loadingMsg, LoginRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().getCode(request), observer);
    }

    public static void RegisterTask(Activity activity, String loadingMsg, RegisterRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().register(request), observer);
    }

    public static void findPassword(Activity activity, String loadingMsg, FindPwdRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().findpwd(request), observer);
    }

    public static void changeUserTask(Activity activity, String loadingMsg, ChangePwdRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().updateUser(request), observer);
    }

    public static void GetNowAdressInfoTask(Activity activity, String loadingMsg, GetNowAddressRequest request, MyHttpObserver<?> observer) {
        // The map client gets the request flattened to a map by DataFormatUtils.parseBeanToMap
        // rather than the bean itself. It carries the token header too, since both clients are
        // built by create with the same interceptor logic.
        execute(activity, loadingMsg, map().getNowAddress(DataFormatUtils.parseBeanToMap(request)), observer);
    }

    public static void addNewAdress(Activity activity, String loadingMsg, AddAddressRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().addAddress(request), observer);
    }

    public static void updateAddress(Activity activity, String loadingMsg, UpdateAddressRequest request, MyHttpObserver<?> observer) {
        // The id goes to the call as its own argument, besides the whole request object.
        execute(activity, loadingMsg, backend().updateAddress(request.getId(), request), observer);
    }

    public static void delAddress(Activity activity, String loadingMsg, DelAddressRequest request, MyHttpObserver<?> observer) {
        // Only the id is sent; the rest of the request object is not passed on.
        execute(activity, loadingMsg, backend().delAddress(request.getId()), observer);
    }

    public static void delExceedAddress(Activity activity, String loadingMsg, DelAddressRequest request, MyHttpObserver<?> observer) {
        // Unlike delAddress, this sends the whole request, turned into a RequestBody by
        // DataFormatUtils.objectToRequestBody.
        execute(activity, loadingMsg, backend().delExceedAddress(DataFormatUtils.objectToRequestBody(request)), observer);
    }

    public static void getAdressList(Activity activity, String loadingMsg, GetAddressListRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().getAddressList(request), observer);
    }

    public static void getBuyAddrList(Activity activity, String loadingMsg, BuyAddrListRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().getBuyAddrList(request), observer);
    }

    public static void updateAdrTimeTask(Activity activity, String loadingMsg, UpdateAdrTimeRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().updateAdrTime(request), observer);
    }

    public static void uploadAdrImg(Activity activity, String loadingMsg, UploadAdrImgRequest request, MyHttpObserver<?> observer) {
        // A null file path throws NullPointerException here, on the caller's thread, before any
        // dialog is shown.
        File file = new File(request.getFilePath());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        execute(activity, loadingMsg, backend().uploadAdrImg(part), observer);
    }

    public static void qrGetAdress(Activity activity, String loadingMsg, QrGetAddressRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().qrGetAddress(request), observer);
    }

    public static void canBuyScanAddress(Activity activity, String loadingMsg, CanBuyAddressRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().canBuyAddress(request), observer);
    }

    public static void getBuyAdddressInfo(Activity activity, String loadingMsg, BuyAddressInfoRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().getBuyAddrInfo(request), observer);
    }

    public static void buyCode(Activity activity, String loadingMsg, BuyCodeRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().buyIdEndTime(request), observer);
    }

    public static void getWeakData(Activity activity, String loadingMsg, GetWeekDataRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().getWeakData(request), observer);
    }

    public static void setAler(Activity activity, String loadingMsg, SetAlerRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().setAler(request), observer);
    }

    public static void uploadLunchNumber(Activity activity, String loadingMsg, UploadLunchNumberRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().upLoadLunchNum(request), observer);
    }

    public static void getMessageNum(Activity activity, String loadingMsg, GetMessageNumRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().getMessageNum(request), observer);
    }

    public static void getMessageList(Activity activity, String loadingMsg, GetMessageListRequest request, MyHttpObserver<?> observer) {
        // Whatever type the service returns, the observer receives it as BaseResponse and must
        // cast it to reach the message list.
        execute(activity, loadingMsg, backend().getMessageList(request), observer);
    }

    public static void delMessage(Activity activity, String loadingMsg, DelMessageRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().delMessage(request), observer);
    }

    public static void markMessageRead(Activity activity, String loadingMsg, MessageReadRequest request, MyHttpObserver<?> observer) {
        // The service method is spelled markMessageRed; the request object is passed to it
        // unchanged.
        execute(activity, loadingMsg, backend().markMessageRed(request), observer);
    }

    public static void markAllMessageRead(Activity activity, String loadingMsg, MarkAllReadRequest request, MyHttpObserver<?> observer) {
        execute(activity, loadingMsg, backend().markAllMessageRed(request), observer);
    }
}
