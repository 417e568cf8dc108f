/*
 * Serializable slide entry: int slideId and have, with content, imagepath, status and addtime
 * strings.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;

public class SlideBean implements Serializable {
    public int slideId;
    public String content;
    public String imagepath;
    public String status;
    public String addtime;
    public int have;

}
