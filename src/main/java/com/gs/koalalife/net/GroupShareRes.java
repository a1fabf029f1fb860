/*
 * Response with sharing material for one group: share text, poster image, code URL, optional video
 * details, and a list of picture URLs.
 */
package com.gs.koalalife.net;

import java.util.ArrayList;

public class GroupShareRes extends BaseResponse {

    public GroupShareData data;

    public static class GroupShareData {

        public String group_id;
        public String group_name;
        public String shareGroup;
        public String posterImg;
        public String codeUrl;
        public String videoImg;
        public String videoUrl;
        public String video_id;
        public ArrayList<String> picture;
    }
}
