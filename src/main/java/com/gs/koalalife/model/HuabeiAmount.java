/*
 * Carries only the inherited result plus a nested AmountBean holding one int amount.
 */
package com.gs.koalalife.model;

import java.io.Serializable;

/**
 * An amount offered for Huabei instalments.
 */
public class HuabeiAmount extends Result {

    public static class AmountBean implements Serializable {
        public int amount;
    }
}
