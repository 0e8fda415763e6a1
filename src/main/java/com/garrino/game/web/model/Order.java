package com.garrino.game.web.model;

/** A paid product of the game's table; price in fen. */
public class Order {
    public String id;
    public String name;
    public String desc;
    public int price;
    public String transNo;
}
