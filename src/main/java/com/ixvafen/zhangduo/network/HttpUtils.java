/*
 * Wraps each ApiService call in a one-line pipeline. Each wrapper gets the service from Net, runs
 * the request on RxJava's IO scheduler and delivers its events on the Android main thread, then
 * subscribes the caller's Subscriber, which starts the request. Every resulting subscription goes
 * through addSubscription, which keeps it in one static CompositeSubscription and hooks its
 * removal to the moment the subscriber is unsubscribed, so the set holds only requests still in
 * flight. Callers pass either a SubscriberRes of the payload type or a raw Subscriber of the full
 * BaseEntityRes, and both reach subscribe the same way. Only isok uses the second Retrofit
 * instance.
 */
package com.ixvafen.zhangduo.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Holds no instance state; every member is static and shared by every screen that issues requests.
 */
public class HttpUtils {
    /**
     * Shared across the whole app: each request added here keeps a handle to it, and unsubscribing
     * this set would cancel every pending request at once.
     */
    protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();//这个类是为了防止内存泄露的
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create(); //不转义HTML字符的Gson
    /**
     * Schedulers.io() draws on a cached, growing thread pool, so blocking network calls do not tie
     * up the calling thread.
     */
    private static Scheduler ioScheduler = Schedulers.io();//IO线程池
    /**
     * Results must land here because the SubscriberRes callbacks in the presenters touch views,
     * which Android allows only on the main thread.
     */
    private static Scheduler mainScheduler = AndroidSchedulers.mainThread(); //call back线程
    //统一管理订阅，以防内存泄露
    public static void addSubscription(final Subscription s) {
        // Order matters: the subscription joins the set before the removal hook is attached. For a
        // request that has already ended, the subscriber is already unsubscribed, so the hook runs
        // at once and removes it again instead of leaving it in the set.
        mCompositeSubscription.add(s);
        // subscribe() answers the Subscriber, which leaves the set once its request has ended
        ((Subscriber<?>) s).add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                // Runs when the subscriber is unsubscribed, dropping it from the set so that
                // finished requests and their callbacks are not held onto.
                mCompositeSubscription.remove(s);
            }
        }));
    }
    /**
     * 首页
     * @param callback
     */
    public static void homepage(SubscriberRes<HomeBean> callback, Map<String, Object> map) {
        // subscribeOn sets the thread the HTTP call runs on, and observeOn sets the thread on
        // which onNext, onError and onCompleted reach callback. Without observeOn, the presenter
        // callbacks would run on the IO thread.
        addSubscription(Net.getService().homepage(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }
    /**
     * 登录
     *
     * @param callback
     */
    public static void Login(SubscriberRes<LoginBean> callback, Map<String, Object> map) {
        // Same pipeline as homepage, posting the caller's map to the login path.
        addSubscription(Net.getService().Login(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }

    /**
     * 第三方登录
     *
     * @param callback
     */
    public static void Logins(SubscriberRes<LoginBean> callback, Map<String, Object> map) {
        addSubscription(Net.getService().Logins(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }

    /**
     * 注册
     * @param callback
     * @param map

     */
    public static void Register(Subscriber<BaseEntityRes<LoginBean>> callback, Map<String, Object> map ) {
        // Takes a plain Subscriber of the whole envelope, so the caller sees code and message as
        // well as datas.
        addSubscription(Net.getService().Register(map )
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }

    /**
     * 忘记密码
     * @param callback
     * @param map
     */
    public static void ForgetPassword(Subscriber<BaseEntityRes<ArrayList<LoginBean>>> callback, Map<String, Object> map ) {
        // The payload type is a list, matching ApiService.ForgetPassword; ForgetPresenter never
        // reads its contents and reacts only to success.
        addSubscription(Net.getService().ForgetPassword(map )
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }

    /**
     * 立即申请添加
     * @param callback
     * @param map
     */
    public static void orderss(Subscriber<BaseEntityRes<UrlBean>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().orderss(map )
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }



    /**
     * 开启分期
     */
    public static void isok(Subscriber<BaseEntityRes<IsOkBean>> callback, Map<String, Object> map ) {
        // The only wrapper that uses Net.getIsokService, so this request goes to the second base
        // URL.
        addSubscription(Net.getIsokService().isok(map )
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }


    /**
     * 立即申请
     * @param callback
     * @param map
     */
    public static void Notice(Subscriber<BaseEntityRes<UserInfoBeans>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().Notice(map )
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }
    /**
     * 立即申请保存
     * @param callback
     * @param map
     */
    public static void alter(Subscriber<BaseEntityRes<UserInfoBeans>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().alter(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }


    /**
     * H5介绍页面
     * @param callback
     * @param map
     */
    public static void aboutmes(Subscriber<BaseEntityRes<UrlBean>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().aboutmes(map )
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }



    /**
     * 上传图片
     */
    public static void fileImg(Subscriber<BaseEntityRes<UserInfoBeans>> callback, Map<String, RequestBody> params ) {
        // Takes parts already built as RequestBody values and sends them as multipart; each map
        // key becomes a part name.
        addSubscription(Net.getService().fileImg(params )
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }

    /**
     * 个人修改信息
     * @param callback
     * @param map
     */
    public static void alterPassword(Subscriber<BaseEntityRes<ArrayList<UserInfoBeans>>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().alterPassword(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }


    /**
     * 关于我们
     * @param callback
     * @param map
     */
    public static void bbss(Subscriber<BaseEntityRes<UrlBean>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().bbss(map )
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }
    /**
     * 轮播图
     */
    public static void slides(Subscriber<BaseEntityRes<UrlBean>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().slides(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }


    /**
     * 佣金明细
     * @param callback
     * @param map
     */
    public static void brokerage(Subscriber<BaseEntityRes<BrokerageDetailBeans>> callback, Map<String, Object> map ) {
        // BrokerageDetailPresenter calls this once per page of its list.
        addSubscription(Net.getService().brokerage(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }
    /**
     * 提现
     * @param callback
     * @param map
     */
    public static void cash(Subscriber<BaseEntityRes<WithdrawaBeans>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().cash(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }
    /**
     *  获取验证码
     */
    public static void request(Subscriber<BaseEntityRes<ArrayList<LoginBean>>> callback, Map<String, Object> map ) {
        addSubscription(Net.getService().request(map)
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(callback));
    }
}
