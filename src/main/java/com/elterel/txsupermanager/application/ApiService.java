/*
 * Declares the Retrofit endpoints the app posts to, each returning an RxJava Observable that emits
 * the raw response body as a String. Relative paths resolve against the base URL of whichever
 * Retrofit instance created the proxy. The SOAP variants send a caller-built soap+xml body, while
 * the form variants send their arguments as url-encoded fields. ManagerApplication calls
 * requestByName on the injected service and requestByAllName on a service it rebuilds for another
 * base URL.
 */
package com.elterel.txsupermanager.application;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The same interface backs both the injected default service and the per-URL service cached in
 * ManagerApplication, so any relative path here resolves against either base.
 */
public interface ApiService {

    @POST
    Observable<String> requestWithUrl(@Url String url, @Body RequestBody requestBody);

    /**
     * Resolves to webapp/apps/admin/{name}; Retrofit path-encodes name, so it must be a single
     * segment such as a handler file name.
     */
    @Headers("Content-Type:application/soap+xml;charset=UTF-8")
    @POST("webapp/apps/admin/{name}")
    Observable<String> requestByName(@Path("name") String name, @Body RequestBody requestBody);

    /**
     * Same as requestByName but without the admin segment; this route and header are identical to
     * changPassword.
     */
    @Headers("Content-Type:application/soap+xml;charset=UTF-8")
    @POST("webapp/apps/{name}")
    Observable<String> requestByNoAdminName(@Path("name") String name, @Body RequestBody requestBody);

    /**
     * The whole relative path is the argument; createNameObservable passes everything after the
     * last '/' of a full URL, so it is one segment under the cached base URL.
     */
    @Headers("Content-Type:application/soap+xml;charset=UTF-8")
    @POST("{path}")
    Observable<String> requestByAllName(@Path("path") String url, @Body RequestBody requestBody);


    /**
     * Shares route, header and body type with requestByNoAdminName, so the server cannot tell the
     * two calls apart.
     */
    @Headers("Content-Type:application/soap+xml;charset=UTF-8")
    @POST("webapp/apps/{name}")
    Observable<String> changPassword(@Path("name") String name, @Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("http://203.0.113.10:81/webapp/apps/WebSiteByRelMent.ashx")
    Observable<String> webreleasle( @Field("t") String t,@Field("type")String type);

    /*修改密码*/
    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.CHANGE_PWD)
    Observable<String> changePassword2( @Field("t") String t,@Field("pwd")String pwd,@Field("tel")String tel,@Field("types")String types);
    /*活跃度*/
    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> getHuoYue(@Field("t") String t,@Field("UpperCode") String uppercode,@Field("types")String types);
    /*当日访问*/
    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> getFangWen(@Field("t") String t,@Field("TimeType") String timeType,@Field("UpperCode") String uppercode,@Field("types")String types);
    /*教学管理*/

    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> getAllClassWotk(@Field("t") String t, @Field("UpperCode")String uppercode, @Field("top")String top, @Field("pageindex")String pageindex);

    /*教学管理*/

    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> getAllGrowth(@Field("t") String t, @Field("UpperCode")String uppercode, @Field("top")String top, @Field("pageindex")String pageindex);

    /*首页班级排行*/

    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> homeclassrank(@Field("t") String t, @Field("mid") int mid, @Field("type") String type);

    /*首页班级信息详情*/

    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> homeclass(@Field("t") String t, @Field("type") String type);

    /*首页人员成员*/

    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> schooldetails( @Field("t") String t, @Field("SuperType") String superType, @Field("UpperCode") String uppercode, @Field("types") String types);

    /*首页活跃度*/

    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> homeclassthree(@Field("t") String t, @Field("schid") String schid, @Field("mid") String mid, @Field("type") String type, @Field("top") int top, @Field("pageindex") String pageindex);

    /*首页成员*/

    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> homemember(@Field("t") String t, @Field("schid") String schid, @Field("mid") String mid, @Field("type") String type, @Field("top") int top, @Field("pageindex") int pageindex);


    /*首页成长*/

    @FormUrlEncoded
    @POST("webapp/apps/"+Constants.API_SUPER_TUBE)
    Observable<String> homegrowth(@Field("t") String t, @Field("schid") String schid, @Field("type") String type, @Field("top") int top, @Field("pageindex") String pageindex);

}
