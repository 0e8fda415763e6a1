package com.garrino.game.web.model;

/** What the game's JSON asks to pay; price in fen. */
public class MyPayInfo {
    public String id;
    public String name;
    public String desc;
    public int price;
    public String callbackobj;
    public String callbackfun;
}
