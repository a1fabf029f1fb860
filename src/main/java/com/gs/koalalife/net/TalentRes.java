/*
 * Reply listing talent levels, each with an id, name, remark, image and button label.
 */
package com.gs.koalalife.net;

import java.util.ArrayList;

/**
 * 我的人才
 */

public class TalentRes  extends BaseResponse{

    public ArrayList<TalentInfoData> data;

    public static class TalentInfoData{

        public String level_id;

        public String level_name;

        public String level_remark;

        public String level_img;

        public String btn_name;
    }
}
