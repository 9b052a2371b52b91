package com.melmevia.turtlebackgroundspicture;

/**
 * One ad placement's settings, parsed from the comma-separated string
 * maxShows,maxClicks,threshold,interval,limit,network,adUnitId,delay. An empty string is an empty
 * config: all numbers 0 and both strings empty.
 */
public class PlacementConfig {
    long maxShows, maxClicks, threshold, interval, limit, delay;
    String network = "", adUnitId = "";

    PlacementConfig(String config) {
        if (config.isEmpty()) {
            return;
        }
        String[] parts = config.split(",");
        maxShows = Long.parseLong(parts[0]);
        maxClicks = Long.parseLong(parts[1]);
        threshold = Long.parseLong(parts[2]);
        interval = Long.parseLong(parts[3]);
        limit = Long.parseLong(parts[4]);
        network = parts[5];
        adUnitId = parts[6];
        delay = Long.parseLong(parts[7]);
    }
}
