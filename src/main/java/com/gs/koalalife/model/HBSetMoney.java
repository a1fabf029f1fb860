package com.gs.koalalife.model;

/**
 * Reply of a set Huabei amount.
 */
public class HBSetMoney extends Result {
}
