/*
 * Gson target for the verification-code answer. Its verify_list matches a field that login posts.
 */
package com.dallavex.frame.mylibrary.bean;

public class CodeBean {
    private String verify_list;

    public String getVerify_list() {
        return verify_list;
    }
}
