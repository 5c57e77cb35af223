/*
 * Groups four integer constants with consecutive values, one per status name, for use elsewhere in
 * the program.
 */
package com.zenvetia.yiyunguess.app_yiyun_native;

public final class JsonStatusIds {
    public static final int json_complete = 2131820544;
    public static final int json_error = 2131820545;
    public static final int json_load = 2131820546;
    public static final int json_warning = 2131820547;
}
