/*
 * Holds four int ids for XML resources, named for app widget info, file paths and network security
 * config.
 */
package com.valroto.foxcloud;

public final class R$xml {
    private R$xml() {
    }

    public static final int appwidget_info_plant_big = 2132017152;
    public static final int appwidget_info_plant_small = 2132017153;
    public static final int file_paths = 2132017154;
    public static final int network_security_config = 2132017155;
}
