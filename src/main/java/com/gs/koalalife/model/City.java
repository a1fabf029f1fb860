/*
 * Carries only the inherited result; its nested DataBean declares no fields.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * Cities of the showcase range.
 */
public class City extends Result {

    public static class DataBean implements Serializable {
    }
}
