/*
 * Supplies a common base for screens. Setting the content view at once runs the subclass's
 * initView and then its initData, so subclasses put view lookup and data loading there instead of
 * in onCreate. Separate setters turn on full screen, a translucent status and navigation bar with
 * a hidden sticky navigation bar, and a choice between locked landscape and free rotation. Each
 * setter stores the choice and applies it to the window right away. Helpers cast looked-up views
 * to the caller's type and read the status bar height through reflection.
 */
package com.fenvifen.chi.pthcard.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AutoLayoutActivity {

    private int layoutResID;

    private boolean mAllowFullScreen = false;
    private boolean isSetStatusBar = false;//是否沉浸状态栏
    private boolean isAllowScreenRoate = false;//是否允许全屏旋转

    private AutoLinearLayout mToolbar;

    /**
     * Called from both setContentView overloads right after the layout is attached, so views
     * already exist here. It always runs before initData.
     */
    public abstract void initView();

    public abstract void initData();

    // 子类按需覆盖
    public void onBackBtnClick() {
    }

    public void onDrawerToggleClick() {
    }

    /**
     * 类似于Activity的findViewById，findView本质是在调用findViewById之后进行了强转，
     * 如果id对应的View和T不一致的话就会抛出异常，而我们一般都知道id对应的是什么类型的View，
     * 为了编码的方便，就定义了这样的方法；
     *
     * @param id
     * @param <T>
     * @return
     */
    protected <T extends View> T findView(int id) {
        // The cast is unchecked because T is erased to View here. A wrong type fails with
        // ClassCastException where the result is assigned, and an id missing from the layout gives
        // null.
        return (T) findViewById(id);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The parent must attach the layout before initView runs, or findView calls made in the
        // subclass would find nothing.
        super.setContentView(layoutResID);
        this.layoutResID = layoutResID;
        initView();
        initData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Must be called before setContentView, because requestWindowFeature throws once content has
     * been added. Passing false only records the choice and does not clear a full-screen flag set
     * earlier.
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        this.mAllowFullScreen = allowFullScreen;
        if (mAllowFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * 设置沉浸状态栏
     */
    private void steepStatusBar() {
        // Translucent flags exist from KitKat on. On older releases setSteepStatusBar only records
        // the choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 隐藏导航栏，并保持粘性沉浸模式
            attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.setAttributes(attributes);
        }
    }

    public void setSteepStatusBar(boolean steepStatusBar) {
        this.isSetStatusBar = steepStatusBar;
        if (isSetStatusBar) {
            steepStatusBar();
        }
    }

    /**
     * 是否允许屏幕旋转
     * @param isAllowScreenRoate 默认不旋转
     */
    public void setScreenRoate(boolean isAllowScreenRoate) {
        this.isAllowScreenRoate = isAllowScreenRoate;
        // false, the field's initial value, locks the screen to landscape, and true hands
        // orientation back to the system. Nothing is requested until this setter is called.
        if (!this.isAllowScreenRoate){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
        initData();
    }

    /**
     * Returns the status bar height in pixels, or 0 if the internal resource class or its field
     * cannot be reached. Callers must treat 0 as unknown.
     */
    protected int getStatusHeight() {
        Class<?> rClass = null;
        int statusBarHeight = 0;
        try {
            rClass = Class.forName("com.android.internal.R$dimen");
            Object obj = rClass.newInstance();
            // The field holds a resource id. Reading it and parsing its string form gives the int
            // id, which getDimensionPixelSize turns into pixels for this screen's density.
            Field field = rClass.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }


}
