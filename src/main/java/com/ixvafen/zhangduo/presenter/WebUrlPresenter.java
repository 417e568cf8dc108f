/*
 * Declares a presenter for EntityView<WebBean> views that adds nothing to BasePresenter.
 */
package com.ixvafen.zhangduo.presenter;

import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.beans.WebBean;
import com.ixvafen.zhangduo.view.EntityView;

public class WebUrlPresenter extends BasePresenter<EntityView<WebBean> >  {
}
