/*
 * Holds one rate together with a money_begin and money_end bound, all three as Strings.
 */
package com.gs.koalalife.model;

public class staffRateFD {

    public String money_begin;
    public String money_end;
    public String rate;
}
