/*
 * Configures a window's status bar: transparency, dark icons, and top padding for content that
 * draws beneath the bar. The public methods set the platform flags when the API level allows. The
 * two public styling methods then call both reflective helpers to switch the icons to dark. Each
 * helper catches every exception and returns false, so on devices without the looked-up classes,
 * fields or methods it changes nothing. applyStatusBarPadding takes its height from
 * getStatusBarHeight, which reads the top of the window's visible frame.
 */
package com.draroro.frame.util;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设置状态栏样式的工具类
 */
public class StatusBarUtil {

    /**
     * 在 API 23 及以上为内容设置等于状态栏高度的上边距
     *
     * @param window  所在窗口
     * @param content 需要设置边距的 View
     */
    public static void applyStatusBarPadding(final Window window, View content) {
        // Below API 23 the padding is left as it was; otherwise all four paddings are replaced, so
        // left, right and bottom become 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            content.setPadding(0, getStatusBarHeight(window), 0, 0);
        }
    }

    /**
     * 设置魅族手机状态栏图标的颜色
     *
     * @param window   所在窗口
     * @param darkIcon 是否使用深色图标
     * @return 设置成功返回 true
     */
    private static boolean setMeizuDarkStatusBar(Window window, boolean darkIcon) {
        // Stays false unless every reflective step below succeeds.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up before lp is touched, so if either is absent the
                // NoSuchFieldException is caught and the window is unchanged.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence the null receiver; the flags field belongs to
                // this window's params instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the flag's bits change and the others are kept, e.g. value 0b0110 with bit
                // 0b0010 clears to 0b0100.
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params take effect only once they are applied back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 获得状态栏高度
     *
     * @param window 所在窗口
     * @return 窗口可见区域的上边界
     */
    public static int getStatusBarHeight(Window window) {
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        // The distance from the screen top to the window's visible area is used as the status bar
        // height.
        return frame.top;
    }

    /**
     * 浅色状态栏（深色图标）
     *
     * @param window 所在窗口
     */
    public static void setLightStatusBar(Window window) {
        // On API 23+ the decor view's visibility becomes the light-status-bar flag alone, which
        // requests dark icons; the helpers below run on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setMiuiDarkStatusBar(window, true);
        setMeizuDarkStatusBar(window, true);
    }

    /**
     * 透明状态栏
     *
     * @param window 所在窗口
     */
    public static void setTransparentStatusBar(Window window) {
        // On API 23+ content is laid out under the bar with dark icons, and the window paints the
        // bar background in transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // setStatusBarColor is honoured only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // On API 19 to 22 the translucent flag is ORed in, so existing flags are kept.
            lp.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | lp.flags);
        }
        setMiuiDarkStatusBar(window, true);
        setMeizuDarkStatusBar(window, true);
    }

    /**
     * 设置小米 MIUI 状态栏的深色模式
     *
     * @param window 所在窗口
     * @param dark   是否使用深色模式
     * @return 设置成功返回 true
     */
    private static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // The class and its constant are found by name; where they are missing, the
                // exception is caught and false is returned.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed as receiver is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                // getMethod searches the window's runtime class, including inherited public
                // methods, for a method taking two ints.
                Method applyMethod = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                // The dark case passes the flag as both arguments; the light case passes 0 and
                // then the flag.
                if (dark) {
                    applyMethod.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    applyMethod.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                }
                result = true;
            } catch (Exception localException) {
            }
        }
        return result;
    }
}
