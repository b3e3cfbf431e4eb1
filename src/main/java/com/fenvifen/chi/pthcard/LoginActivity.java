/*
 * Login screen that checks the trimmed username and password against the local user table first.
 * Only when no row matches and a network is available does it ask the server through HttpUtils.
 * Both paths fill mUserInfo and lead to successLogin, which saves the user, moves the recent-login
 * flag to that user, writes the remembered values to preferences and opens MainActivity. The
 * remember choice in isRememberPW is seeded from preferences in initData and toggled by the
 * checkbox area; it decides both the stored password and the auto-login flag that SplashActivity
 * reads later.
 */
package com.fenvifen.chi.pthcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenvifen.chi.pthcard.base.BaseActivity;
import com.fenvifen.chi.pthcard.base.BaseApplication;
import com.fenvifen.chi.pthcard.bean.LoginInfo;
import com.fenvifen.chi.pthcard.bean.UserInfo;
import com.fenvifen.chi.pthcard.gen.UserInfoDao;
import com.fenvifen.chi.pthcard.helper.HttpUtils;
import com.fenvifen.chi.pthcard.utils.CommonUtils;
import com.fenvifen.chi.pthcard.utils.LoadingDialog;
import com.fenvifen.chi.pthcard.utils.NetWorkConnectionUtils;
import com.fenvifen.chi.pthcard.utils.PreferencesUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText mPassword_login;
    private EditText mUsername_login;
    private ImageView mLogin_rememberpw_img;
    ///是否记得密码的标志位，默认FALSE
    public boolean isRememberPW = false;
    private ImageView mLogin_rememberpw_click;
    /**
     * Entity built fresh in onClickLogin and completed by whichever login path runs; successLogin
     * persists exactly this object, so it must exist before login() is called.
     */
    private UserInfo mUserInfo;
    private UserInfoDao mUserInfoDao;
    /**
     * Trimmed credentials captured at click time; the network callback and successLogin read these
     * rather than the text fields, so edits made during the request do not change what is saved.
     */
    private String mUsername;
    private String mPassword;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        无标题栏的全屏
        setAllowFullScreen(true);
        setSteepStatusBar(true);
        //设置锁屏，不允许横屏
        setScreenRoate(false);
        setContentView(R.layout.activity_login);
    }

    /**
     * Both the login button and the remember-password area route through onClick, and the two root
     * layouts share mListener so a touch anywhere outside a field hides the keyboard.
     */
    @Override public void initView() {
        mUsername_login = findView(R.id.username_login);
        mPassword_login = findView(R.id.password_login);
        mLogin_rememberpw_img = findView(R.id.login_rememberpw_img);
        mLogin_rememberpw_click = findView(R.id.login_rememberpw_click);
        mLogin_rememberpw_click.setOnClickListener(this);
        Button loginBtn = findView(R.id.login_btn);
        loginBtn.setOnClickListener(this);
        //EditText之外的区域可以关闭键盘
        AutoRelativeLayout loginLayout = findView(R.id.login_layout);
        loginLayout.setOnTouchListener(mListener);
        AutoRelativeLayout loginLayout_main = findView(R.id.login_layout_main);
        loginLayout_main.setOnTouchListener(mListener);
    }

    /**
     * Writes into the views found by initView, so initView must already have run. The username is
     * always restored, but the password only when the stored remember flag is true.
     */
    @Override public void initData() {
        //从daosession获取数据库登录表的操作对象
        mUserInfoDao = BaseApplication.getContext().getDaoSession().getUserInfoDao();
        //从配置中读取上次保存的用户名、密码和记住密码状态
        String username = PreferencesUtils.getString(this, CommonUtils.USERNAME_KEY, "");
        String password = PreferencesUtils.getString(this, CommonUtils.PASSWORD_KEY, "");
        boolean isremenber = PreferencesUtils.getBoolean(this, CommonUtils.ISREMENBER_KEY, false);
        mUsername_login.setText(username);
        if (isremenber) {
            mLogin_rememberpw_img.setVisibility(View.VISIBLE);
            mPassword_login.setText(password);
        } else {
            mLogin_rememberpw_img.setVisibility(View.INVISIBLE);
        }
        // Keeps the field in step with the checkmark just shown, so the first tap on setRemenberPw
        // flips from the restored state.
        isRememberPW = isremenber;
    }

    /**
     *对登陆时间检查，通过再登录
     * 登录成功之后，自动跳转到MAINActivty
     * @param view 被点击的控件
     */
    public void onClickLogin(View view) {
        //清除当前焦点
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        //获取用户名和密码,trim是去掉密码两端的空格
        mUsername = mUsername_login.getText().toString().trim();
        mPassword = mPassword_login.getText().toString().trim();
        //检查用户名是否为空
        if (TextUtils.isEmpty(mUsername)) {
            //设置该参数，会显示红色的波浪提示框
            mUsername_login.setError(getString(R.string.error_tip_usernameEmpty));
        } else if (TextUtils.isEmpty(mPassword)) {
            // Only one error shows at a time, because the password is checked only after the
            // username passed.
            mPassword_login.setError(getString(R.string.error_tip_passwordEmpty));
        } else {
            //在通过网络登录之前，先去查询本地数据库，实现网络登录失败依然能登录
            /***显示DIALOG，告知正在登录***/
            LoadingDialog.Builder loadBuilder=new LoadingDialog.Builder(this)
                    .setMessage("登入中...")
                    .setCancelable(false);
             // The dialog is shown before the local query, so every branch below must close it,
             // either directly or through successLogin.
             dialog =loadBuilder.create();
            dialog.show();
             //开始数据库比较登录
            List<UserInfo> userInfoList_local = mUserInfoDao.queryBuilder()
                    .where(UserInfoDao.Properties.Username.eq(mUsername),
                            UserInfoDao.Properties.Password.eq(mPassword))
                    .list();
            // On the local path the entity takes the stored id, so insertOrReplace in successLogin
            // overwrites that row instead of adding a new one.
            mUserInfo = new UserInfo();
            // Only the first match is used; a match needs both the username and the password equal
            // to the trimmed input.
            if (userInfoList_local.size() != 0) {
                UserInfo userInfo_app = userInfoList_local.get(0);
                //更新登录数据
                mUserInfo.setId(userInfo_app.getId());
                mUserInfo.setUsername(userInfo_app.getUsername());
                mUserInfo.setPassword(userInfo_app.getPassword());
                //是否记得密码，用户状态的自动更换
                mUserInfo.setIsRememberPasssword(isRememberPW);
                mUserInfo.setIsAutoLogin(isRememberPW);
                successLogin();
            }
            else {
                //检查网络状态
                if (!NetWorkConnectionUtils.isNetworkAvailable(LoginActivity.this)) {
                    // Without a network there is nothing left to try, so the dialog closes and the
                    // user stays on this screen.
                    dialog.dismiss();
                    Toast.makeText(BaseApplication.getContext(),
                            getString(R.string.error_tip_noNetwork), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    //联网，开始登录验证
                    login();
                }
            }
        }
    }


    //联网登录，接口请求
    LoadingDialog dialog;
    private DisposableObserver<LoginInfo> mLoginObserver;
    /**
     * The request runs on an IO thread and its result arrives on the main thread, so the callbacks
     * may touch the dialog and toasts. The observer is kept so onDestroy can dispose it and stop
     * callbacks once the activity is gone.
     */
    private void login() {
    mLoginObserver = HttpUtils.getLoginData(mUsername,mPassword).subscribeOn(Schedulers.io()) //在子线程访问网络
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
                .subscribeWith(new DisposableObserver<LoginInfo>(){
                    @Override public void onNext(LoginInfo value) {
                        Log.d("tag", ">>. logininfo : " + value.toString());
                        // The server signals success with errorcode "0". The entity then takes the
                        // typed credentials and no id, since no local row matched.
                        if(value.getErrorcode().equals("0")){
                            mUserInfo.setUsername(mUsername);
                            mUserInfo.setPassword(mPassword);
                            //是否记得密码，用户状态的自动更换
                            mUserInfo.setIsRememberPasssword(isRememberPW);
                            mUserInfo.setIsAutoLogin(isRememberPW);
                            successLogin();
                        }
                        else {
                            // Any other code shows the server's errmsg and leaves the user on the
                            // login form.
                            dialog.dismiss();
                            Toast.makeText(BaseApplication.getContext(),
                                    value.getErrmsg(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    // Transport or parsing failures end here; the dialog closes and a generic
                    // retry message is shown.
                    @Override public void onError(Throwable e) {
                        dialog.dismiss();
                        Log.d("tag", ">>. e : " + e.getMessage());
                        Toast.makeText(BaseApplication.getContext(),
                                "網絡異常，請重試！", Toast.LENGTH_SHORT)
                                .show();
                    }
                    @Override public void onComplete() {
                    }
                });
    }

    /**
     * 登录成功从本地或者服务器将数据保存
     * 登录成功之后的各种处理
     */
    public void successLogin() {
        //增量更新到数据库，替代原有，
        mUserInfoDao.insertOrReplace(mUserInfo);
        //清除所有用户的最近登录标志，再标记当前用户
        List<UserInfo> userInfo = mUserInfoDao.queryBuilder().list();
        // Clears the recent-login flag on every stored row, including the one just saved, and then
        // sets it only on mUserInfo. This leaves a single flagged row for SplashActivity to find.
        for (UserInfo userInfo1 : userInfo) {
            userInfo1.setIsRecentLogin(false);
            mUserInfoDao.update(userInfo1);
        }
        mUserInfo.setIsRecentLogin(true);
        mUserInfoDao.update(mUserInfo);
        //关闭对话框
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        PreferencesUtils.putString(this, CommonUtils.USERNAME_KEY, mUsername);
        // The password is stored only while remembering; with isRememberPW false an empty string
        // is written, so initData later shows no password.
        PreferencesUtils.putString(this, CommonUtils.PASSWORD_KEY, isRememberPW ? mPassword : "");
        PreferencesUtils.putBoolean(this, CommonUtils.ISREMENBER_KEY, isRememberPW);
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Flips the flag and the checkmark together, for example false becomes true and the mark
     * becomes visible. The flag takes effect only at the next successLogin.
     */
    public void setRemenberPw() {
        if (isRememberPW) {
            mLogin_rememberpw_img.setVisibility(View.INVISIBLE);
            isRememberPW = false;
        } else {
            mLogin_rememberpw_img.setVisibility(View.VISIBLE);
            isRememberPW = true;
        }
    }

    /**
     * Closes the dialog when the screen leaves view, such as after successLogin has started
     * MainActivity.
     */
    @Override protected void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Disposing the pending request keeps onNext and onError from touching this activity after it
     * is destroyed.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mLoginObserver != null) {
            mLoginObserver.dispose();
        }
    }

    /**
     * 点击空白区域，关闭键盘
     */
    private View.OnTouchListener mListener = new View.OnTouchListener() {
        // Returns true for every event, so these layouts consume all touches. The keyboard is
        // hidden only on ACTION_DOWN.
        @SuppressLint("ClickableViewAccessibility")
        @Override public boolean onTouch(View v, MotionEvent event) {
            //                如果仅仅是隐藏键盘
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //隐藏键盘
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            //            如果仅仅是收起键盘，返回true
            return true;
        }
    };

    /**
     * Dispatches by view id; any other id is ignored.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                onClickLogin(v);
                break;
            case R.id.login_rememberpw_click:
                setRemenberPw();
                break;
            default:
                break;
        }
    }
}
