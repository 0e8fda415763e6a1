package com.garrino.game.web.model;

/** The answer to a pay info: which product, how it went, and the game object and function to call. */
public class PayResult {
    public static final int OK = 1;

    public String id;
    public int result;
    public String callbackobj;
    public String callbackfun;
}
