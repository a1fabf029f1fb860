/*
 * Carries only the inherited result; its nested DataBean declares no fields.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * Coins of a showcase.
 */
public class DouBiCount extends Result {

    public static class DataBean implements Serializable {
    }
}
