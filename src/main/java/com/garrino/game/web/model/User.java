package com.garrino.game.web.model;

/** The signed-in vivo account. */
public class User {
    public String name;
    public String openId;
    public String token;
}
