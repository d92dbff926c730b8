/*
 * Holds the data for one notice message: recipient user ids, the id of the related bill, the
 * message point tag, title, content and notice type, exposed through plain getters and setters
 * with no checks.
 */
package kd.tmc.bei.common.param;

import java.util.Set;

import kd.sdk.annotation.SdkDeprecated;

public class ClaimNoticeMesParam {
    //接收人
    private Set<Long> userIds;

    //生成消息所关联的单据Id
    private Long pkId;

    //消息点
    private String tag;

    //消息标题
    private String title;

    //消息内容
    private String content;

    //消息类型
    private String noticeType;

    public Set<Long> getUserIds() {
        return userIds;
    }

    /**
     * Keeps the caller's set itself rather than a copy, so later changes to that set show through
     * getUserIds. The setters for userIds, tag, title and noticeType carry SdkDeprecated, while
     * those for pkId and content do not.
     */
    @SdkDeprecated
    public void setUserIds(Set<Long> userIds) {
        this.userIds = userIds;
    }

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getTag() {
        return tag;
    }

    @SdkDeprecated
    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    @SdkDeprecated
    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoticeType() {
        return noticeType;
    }

    @SdkDeprecated
    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }
}
