/*
 * Holds a response that carries only a result status code and message, with no data part.
 */
package com.gs.koalalife.model;

public class AgentRateSet {


    public ResultKL result;

    public static class ResultKL {

        public int code;

        public String msg;

    }

}
