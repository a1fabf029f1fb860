/*
 * Reply with licence fields read from the image: company, legal_person, reg_num, capital, dates,
 * address, type, business and order_no.
 */
package com.gs.koalalife.net;

public class OcribusinessRes extends BaseResponse {

    public DataKL data;

    public static class DataKL {
        public String order_no;
        public String valid_date;
        public String type;
        public String address;
        public String establish_date;
        public String capital;
        public String business;
        public String reg_num;
        public String legal_person;
        public String company;
    }
}
