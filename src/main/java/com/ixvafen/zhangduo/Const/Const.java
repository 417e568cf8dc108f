/*
 * Holds the app's shared constants: two server base URLs, keys for stored preference values, and
 * relative API paths in Url. The base URLs are read from JVM system properties when Const is first
 * initialized, with built-in defaults used when a property is absent. Screens build request
 * addresses by concatenating a base URL with a path; FenXiangActivity, for example, appends a
 * login path and a query to BASE_URL.
 */
package com.ixvafen.zhangduo.Const;

/**
 *所有的常量
 */

public class Const {
    //服务器地址，可用系统属性zhangduo.base_url / zhangduo.base_url_isok指定
    public static final String BASE_URL = System.getProperty("zhangduo.base_url", "http://203.0.113.10/");
    /**
     * Like BASE_URL, this is read once at class initialization, so setting the system property
     * after Const has loaded has no effect.
     */
    public static final String BASE_URL_ISok = System.getProperty("zhangduo.base_url_isok", "http://203.0.113.11:9096/");
    /**
     * USER_ID is not final, so any code can replace this shared value at runtime.
     */
    public static String USER_ID = "";
    /**
     * SPKey and Url are inner classes but declare only compile-time constants, so code reads them
     * as Const.SPKey.X without any Const instance.
     */
    public class SPKey {
        public static final String COMPLETE_LOGIN_KEY = "complete_login";
        public static final String USER_ID_KEY = "user_id";
        public static final String FIRST_LOGIN_KEY = "first_login";
    }

    /**
     * Paths have no leading slash, so they depend on the base URL ending in "/", as both defaults
     * do; a property value without one would join the host and path directly.
     */
    public class Url {
        //首页地址
        public static final String HOME_PAGE = "ZD/api.php/Index/index";
        //客户经理2.在贷清单
        public static final String orderss = "ZD/api.php/Hfive/orderss";
        //轮播图
        public static final String slides = "ZD/api.php/Hfive/slides";
        //通知消息
        public static final String aboutmes = "ZD/api.php/Hfive/aboutmes";
        //登录
        public static final String LOGIN = "ZD/api.php/Login/login";
        //我的5.通知设置项
        public static final String Notice = "ZD/api.php/My/notice";
        //注册
        public static final String REGISTER = "ZD/api.php/Login/zhuce";
        //注册
        public static final String LOGINDSF = "ZD/api.php/Login/three_zhuce";
        //修改信息
        public static final String alter = "ZD/api.php/My/alter";
        //修改密码
        public static final String alterPassword = "ZD/api.php/My/alter_password";
        //H5广告网址
        public static final String bbss = "ZD/api.php/Hfive/bbss";
        //抢单列表
        public static final String isoks = "zykj/api.php/Index/open_list";
        //第三方登陆提交信息
        public static final String request = "ZD/api.php/Index/request";
        //忘记密码
        public static final String FORGETPASSWORD = "ZD/api.php/Login/forget";
        //7.计算佣金
        public static final String brokerage  = "ZD/api.php/Pay/brokerage";
        //模拟提现
        public static final String cash  = "ZD/api.php/Pay/cash";
    }
}
