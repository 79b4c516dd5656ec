/*
 * Application that holds process-wide static state: a shared Gson, the API base URL and the
 * current user, which is stored with Paper under appUniqueId. onCreate sets all of these up before
 * activities read them.
 */
package com.zenlenix.base;

import android.app.Application;

import com.zenlenix.okgo.OkGo;
import com.google.gson.Gson;

import io.paperdb.Paper;

public class BaseLibApp extends Application {
    private static UserModel sUserModel;


    public static BaseLibApp instances;
    private static Gson mGson;
    private static String appUniqueId = "101-1";//APP在该市场的唯一表示
    private static String appApiUrl = "https://api.app.example/";//后台服务器地址

    @Override
    public void onCreate() {
        super.onCreate();

        instances = this;

        mGson = new Gson();

        // Paper must be initialized before loadUser reads from its book.
        Paper.init(instances);//初始化本地持久化


        loadUser();

        OkGo.init(this);//初始化网络框架

    }

    public static BaseLibApp getInstances() {

        return instances;
    }


    public static void saveUser() {
        Paper.book().write(appUniqueId, sUserModel);//更新
    }

    public static UserModel getUserModel() {
        return sUserModel;
    }

    public static void loadUser() {
        // When nothing is stored under the key, Paper returns the supplied new UserModel, so
        // getUserModel is non-null after onCreate.
        sUserModel = Paper.book().read(appUniqueId, new UserModel());//获取之前持久化的值
    }

    public static Gson getmGson() {
        return mGson;
    }

    public static String getAppUniqueId() {
        return appUniqueId;
    }

    public static String getAppApiUrl() {
        return appApiUrl;
    }

    public static void setAppApiUrl(String appApiUrl) {
        BaseLibApp.appApiUrl = appApiUrl;
    }
}
