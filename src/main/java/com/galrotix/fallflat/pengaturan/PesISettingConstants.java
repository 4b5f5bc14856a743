/*
 * Defines the settings key constant KEY_INTERS_COUNT with the value "ads_nav".
 */
package com.galrotix.fallflat.pengaturan;

public interface PesISettingConstants {

    public static final String KEY_INTERS_COUNT = "ads_nav";

}
