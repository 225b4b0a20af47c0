/*
 * Two-state login flag, and MyApplication.isLogin starts at NOLOGIN.
 */
package com.renlalia.duorou.config;

public enum ConditionEnum {
    NOLOGIN, LOGIN
}
