/*
 * Process-wide Application that keeps a static handle to itself, one static UserModel for the
 * signed-in user, and a list of live activities. Lifecycle callbacks registered in onCreate
 * maintain that list: each activity is added when it is created and removed when it is destroyed.
 * finishActivity removes an activity and finishes it on demand. getInstance returns null until
 * onCreate has run.
 */
package com.ixvafen.zhangduo.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局Application：保存登录用户信息，记录打开的Activity
 */
public class BaseApp extends Application {
    private static BaseApp instance;
    /**
     * Static and final, so one UserModel object lasts for the whole process and its fields change
     * only through setters.
     */
    private static final UserModel model = new UserModel();
    /**
     * Activities in creation order; one already removed by finishActivity is removed again on
     * destroy, which is then a no-op.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the callbacks are registered, so getInstance already works inside any
        // activity's onCreate.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static UserModel getModel() {
        return model;
    }

    /**
     * 结束并移除指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Short-circuits: nothing happens for null or for an activity not in the list; one that is
        // already finishing is still removed from the list but not finished a second time.
        if (activity != null && activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 当前登录用户
     */
    public static class UserModel {
        /**
         * These fields live only in memory; nothing here persists them, so a new process starts
         * with them empty.
         */
        private boolean login;
        private int user_id;
        private String username;
        private String userPhone;
        private String password;
        private String imagePath;
        private String phone;
        private int logintype;

        public void setLogin(boolean login) {
            this.login = login;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getLogintype() {
            return logintype;
        }

        public void setLogintype(int logintype) {
            this.logintype = logintype;
        }
    }
}
