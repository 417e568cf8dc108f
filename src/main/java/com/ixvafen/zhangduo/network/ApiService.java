/*
 * Declares the app's server calls for Retrofit. Each method becomes an HTTP POST to a path
 * relative to the base URL of whichever Retrofit instance builds it, and yields an RxJava
 * Observable of BaseEntityRes carrying the parsed payload type. Every method but fileImg sends its
 * map as form-encoded fields; fileImg sends RequestBody parts as multipart. HttpUtils is the only
 * caller shown: it picks the instance from Net, runs the Observable on an IO thread and delivers
 * results on the main thread. isok is built from Net.getIsokService, whose base URL differs from
 * the one used for the rest.
 */
package com.ixvafen.zhangduo.network;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.zhangduo.beans.BrokerageDetailBeans;
import com.ixvafen.zhangduo.beans.HomeBean;
import com.ixvafen.zhangduo.beans.UrlBean;
import com.ixvafen.zhangduo.beans.IsOkBean;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.beans.WithdrawaBeans;

import java.util.ArrayList;
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;

import rx.Observable;

/**
 * No method sends a request by itself; the Observable that Retrofit returns makes the call only
 * when it is subscribed. The presenters shown fill each map with one key, args, which holds the
 * encrypted JSON, so the real field names travel inside that value. alter and fileImg post to the
 * same path, one as form fields and one as multipart. ForgetPassword, alterPassword and request
 * declare a list as their payload type, so Gson expects a JSON array in datas for those calls.
 */
public interface ApiService {
    /**
     * 首页接口
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Index/index")
    Observable<BaseEntityRes<HomeBean>> homepage(@FieldMap Map<String, Object> map);


    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Login/login")
    Observable<BaseEntityRes<LoginBean>> Login(@FieldMap Map<String, Object> map);



    /**
     * 第三方注册
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Login/three_zhuce")
    Observable<BaseEntityRes<LoginBean>> Logins(@FieldMap Map<String, Object> map);


    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Login/zhuce")
    Observable<BaseEntityRes<LoginBean>> Register(@FieldMap Map<String, Object> map);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Login/forget")
    Observable<BaseEntityRes<ArrayList<LoginBean>>> ForgetPassword(@FieldMap Map<String, Object> map);


    /**
     *是否开启分期
     */
    @FormUrlEncoded
    @POST("zykj/api.php/Index/open_list")
    Observable<BaseEntityRes<IsOkBean>> isok(@FieldMap Map<String, Object> map);

    /**
     * 申请分期添加
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Hfive/orderss")
    Observable<BaseEntityRes<UrlBean>> orderss(@FieldMap Map<String, Object> map);


    /**
     * 申请分期
     */
    @FormUrlEncoded
    @POST("ZD/api.php/My/notice")
    Observable<BaseEntityRes<UserInfoBeans>> Notice(@FieldMap Map<String, Object> map);


    /**
     * 申请分期保存
     */
    @FormUrlEncoded
    @POST("ZD/api.php/My/alter")
    Observable<BaseEntityRes<UserInfoBeans>> alter(@FieldMap Map<String, Object> map);


    /**
     * H5介绍页面
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Hfive/aboutmes")
    Observable<BaseEntityRes<UrlBean>> aboutmes(@FieldMap Map<String, Object> map);


    /**
     *   上传图片
     */

    @Multipart
    @POST("ZD/api.php/My/alter")
    Observable<BaseEntityRes<UserInfoBeans>> fileImg(@PartMap Map<String, RequestBody> params);


    /**
     * 个人信息修改
     */
    @FormUrlEncoded
    @POST("ZD/api.php/My/alter_password")
    Observable<BaseEntityRes<ArrayList<UserInfoBeans>>> alterPassword(@FieldMap Map<String, Object> map);


    /**
     * 关于我们
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Hfive/bbss")
    Observable<BaseEntityRes<UrlBean>> bbss(@FieldMap Map<String, Object> map);


    /**
     * 轮播图
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Hfive/slides")
    Observable<BaseEntityRes<UrlBean>> slides(@FieldMap Map<String, Object> map);

    /**
     * 佣金明细内容
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Pay/brokerage")
    Observable<BaseEntityRes<BrokerageDetailBeans>> brokerage(@FieldMap Map<String, Object> map);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Pay/cash")
    Observable<BaseEntityRes<WithdrawaBeans>> cash(@FieldMap Map<String, Object> map);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("ZD/api.php/Index/request")
    Observable<BaseEntityRes<ArrayList<LoginBean>>> request(@FieldMap Map<String, Object> map);




}
