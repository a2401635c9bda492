package com.talmevan.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notices of one kind (system, praise or comment).
 */
public class NoticeListDataBean {

    /**
     * Stays null when the answer has no list field.
     */
    private List<NoticeListData> list;

    public List<NoticeListData> getList() {
        return list;
    }

    /**
     * One notice; handed to the notice detail screen as a Serializable extra.
     */
    public static class NoticeListData implements Serializable {

        /**
         * Every field must stay Serializable (String is), or passing the notice as an extra fails.
         */
        private String title;
        private String time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
