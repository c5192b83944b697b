/*
 * Holds one command string, fixed at construction and read back through getCommand.
 */
package com.dallavex.frame.mylibrary.rx;

public class SuccessBean {
    private final String command;

    public SuccessBean(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }
}
