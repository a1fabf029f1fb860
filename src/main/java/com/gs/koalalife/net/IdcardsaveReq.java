/*
 * Request submitting comproperty, the legal and legalidno values, start and end dates, and front
 * and back ID picture values, all as strings.
 */
package com.gs.koalalife.net;

    public class IdcardsaveReq extends BaseRequest {

        public String comproperty;
        public String legal;
        public String legalidno;
        public String end_date;
        public String start_date;
        public String legalidpicfront;
        public String legalidpicback;

    }
