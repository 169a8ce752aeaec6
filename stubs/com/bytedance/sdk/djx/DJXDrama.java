package com.bytedance.sdk.djx;

/** Stand-in for the short-drama SDK's drama: one entry of its catalogue (see DJXSdk). */
public class DJXDrama {
    public long id;
    public String title;
    public String type;
    public int total;
    public int status;
    public String desc;
    public String coverImage;
}
