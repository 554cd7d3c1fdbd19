/*
 * Only the nested ListBean carries data: an order number, a creation time and the insured persons
 * as PolicyDetailBean rows.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Bought insurance orders with their insured persons.
 */
public class MyBaoxianBean {

    public static class ListBean {
        private String order_sn;
        /**
         * Kept as the text received, so parse it before ordering records by time.
         */
        private String created_at;
        /**
         * Null when absent; each row gives a real name, an id card and a company name.
         */
        private List<PolicyDetailBean> policy_detail;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<PolicyDetailBean> getPolicy_detail() {
            return policy_detail;
        }

        public static class PolicyDetailBean {
            private String realname;
            private String idcard;
            private String company_name;

            public String getRealname() {
                return realname;
            }

            public String getIdcard() {
                return idcard;
            }

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}
