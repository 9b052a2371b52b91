package com.melmevia.turtlebackgroundspicture;

/**
 * One ad placement's settings, parsed from the comma-separated string
 * perfectly,barcelona,liked,paste,wharf,softball,robert,annex. An empty string is an empty
 * config: all numbers 0 and both strings empty.
 */
public class area {
    long perfectly, barcelona, liked, paste, wharf, annex;
    String softball = "", robert = "";

    area(String config) {
        if (config.isEmpty()) {
            return;
        }
        String[] parts = config.split(",");
        perfectly = Long.parseLong(parts[0]);
        barcelona = Long.parseLong(parts[1]);
        liked = Long.parseLong(parts[2]);
        paste = Long.parseLong(parts[3]);
        wharf = Long.parseLong(parts[4]);
        softball = parts[5];
        robert = parts[6];
        annex = Long.parseLong(parts[7]);
    }
}
