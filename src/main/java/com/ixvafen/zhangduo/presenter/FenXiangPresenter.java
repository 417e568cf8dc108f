package com.ixvafen.zhangduo.presenter;

import com.ixvafen.zhangduo.base.BasePresenter;

/**
 * @projectName zhangduo
 * @package com.ixvafen.zhangduo.presenter
 * @usedesc 分享
 */
public class FenXiangPresenter extends BasePresenter {
}
