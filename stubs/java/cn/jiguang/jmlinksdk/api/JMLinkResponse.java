/*
 * Stand-in for the JMLink deep-link SDK (cn.jiguang.jmlinksdk): routerV2 hands the parameters of
 * the link the app was opened with to the registered JMLinkResponse. Written from the app's callers.
 */
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj obj);
}
