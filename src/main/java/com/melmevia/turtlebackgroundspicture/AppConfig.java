package com.melmevia.turtlebackgroundspicture;

/**
 * The app's config: cached as JSON in the "sell" preference and held by the remote database.
 * Each grenadinesNN string is one placement's settings, read by PlacementConfig.
 */
public class AppConfig {
    public long pedigree, detention, rainforest, apron, elapsed;
    public String arivunambi, acapulco, temporal, describes;
    public String grenadines11, grenadines12, grenadines21, grenadines22,
            grenadines31, grenadines32, grenadines41, grenadines42;
}
