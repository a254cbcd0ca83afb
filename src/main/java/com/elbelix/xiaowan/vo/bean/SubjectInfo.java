/*
 * Serializable album summary with an image, title and text, plus a string of praising user ids and
 * a praise count.
 */
package com.elbelix.xiaowan.vo.bean;

import java.io.Serializable;

/**
 * Description：专辑实体
 * <p/>
 * <style>属性名字是json字段</style>
 */
public class SubjectInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 主键id
     */
    public int suid;
    public String suimgurl;
    public String sutitle;
    public String sutext;
    public String supraiseuid;
    public int supraisecount;

}
