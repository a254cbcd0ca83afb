/*
 * One step in a return progress list: a title and a done flag that starts false.
 */
package com.elbelix.xiaowan.vo.bean;

public class ReturnProcessInfo {
    public boolean isDone = false;// 未完成。
    public String title;
}
