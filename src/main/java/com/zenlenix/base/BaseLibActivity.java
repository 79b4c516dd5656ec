/*
 * Base activity that subclasses extend to share setup, messages and a loading dialog. The
 * constructor records the simple class name as TAG and takes the app-wide Gson from BaseLibApp.
 * onCreate fixes orientation, status bar and resource configuration, then fills mContext,
 * mActivity and mResources, which later callbacks rely on. onResume warns when the network is
 * down. onDestroy closes the dialog and toast and cancels OkGo requests tagged with the class's
 * simple name. Static helpers open the login screen or switch the API host and end the process.
 */
package com.zenlenix.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlenix.network.OkGoUtil;
import com.zenlenix.utils.ActivityUtil;
import com.zenlenix.utils.StatusBarUtil;
import com.zenlenix.utils.ToastUtil;
import com.zenlenix.utils.Utils;
import com.zenlenix.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.List;

//Activity基类

public abstract class BaseLibActivity extends AppCompatActivity {
    protected String TAG;//本地堆栈日志名称
    protected LoadingDialog mDialog;//加载对话框
    protected Context mContext;//上下文
    protected Activity mActivity;//页面对象
    protected Resources mResources;//当前包资源文件
    protected Gson mGson;//Gson解析


    /**
     * TAG is also what isTopActivity matches against, and it equals the tag onDestroy cancels, so
     * requests tagged with any other string survive the activity.
     */
    public BaseLibActivity() {
        TAG = getClass().getSimpleName();
        mGson = BaseLibApp.getmGson();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Only an unspecified orientation is replaced, so an orientation already set, such as
        // landscape from the manifest, is kept.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        StatusBarUtil.statusBarLightMode(this);//修改状态栏文字颜色为黑色
        // If a subclass calls super.onCreate before setContentView, the content frame has no child
        // yet, getChildAt(0) returns null and the adjustment is skipped.
        View contentView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);//获取主内容View
        if (contentView != null) {
            contentView.setFitsSystemWindows(true);//让内容避开系统栏区域
        }

        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults resets fields such as fontScale to 1.0, so applying it keeps text sizes
        // from following the system font size setting.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());

        // These fields stay null until onCreate runs; getContext and the network check in onResume
        // read them afterwards.
        mContext = this;//初始化上下对象
        mActivity = this;//初始化当前页面对象
        mResources = this.getResources();//获取当前包的资源

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();

        //判断网络状态
        if (!Utils.isNetworkAvailable(mContext)) {
            showToast("网络连接失败, 请检查您的网络");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        mDialog = null;

        ToastUtil.cancelMyToast();//取消Toast提示

        OkGoUtil.getInstance().cancelTag(mActivity.getClass().getSimpleName());//取消请求

    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }


    public void showLoadingDialog() {
        //将加载对话框与activity生命周期绑定
        //如果不是顶部activity就不显示加载对话框
        if (!isTopActivity()) {
            return;
        }
        // The dialog is built once with mActivity and then reused; later calls only show the
        // existing instance.
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(mActivity);
        }
        mDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never built or is already hidden, so onDestroy can call
        // it unconditionally.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取加载对话框是否正在显示
     *
     * @return 对话框正在显示时返回true
     */
    public boolean isShowLoadingDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 判断此Activity是否处于栈顶
     */
    protected boolean isTopActivity() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Reads only the front task and tests its top activity's full class name against TAG by
        // substring; e.g. com.app.MainActivity contains MainActivity and yields true.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String cmpNameTemp = runningTaskInfos.get(0).topActivity.getClassName();
        return cmpNameTemp.contains(TAG);
    }


    public static void intentLogin(Activity activity) {
        ActivityUtil.INSTANCE.startIntentActivity(activity, "登录页面路径");
    }



    public static void switchHostLogin(Activity activity, String apiUrl) {
        BaseLibApp.setAppApiUrl(apiUrl);

        // The user is written to Paper before the process ends, so BaseLibApp.loadUser reads it
        // back on the next start.
        BaseLibApp.saveUser();

        //结束当前进程
        Process.killProcess(Process.myPid());
        System.exit(0);
    }


    public Context getContext() {
        return mContext;
    }


}
