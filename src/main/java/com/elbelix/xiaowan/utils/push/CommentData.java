/*
 * Plain data holder filled from JSON; its two getters return the public fields unchanged.
 */
package com.elbelix.xiaowan.utils.push;

/**
 * One system reply to the user's comment (Gson bean of vo.home.CommentResult.commentList,
 * comment/getReplyContent.do). Field names are the JSON keys.
 */
public class CommentData {
    public String dateTime;
    public String replyContent;

    public String getDateTime() {
        return dateTime;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
