/*
 * Holds app-wide static settings that any code can read or reassign.
 */
package io.virtualapp;

public class Constants {

    /**
     * Both package fields stay null until some code assigns them.
     */
    public static String pkg1 ;
    public static String pkg2 ;

    public static String Umeng_Appkey = "YOUR_UMENG_APPKEY";
}
