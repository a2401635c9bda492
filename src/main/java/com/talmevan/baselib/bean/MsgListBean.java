/*
 * Declares an empty class with no fields or methods.
 */
package com.talmevan.baselib.bean;

public class MsgListBean {
}
