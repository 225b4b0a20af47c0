/*
 * Extends BaseView, so request screens also supply a Context, and onRequestError carries the
 * failure as a string.
 */
package com.renlalia.duorou.mvp;

/**
 * @description: 数据请求View基类，有请求结束、请求错误
 */
public interface BaseRequestView extends BaseView {

    void onRequestEnd();

    void onRequestError(String msg);
}
