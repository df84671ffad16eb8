/* Stand-in for the Component router library (com.xiaojinzi.component), written for this project from its callers. */
package com.xiaojinzi.component.bean;

import com.xiaojinzi.component.support.CustomerIntentCall;

import java.util.ArrayList;
import java.util.List;

/** One route of a router table: its page class (or Intent builder) and its page interceptors. */
public class RouterBean {

    private String desc;
    private Class<?> targetClass;
    private CustomerIntentCall customerIntentCall;
    private List<PageInterceptorBean> pageInterceptors = new ArrayList<>();

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public CustomerIntentCall getCustomerIntentCall() {
        return customerIntentCall;
    }

    public void setCustomerIntentCall(CustomerIntentCall customerIntentCall) {
        this.customerIntentCall = customerIntentCall;
    }

    public List<PageInterceptorBean> getPageInterceptors() {
        return pageInterceptors;
    }

    public void setPageInterceptors(List<PageInterceptorBean> pageInterceptors) {
        this.pageInterceptors = pageInterceptors;
    }
}
