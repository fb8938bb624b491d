/*
 * Wraps the notices of one page; list is null when the reply omits it.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

/**
 * One page of notices.
 */
public class NoticePEntity {

    private List<NoticeEntity> list;

    public List<NoticeEntity> getList() {
        return list;
    }
}
