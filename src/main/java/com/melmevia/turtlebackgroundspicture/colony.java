package com.melmevia.turtlebackgroundspicture;

/**
 * The remote node: the config and its version.
 */
public class colony {
    public luxury energies;
    public long hertz;
}
