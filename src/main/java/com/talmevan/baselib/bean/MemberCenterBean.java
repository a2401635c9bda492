package com.talmevan.baselib.bean;

import java.util.List;

/**
 * Member center: the two plan prices, the rules text and the member perks.
 */
public class MemberCenterBean {

    /**
     * Price of the yearly plan, shown as sent.
     */
    private String yearPrice;
    /**
     * Price of the monthly plan, shown as sent.
     */
    private String monthPrice;
    private String memberRule;
    private List<VipPowerListBean> vipPowerList;

    /**
     * Both prices are text, so a missing one is null. Parse before any arithmetic.
     */
    public String getYearPrice() {
        return yearPrice;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public String getMemberRule() {
        return memberRule;
    }

    /**
     * Null when the answer leaves it out.
     */
    public List<VipPowerListBean> getVipPowerList() {
        return vipPowerList;
    }

    /**
     * One member perk: its text and its icon (relative path on the file host).
     */
    public static class VipPowerListBean {
        /**
         * The JSON name is context, not content, so keep this spelling to match.
         */
        private String context;
        private String icon;

        public String getContext() {
            return context;
        }

        public String getIcon() {
            return icon;
        }
    }
}
